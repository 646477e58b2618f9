// Stand-in for an R8-merged BroadcastReceiver (also StreamVolumeManager's receiver type); kind 3 is the app's
// becoming-noisy receiver: unplugging the headphones pauses playback.
package e;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import app.playback2.MusicPlaybackBase;

public final class A_2 extends BroadcastReceiver {
    private final Object owner;
    private final int kind;

    public A_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 3:
                MusicPlaybackBase playback = (MusicPlaybackBase) owner;
                if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()) && playback.isPlaying()) {
                    playback.pause();
                }
                break;
            default:
                break;
        }
    }
}
