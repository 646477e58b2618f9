// Stand-in for ExoPlayer's ExoPlayer.Builder: the context and the build-called flag t.
package B0;

import android.content.Context;

public final class v_2 {
    public final Context a;
    public boolean t;

    public v_2(Context context) {
        a = context;
    }
}
