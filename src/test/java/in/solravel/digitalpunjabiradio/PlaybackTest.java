/*
 * Drives the whole app under Robolectric against the content server that RadioTestBase fills with
 * stations and a stream file, checking what the user would see and hear. Every test launches
 * MusicService and MainActivity, and most start a stream by tapping a row or through the media
 * session, then use waitUntil until the session's playback state and the player agree, since the
 * player reads its stream on real background threads. State numbers are the media session's
 * constants: 0 none, 1 stopped, 2 paused, 3 playing. Recording, the equalizer, the sleep timer,
 * audio focus and the session's queue controls are each checked against a playing stream.
 */
package in.solravel.digitalpunjabiradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.support.v4.media.MediaDescriptionCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.main.StationViewHolder;
import app.playback2.MusicSessionCallback;
import app.player.AudioPlaybackController;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PlaybackTest extends RadioTestBase {
	/** Taps a row and waits until its stream is being read. */
	void playRow(int position) {
		tapStation(position);
		waitUntil(() -> state() == 3 && activity.isPlaying && playerReady());
	}

	/** Grants the storage permission the way the system answers the app's request: recording starts. */
	void grantStorageAndRecord() {
		// 8977 is the request code the app asks with; answering it with a grant is what starts
		// recording, checked right after.
		activity.onRequestPermissionsResult(8977, new String[] {"android.permission.READ_MEDIA_AUDIO"},
			new int[] {PackageManager.PERMISSION_GRANTED});
		assertTrue(MainActivity.isRecording);
	}

	/**
	 * The stream comes from the file the server serves; the bar, the row's animated icon and the
	 * service's foreground notification all show the station.
	 */
	@Test
	public void playStation_streamsThroughDataSourceAndShowsPlaying() {
		launchOnGenre(0);
		playRow(0);
		assertTrue(server.requests().contains("/stream/radio.mp3"));
		assertEquals("Gurbani FM", activity.tv_BarTitle.getText().toString());
		assertTrue(activity.tv_BarSubTitle.getText().toString().startsWith("Live"));
		assertEquals(R.drawable.p100, resId(activity.iv_BarIcon));
		assertEquals(R.drawable.btn_pause_white, resId(MainActivity.playPauseBtn));
		RecyclerView list = activity.findViewById(R.id.stations_list);
		StationViewHolder row = (StationViewHolder) RecyclerView.J(list.getChildAt(0));
		assertTrue(row.playingIcon.getDrawable() instanceof AnimationDrawable);	// the "now playing" frames
		Notification playing = shadowOf(serviceController.get()).getLastForegroundNotification();
		assertEquals("Gurbani FM", playing.extras.getString("android.title"));
		assertEquals("Pause", playing.actions[0].title.toString());
		assertNotNull(playing.getLargeIcon());	// the station's logo

		MainActivity.playPauseBtn.performClick();	// pause, tapped twice before the screen updates
		MainActivity.playPauseBtn.performClick();
		// The end state is paused, so the second click before the update did not toggle playback
		// back on.
		waitUntil(() -> state() == 2 && !activity.isPlaying);
		assertFalse(AudioPlaybackController.instance.isPlaying());
		assertEquals(R.drawable.btn_play_white, resId(MainActivity.playPauseBtn));
		// Id 412 is where the notification remains after pausing, no longer in the foreground.
		Notification paused = shadowOf((android.app.NotificationManager) activity.getSystemService(
			Context.NOTIFICATION_SERVICE)).getNotification(412);	// the paused notification stays
		assertEquals("Play", paused.actions[0].title.toString());
		notificationIntent(paused.actions[0].actionIntent);	// play again
		waitUntil(() -> state() == 3 && activity.isPlaying);
		assertTrue(AudioPlaybackController.instance.isPlaying());
		// While playing, the first action of the foreground notification pauses again.
		notificationIntent(shadowOf(serviceController.get()).getLastForegroundNotification().actions[0].actionIntent);
		waitUntil(() -> state() == 2 && !activity.isPlaying);
		notificationIntent(paused.deleteIntent);	// swiped away: stops
		// Stopping releases the player, so exoPlayer goes back to null.
		waitUntil(() -> state() == 1 && AudioPlaybackController.instance.exoPlayer == null);
	}

	/** The system delivers a notification's intent to MusicService. */
	void notificationIntent(PendingIntent intent) {
		serviceController.withIntent(shadowOf(intent).getSavedIntent()).startCommand(0, 1);
	}

	@Test
	public void stationUrlMissingOnServer_playerGoesIdleAndNextStationPlays() throws Exception {
		// Talk FM points at gone.mp3, a file never written, so the server has nothing to return
		// for it.
		write("rslist.txt", "0$1$0$0$0$0\n" + station(101, "Music FM", "MU,,", "T1")
			+ station(103, "Talk FM", "MU,,", "T3").replace("stream/radio.mp3", "stream/gone.mp3"));
		launchOnGenre(1);
		tapStation(1);
		// Waits for the request to reach the server and for the value 1 in the same field
		// playerReady checks for 3.
		waitUntil(() -> server.requests().contains("/stream/gone.mp3") && AudioPlaybackController.instance.exoPlayer != null
			&& AudioPlaybackController.instance.exoPlayer.c0.e == 1);
		assertEquals(0, AudioPlaybackController.audioSessionId);	// never READY: no equalizer session
		// Music FM still plays afterwards, so the failed stream leaves the app usable.
		playRow(0);
		assertEquals("101", MainActivity.currentMedia.id);
		// The failed row shows the equalizer_none image, and its pixel at 24, 24 is not
		// transparent, so it is actually drawn.
		ImageView idle = ((StationViewHolder) RecyclerView.J(
			((RecyclerView) activity.findViewById(R.id.stations_list)).getChildAt(1))).playingIcon;
		assertEquals(R.drawable.equalizer_none, resId(idle));
		assertTrue(Color.alpha(((BitmapDrawable) idle.getDrawable()).getBitmap().getPixel(24, 24)) > 0);	// it shows
	}

	@Test
	public void tapWhileRecording_isRefused() {
		// While recording, a tap on another row is refused with a toast, and both the current
		// station and the recording carry on.
		launchOnGenre(1);
		playRow(0);
		grantStorageAndRecord();
		tapStation(1);
		idle();
		assertEquals("Please stop recording first", ShadowToast.getTextOfLatestToast());
		assertEquals("101", MainActivity.currentMedia.id);
		assertTrue(MainActivity.isRecording);
	}

	@Test
	public void playEpisode_playsItsUrlFromQueueList() throws Exception {
		// Two episodes in knama.txt with fields split by $; only the second's file exists on the
		// server, at stream/ep2.mp3.
		write("knama.txt", "News 1$Morning$" + server.baseUrl() + "ep1.mp3$3:15$New\n"
			+ "News 2$Evening$" + server.baseUrl() + "stream/ep2.mp3$4:05$Old\n");
		write("stream/ep2.mp3", "episode-2-bytes-".repeat(256));
		launch();
		((RecyclerView) activity.findViewById(R.id.genres_list)).getChildAt(2).performClick();	// Khabarnama
		// msgCode 1 and two rows show the episode list has loaded.
		waitUntil(() -> MainActivity.msgCode == 1 && ((RecyclerView) activity.findViewById(R.id.stations_list)).getChildCount() == 2);
		tapStation(1);
		waitUntil(() -> state() == 3 && playerReady());
		assertTrue(server.requests().contains("/stream/ep2.mp3"));
		// Episodes get ids in file order, 999910 then 999911.
		assertEquals("999911", MainActivity.currentMedia.id);
		// The duration comes from 4:05 as (4 × 60 + 5) × 1000 = 245000 ms.
		assertEquals(245000L, ((android.support.v4.media.session.j_2) activity.mediaHelper.controller.h).c().g
			.getLong("android.media.metadata.DURATION"));	// from its time, 4:05
		assertEquals(server.baseUrl() + "stream/ep2.mp3", MainActivity.currentMedia.url);
		assertEquals("News 2", activity.tv_BarTitle.getText().toString());
		// An episode has no station logo, so the generic music icon shows.
		assertEquals(R.drawable.ic_music, resId(activity.iv_BarIcon));
		MusicSessionCallback callback = sessionCallback();
		// The session queue holds both episodes, the first with id 999910.
		assertEquals(2, callback.queue.size());
		assertEquals("999910", ((android.support.v4.media.session.MediaSessionCompat.QueueItem) callback.queue.get(0)).description.g);
	}

	@Test
	public void equalizer_levelsAppliedOnPlay_dialogResetsAndSaves() {
		// Saved levels B1 and B5 land on bands 0 and 4, checked once the equalizer exists after
		// the stream is ready.
		prefs().edit().putBoolean("EQ", true).putInt("B1", 300).putInt("B5", -200).commit();
		launchOnGenre(1);
		playRow(0);
		waitUntil(() -> MainActivity.eq.equalizer != null);
		// Kept to prove later that it was released.
		Equalizer atReady = MainActivity.eq.equalizer;
		assertTrue(MainActivity.eq.equalizer.getEnabled());
		assertEquals(300, MainActivity.eq.equalizer.getBandLevel((short) 0));
		assertEquals(-200, MainActivity.eq.equalizer.getBandLevel((short) 4));

		activity.findViewById(R.id.equalizerBtn).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Five bands, and the dialog has one seek bar for each.
		assertEquals(5, MainActivity.eq.bandCount);
		for (int band : new int[] {R.id.option1SeekBar, R.id.option2SeekBar, R.id.option3SeekBar, R.id.option4SeekBar, R.id.option5SeekBar}) {
			assertNotNull(dialog.findViewById(band));
		}
		// Stream 3 is the music stream; the volume bar spans its range and moving it sets the
		// volume at once.
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		SeekBar volume = dialog.findViewById(R.id.volumnSeekBar);
		assertEquals(audio.getStreamMaxVolume(3), volume.getMax());
		volume.setProgress(2);
		assertEquals(2, audio.getStreamVolume(3));
		dialog.findViewById(R.id.enableSwitch).performClick();	// off
		assertFalse(MainActivity.eq.equalizer.getEnabled());
		// Reset puts the band bar at 50, which the OK press below saves as level 0 for B1 and B5.
		dialog.findViewById(R.id.resetEqualizerButton).performClick();
		assertEquals(50, ((SeekBar) dialog.findViewById(R.id.option1SeekBar)).getProgress());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(prefs().getBoolean("EQ", true));
		assertEquals(0, prefs().getInt("B1", -1));
		assertEquals(0, prefs().getInt("B5", -1));
		// The equalizer current after the dialog, which the next stream should also replace.
		Equalizer atDialog = MainActivity.eq.equalizer;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));	// not a double tap
		playRow(1);	// another stream: a new equalizer, and the ones it replaced released
		waitUntil(() -> MainActivity.eq.equalizer != atDialog);
		assertEquals(5, MainActivity.eq.equalizer.getNumberOfBands());	// the new one works
		// Both earlier equalizers throw IllegalStateException when queried, showing they were
		// released.
		for (Equalizer replaced : List.of(atReady, atDialog)) assertThrows(IllegalStateException.class, replaced::getEnabled);
	}

	@Test
	public void equalizerWithoutPlayer_dialogShowsWithoutBands() {
		launch();
		android.view.ViewGroup toolbar = activity.findViewById(R.id.toolbar);
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			View child = toolbar.getChildAt(i);
			if (child instanceof ImageView && resId((ImageView) child) == R.drawable.ic_equalizer) child.performClick();
		}
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(0, MainActivity.eq.bandCount);
	}

	/** Opens the sleep timer from the main menu and presses Set or Clear with the given choice. */
	AlertDialog sleepTimer(int choice, int button) {
		menu(R.id.menu_timer);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		if (choice != 0) dialog.findViewById(choice).performClick();
		click(dialog, button);
		return dialog;
	}

	@Test
	public void sleepTimer_stopsPlaybackAndRecordingAfterChosenTime() {
		launchOnGenre(0);
		playRow(0);
		grantStorageAndRecord();
		sleepTimer(R.id.timer15, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Timer Set for 15 Minutes", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
		assertEquals(3, state());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		waitUntil(() -> state() == 1);
		assertFalse(MainActivity.isRecording);
		assertNull(AudioPlaybackController.instance.exoPlayer);
		assertEquals(0, MainActivity.stopTime);
	}

	@Test
	public void sleepTimer_noChoiceAsksForTime_clearKeepsPlaying() {
		launchOnGenre(0);
		playRow(0);
		sleepTimer(0, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Please Select Time", ShadowToast.getTextOfLatestToast());
		assertEquals(0, MainActivity.stopTime);
		sleepTimer(R.id.timer1h, AlertDialog.BUTTON_POSITIVE);
		assertEquals(3600000L, MainActivity.stopTime);
		sleepTimer(0, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Timer Cleared", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
		assertEquals(3, state());
		assertTrue(AudioPlaybackController.instance.isPlaying());
	}

	@Test
	public void audioFocusAndUnpluggedHeadphones() {
		launchOnGenre(0);
		playRow(0);
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);	// ignored
		idle();
		assertTrue(AudioPlaybackController.instance.isPlaying());
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
		waitUntil(() -> state() == 2);
		assertFalse(AudioPlaybackController.instance.isPlaying());
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		waitUntil(() -> state() == 3);
		assertTrue(AudioPlaybackController.instance.isPlaying());

		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
		waitUntil(() -> state() == 2);
		assertFalse(AudioPlaybackController.instance.isPlaying());
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);	// not paused for focus: stays paused
		idle();
		assertEquals(2, state());
		MainActivity.playPauseBtn.performClick();
		waitUntil(() -> state() == 3);

		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
		waitUntil(() -> state() == 1);
		assertNull(AudioPlaybackController.instance.exoPlayer);
	}

	@Test
	public void sessionControls_nextPreviousWrap_seek_queue_stop() {
		launchOnGenre(1);	// Music FM (101), Talk FM (103)
		MusicSessionCallback session = sessionCallback();
		session.onSkipToQueueItem(-1);	// the station list, no station chosen yet
		session.onPlay();	// play: nothing to play
		idle();
		// Nothing was chosen, so the state stays 0.
		assertEquals(0, state());
		playRow(0);
		session.onSkipToNext();	// next
		waitUntil(() -> "103".equals(MainActivity.currentMedia.id) && playerReady());
		session.onSkipToNext();	// next wraps to the first
		waitUntil(() -> "101".equals(MainActivity.currentMedia.id) && playerReady());
		session.onSkipToPrevious();	// previous wraps to the last
		waitUntil(() -> "103".equals(MainActivity.currentMedia.id) && playerReady());

		session.onSeekTo(5000);	// seek: a live stream has no length to seek in
		idle();
		// The position stays 0 after the seek.
		assertEquals(0, ((android.support.v4.media.session.j_2) activity.mediaHelper.controller.h).b().position);

		// A description carrying only the media id 102, News FM.
		MediaDescriptionCompat news = new android.support.v4.media.u_2(0)
			.z("android.media.metadata.MEDIA_ID", "102").q().d();
		session.onAddQueueItem(news);	// add
		assertEquals(3, session.queue.size());
		// Appended after Talk FM, the new item is what next reaches from the last station instead
		// of wrapping.
		session.onSkipToNext();
		waitUntil(() -> "102".equals(MainActivity.currentMedia.id) && playerReady());
		assertEquals("News FM", activity.tv_BarTitle.getText().toString());
		session.onRemoveQueueItem(news);	// remove
		assertEquals(2, session.queue.size());

		// Stop releases the player, takes the service out of the foreground and marks it not
		// started.
		session.onStop();	// stop
		waitUntil(() -> state() == 1 && !activity.isPlaying);
		assertNull(AudioPlaybackController.instance.exoPlayer);
		assertTrue(shadowOf(serviceController.get()).isForegroundStopped());
		assertFalse(serviceController.get().serviceStarted);
		MainActivity.playPauseBtn.performClick();	// play after stop builds a new player
		waitUntil(() -> state() == 3 && playerReady());
	}
}
