// Stand-in for ExoPlayer's text.CueGroup.
package o1;

import v2.o0_2;

public final class c_2 {
    public static int h;

    public c_2(long presentationTimeUs, o0_2 cues) {
    }
}
