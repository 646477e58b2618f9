package app.playback2;

import app.player.AudioPlaybackController;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.util.Log;

import e.A_2;

/**
 * Subclasses must be AudioPlaybackController: requestAudioFocus, pause and stopPlayback cast this
 * to it and throw ClassCastException otherwise.
 */
public abstract class MusicPlaybackBase {
	public final Context appContext;
	public final AudioManager audioManager;
	/** Broadcast intent when an audio device is unplugged. */
	public static final IntentFilter becomingNoisyFilter =
			new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
	public boolean receiverRegistered = false;
	/** Receiver registered for when background playback should be stopped. */
	public final A_2 becomingNoisyReceiver = new A_2(this, 3);
	public final AudioFocusListener audioFocusListener;
	/**
	 * Whether playback was paused on a transient loss of audio focus, so it
	 * can resume when focus comes back.
	 */
	public boolean pausedForFocusLoss = false;
	public abstract boolean isPlaying();

	public MusicPlaybackBase(Context context) {
		appContext = context.getApplicationContext();
		audioManager = (AudioManager)appContext.getSystemService(Context.AUDIO_SERVICE);
		audioFocusListener = new AudioFocusListener(this);
	}

	public final void requestAudioFocus() {
		int audioFocus = audioFocusListener.owner.audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		if (audioFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
			// The flag keeps the noisy receiver from being registered twice; pause and
			// stopPlayback clear it when they unregister.
			if (!receiverRegistered) {
				appContext.registerReceiver(becomingNoisyReceiver, becomingNoisyFilter);
				receiverRegistered = true;
			}
			AudioPlaybackController controller = (AudioPlaybackController) this;
			if (controller.exoPlayer != null  && !controller.exoPlayer.w()) {
				controller.exoPlayer.G(true);
				controller.setPlaybackState(3);
				// The Wi-Fi and wake locks are taken only on this path, so stopPlayback releases
				// each only if held.
				controller.wifiLock.acquire();
				controller.wakeLock.acquire();
			}
		}
	}

	public final void pause() {
		// After a transient focus loss the request is kept so the gain callback can resume
		// playback.
		if (!pausedForFocusLoss)
			audioFocusListener.owner.audioManager.abandonAudioFocus(audioFocusListener);

		if (receiverRegistered) {
			appContext.unregisterReceiver(becomingNoisyReceiver);
			receiverRegistered = false;
		}
		AudioPlaybackController controller = (AudioPlaybackController) this;
		Log.d("MSIC", " paused");
		if (controller.exoPlayer != null) {
			if (controller.exoPlayer.w()) {
				controller.exoPlayer.G(false);
				controller.setPlaybackState(2);
			} else {
				// Already paused: it stays paused.
				controller.exoPlayer.G(false);
				controller.setPlaybackState(2);
			}

		}
	}

	/**
	 * Stop the playback, abandon audio focus and unregister the receiver for
	 * unplugged audio devices.
	 */
	public final void stopPlayback() {
		// Unlike pause, focus is always abandoned here.
		audioFocusListener.owner.audioManager.abandonAudioFocus(audioFocusListener);

		if (receiverRegistered) {
			appContext.unregisterReceiver(becomingNoisyReceiver);
			receiverRegistered = false;
		}
		// Stop our audio.
		AudioPlaybackController pb = (AudioPlaybackController) this;
		pb.setPlaybackState(1);
		pb.releasePlayer();
		if(pb.wakeLock != null && pb.wakeLock.isHeld())
			pb.wakeLock.release();
		if(pb.wifiLock != null && pb.wifiLock.isHeld())
			pb.wifiLock.release();
	}

}
