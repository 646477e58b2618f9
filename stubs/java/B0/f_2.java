// Stand-in for ExoPlayer's AudioFocusManager. The player handles no audio focus (the app requests its own), so it
// only turns play-when-ready into a player command.
package B0;

public final class f_2 {
    /** playerControl */
    public Object c;

    public f_2(Object playerControl) {
        c = playerControl;
    }

    /** updateAudioFocus: 1 play when ready, -1 do not play. */
    public int e(int playerState, boolean playWhenReady) {
        return playWhenReady ? 1 : -1;
    }

    /** abandonAudioFocusIfHeld: focus is never held here. */
    public void a() {
    }
}
