/*
 * Pairs a Handler with a PlayerBridge kept as Player; ControlTask reads the player back and casts
 * it to PlayerBridge.
 */
package app.playback;

import android.os.Handler;

import engine.PlayerBridge;

public final class PlayerHolder {

    public final Handler handler;
    public final Player player;

    public PlayerHolder(Handler playerThread, PlayerBridge playerThreadLooper) {
        this.handler = playerThread;
        this.player = playerThreadLooper;
    }
}
