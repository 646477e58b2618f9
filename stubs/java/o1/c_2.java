// Stand-in for ExoPlayer's text.CueGroup.
package o1;

import com.google.common.collect.ImmutableList;

public final class c_2 {
    public static int h;

    /**
     * Arguments are ignored.
     */
    public c_2(long presentationTimeUs, ImmutableList cues) {
    }
}
