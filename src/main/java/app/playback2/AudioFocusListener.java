/*
 * Maps Android audio focus changes onto its owner. A transient loss pauses playback and flags it,
 * a permanent loss stops playback, and regaining focus resumes only a flagged pause.
 */
package app.playback2;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	public final MusicPlaybackBase owner;
	public AudioFocusListener(MusicPlaybackBase owner) {
		this.owner = owner;
	}

	@Override
	public final void onAudioFocusChange(int focusChange) {
		MusicPlaybackBase owner = this.owner;
		switch (focusChange) {
			// A loss that allows ducking (-3) leaves playback untouched.
			case -3:
				break;
			case -2:
				if (owner.isPlaying()) {
					owner.pausedForFocusLoss = true;
					owner.pause();
				}
				break;
			case -1:
				owner.audioManager.abandonAudioFocus(this);
				owner.pausedForFocusLoss = false;
				owner.stopPlayback();
				break;
			case 1:
				// pausedForFocusLoss is cleared on every gain, whether or not playback resumed.
				if (owner.pausedForFocusLoss && !owner.isPlaying())
					owner.requestAudioFocus();
				owner.pausedForFocusLoss = false;
				break;
			default:
				break;
		}
	}
}
