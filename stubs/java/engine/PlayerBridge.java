// Stand-in for ExoPlayer's ExoPlayerImpl.ComponentListener: core is the player it belongs to.
package engine;

import B0.I_2;

import app.playback.Player;

public final class PlayerBridge implements Player {
    public final I_2 core;

    public PlayerBridge(I_2 core) {
        this.core = core;
    }
}
