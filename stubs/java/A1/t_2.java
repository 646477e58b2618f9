// Stand-in for ExoPlayer's DefaultBandwidthMeter, handed to the data sources as their transfer listener.
package A1;

import android.content.Context;

import java.util.Map;

import source.LoaderCallback;

public final class t_2 implements LoaderCallback {
    /** The bandwidth event dispatcher; nothing registers with it in this project. */
    public final EventDispatcher b = new EventDispatcher();

    public t_2(Context context, Map initialBitrateEstimates, int maxWeight, B1.a_2 clock, boolean resetOnNetworkTypeChange) {
    }

    public static final class EventDispatcher {
        /** removeListener: no listener is ever added, so there is nothing to remove. */
        public void L(Object listener) {
        }
    }
}
