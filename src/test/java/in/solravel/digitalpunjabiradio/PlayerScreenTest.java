/*
 * Checks PlayerActivity, the full player screen, with RadioTestBase's server and app. openPlayer
 * plays Gurbani FM, taps the player bar and builds PlayerActivity from the intent MainActivity
 * started, so both activities are alive and read the same playback state, recording flag and
 * equalizer held in MainActivity's statics. One test drives the screen's buttons and a swipe; the
 * other walks its popup menu.
 */
package in.solravel.digitalpunjabiradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.PopupMenu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

public class PlayerScreenTest extends RadioTestBase {

	/** Gurbani FM playing, then a tap on the player bar: the player screen that openPlayer starts. */
	private PlayerActivity openPlayer() {
		launchOnGenre(0);
		tapStation(0);
		waitUntil(() -> state() == 3 && playerReady());
		activity.findViewById(R.id.playerBar).performClick();
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, startedBy(activity, PlayerActivity.class)).setup().get();
		idle();
		return player;
	}

	/**
	 * The class name of the next activity the given screen started.
	 */
	private String startedClass(android.app.Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void playerScreen_showsMediaAndDrivesPlayback() {
		PlayerActivity player = openPlayer();
		assertEquals("Gurbani FM", player.titleText.getText().toString());
		assertTrue(player.subtitleText.getText().toString().startsWith("Live"));
		assertEquals(R.drawable.p100, resId(player.stationLogo));

		// Play and pause on this screen use the btn_bw icons, which follow the session state.
		player.playPauseButton.performClick();
		waitUntil(() -> state() == 2);
		assertEquals(R.drawable.btn_bw_play, resId(player.playPauseButton));
		player.playPauseButton.performClick();
		waitUntil(() -> state() == 3);
		assertEquals(R.drawable.btn_bw_pause, resId(player.playPauseButton));

		player.recordButton.performClick();	// asks for the storage permission first
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// The answer goes to MainActivity, which made the request, with the permissions it
		// actually asked for; recording then starts and the record icon turns to stop.
		activity.onRequestPermissionsResult(8977, shadowOf(activity).getLastRequestedPermission().requestedPermissions,
			new int[] {PackageManager.PERMISSION_GRANTED});
		assertTrue(MainActivity.isRecording);
		assertEquals(R.drawable.ic_record_stop, resId(player.recordButton));
		player.recordButton.performClick();
		assertFalse(MainActivity.isRecording);
		assertEquals(R.drawable.ic_record, resId(player.recordButton));

		player.findViewById(R.id.equalizerButton).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(5, MainActivity.eq.bandCount);

		// The favourite is stored in the database against station id 100.
		player.favoriteButton.performClick();
		assertEquals(R.drawable.ic_favorite_on, resId(player.favoriteButton));
		assertTrue(MainActivity.db.getStation("100", false).favorite);

		long now = SystemClock.uptimeMillis();	// a downward swipe
		// A downward move of 300 px within 20 ms finishes the screen.
		player.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 100, 0));
		player.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 200, 250, 0));
		player.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 200, 400, 0));
		assertTrue(player.isFinishing());
	}

	@Test
	public void playerMenu_timerShareHelpSettingsAndSettingsPopup() {
		PlayerActivity player = openPlayer();
		player.findViewById(R.id.menuButton).performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		assertTrue(shadowOf(popup).isShowing());
		PopupMenu.OnMenuItemClickListener menu = shadowOf(popup).getOnMenuItemClickListener();

		// The item with id menuSavePlaylist opens the sleep timer dialog.
		menu.onMenuItemClick(popup.getMenu().findItem(R.id.menuSavePlaylist));
		assertEquals("Sleep Timer", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// Sharing goes through a chooser whose text ends with the app's URL.
		menu.onMenuItemClick(popup.getMenu().findItem(R.id.menuSend));
		Intent chooser = shadowOf(player).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
			.endsWith(player.getString(R.string.app_url)));
		menu.onMenuItemClick(popup.getMenu().findItem(R.id.menuHelp));
		assertEquals(UserGuide.class.getName(), startedClass(player));
		menu.onMenuItemClick(popup.getMenu().findItem(R.id.menuPlayerSettings));
		assertEquals(Settings.class.getName(), startedClass(player));
		// menuSettings closes the player and shows the settings popup on MainActivity.
		menu.onMenuItemClick(popup.getMenu().findItem(R.id.menuSettings));
		assertTrue(player.isFinishing());
		assertTrue(activity.popupWindow.isShowing());
	}
}
