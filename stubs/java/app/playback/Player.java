// Stand-in for ExoPlayer's Player interface.
package app.playback;

public interface Player {
}
