/*
 * Reacts to player state codes. Code 3 publishes state 3 and rebuilds the shared equalizer on the
 * player's current audio session; code 4 publishes state 1, which stops the service; other codes
 * are ignored.
 */
package app.player;

import B0.G0_2;
import B0.I_2;

import app.main.EqualizerController;

import android.media.audiofx.Equalizer;

import in.solravel.digitalpunjabiradio.MainActivity;

public final class EqualizerStateListener implements G0_2 {

    public final AudioPlaybackController player;

    public EqualizerStateListener(AudioPlaybackController player) {
        this.player = player;
    }

    @Override
    public final void b(int tag) {
        switch (tag) {
            case 3:
                // Needs a non-null exoPlayer and MainActivity.eq. The session id goes into the
                // shared static field, and the new Equalizer reads it back from there.
                I_2 exoPlayer = player.exoPlayer;
                exoPlayer.O();
                AudioPlaybackController.audioSessionId = exoPlayer.U;
                player.setPlaybackState(3);
                EqualizerController equalizerController = MainActivity.eq;
                int sessionId = AudioPlaybackController.audioSessionId;
                try {
                    // Priority 5 on the current player's session; the one it replaces is released.
                    Equalizer previous = equalizerController.equalizer;
                    equalizerController.equalizer = new Equalizer(5, sessionId);
                    if (previous != null) previous.release();
                } catch (Exception e) {
                    // Equalizer creation failed; the previous instance is kept.
                }
                // Runs even when creation failed, reapplying the enabled state to whichever
                // equalizer is current.
                MainActivity.eq.applyEnabledState();
                break;
            case 4:
                player.setPlaybackState(1);
                break;
            default:
                break;
        }
    }
}
