// Stand-in for ExoPlayer's StreamVolumeManager. Nothing in the app reads the device volume, so no volume receiver
// is registered and e stays null.
package B0;

import android.content.Context;

import e.A_2;

public final class S0_2 {
    public final Context a;
    public A_2 e;

    public S0_2(Context context) {
        a = context;
    }
}
