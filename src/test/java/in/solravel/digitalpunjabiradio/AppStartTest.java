/*
 * Robolectric tests of MainActivity's startup. They use RadioTestBase's helpers and a server that
 * records the paths requested from it. Each test launches the app and may rewrite the version file
 * shdrv2.txt and start a new process with restart. It then checks the station table, preferences,
 * dialogs, the promo popup and the intents the activity started. restart waits for queued
 * AsyncTask work and for the billing client, so assertions see a finished startup check.
 */
package in.solravel.digitalpunjabiradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

import in.solravel.digitalpunjabiradio.service.MusicService;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AppStartTest extends RadioTestBase {
	@Test
	public void start_buildsStationListAndShowsTabs() {
		// Storing genre 3 beforehand checks that a saved genre does not stop the first start from
		// downloading the station list.
		prefs().edit().putInt("M_GEN", 3).commit();
		launch();
		assertTrue(server.requests().contains("/rslist.txt"));
		assertFalse(server.requests().contains("/shdrv2.txt"));	// no version check on the first start
		// The first list download gives four station rows and stamps DBVER 1.
		assertEquals(4, count("select count(*) from rs_tb"));
		assertEquals(1, prefs().getInt("DBVER", 0));
		assertEquals("Digital Punjabi Radio", texts(activity.findViewById(R.id.toolbar)).get(0));
		assertEquals("[GENRES, STATIONS, RECORDINGS]", texts(MainActivity.tabLayout).toString());
		assertEquals("[Religious, Music, Khabarnama, News & Talk, Via Kahani, Favourites, Rate App, Share App]",
			texts(activity.findViewById(R.id.viewpager)).toString());
		// Tab 1 shows the stations of the saved genre 3: two rows, each with a title followed by a
		// bitrate line.
		selectTab(1);
		assertEquals("[News FM, 128 Kbps, Talk FM, 128 Kbps]", texts(activity.findViewById(R.id.viewpager)).toString());
		View bar = activity.findViewById(R.id.playerBar);
		assertTrue(bar.isShown());
		// Nothing has played yet, so the player bar shows the play icon.
		assertEquals(R.drawable.btn_play_white, shadowOf(MainActivity.playPauseBtn.getDrawable()).getCreatedFromResId());
		assertTrue(activity.findViewById(R.id.recordBtn).isShown());
	}

	@Test
	public void startupCheck_newerAppVersion_asksToUpdate() throws Exception {
		launch();
		// A line with 2 in its first field is expected to raise the update dialog. Its positive
		// button must open the store URL.
		restart("2$1$N$DEV1$1$0$0$0$0$0");
		AlertDialog dialog = waitForDialog();
		assertEquals("New Version Available", shadowOf(dialog).getTitle().toString());
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(activity.getString(R.string.play_store_url), store.getDataString());
		// The same line on the next start raises the dialog again. The negative button must only
		// close it and start nothing.
		restart("2$1$N$DEV1$1$0$0$0$0$0");
		dialog = waitForDialog();
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void newerListVersion_refreshesStationListOnce() throws Exception {
		prefs().edit().putInt("M_GEN", 3).commit();
		launch();
		// The new list holds two stations, one of them reusing id 104 with a different title.
		// After the refresh the table must match it exactly.
		write("rslist.txt", "0$2$0$0$0$0\n" + station(100, "Gurbani FM", "RR,,", "T3") + station(104, "Folk FM", "MU,,", "T1"));
		// The second field, 2, is above the stored DBVER 1, so this start must download the list
		// again.
		restart("1$2$N$DEV1$2$0$0$0$0$0");	// a new count as well
		waitUntil(() -> prefs().getInt("DBVER", 0) == 2);
		assertEquals(2, count("select count(*) from rs_tb"));
		assertEquals("Folk FM", MainActivity.db.getStation("104", false).title);
		assertEquals(1, prefs().getInt("DYCNT", 0));
		assertEquals(3, MainActivity.selectedGenre);	// the count leaves the chosen genre alone
		assertEquals(3, prefs().getInt("M_GEN", -1));
		// A repeat with DBVER now 2 gives no third download: one request from the first launch and
		// one from the refresh.
		restart("1$2$N$DEV1$2$0$0$0$0$0");
		assertEquals(2, server.requests().stream().filter("/rslist.txt"::equals).count());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void badOrMissingVersionFile_changesNothing() throws Exception {
		launch();
		// The line is still fetched, but neither a dialog nor a list refresh may follow.
		restart("2$2$N$DEV1$1$0$0$0$0");	// nine fields
		assertTrue(server.requests().contains("/shdrv2.txt"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// With no file left to serve, startup must still leave DBVER at 1 and show no dialog.
		new File(data, "shdrv2.txt").delete();
		restart(null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(1, prefs().getInt("DBVER", 0));
		// Only the first launch's list request is counted.
		assertEquals(1, server.requests().stream().filter("/rslist.txt"::equals).count());
	}

	@Test
	public void askForRate_promoOncePerDeviceCode_alwaysForZ() throws Exception {
		// Writes a small 8x8 JPEG as p01.jpg, next to a message file with two label lines each
		// followed by a link. The popup's buttons show the labels and open the links.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(data, "p01.jpg"));
		write("msg1.txt", "Check out\nhttps://example.org/offer\nTell friends\nhttps://example.org/share\n");
		launch();
		// On the first start the popup stays hidden even with code Z.
		restart("1$1$Z$DEV7$1$0$0$0$0$0");
		assertNull(activity.popupWindow);	// not on the first day
		// Storing a D01 value makes the next start count as a later day.
		prefs().edit().putString("D01", "000101").commit();
		restart("1$1$Y$DEV7$1$0$0$0$0$0");
		waitUntil(() -> activity.popupWindow != null && activity.popupWindow.isShowing());
		View promo = activity.popupWindow.getContentView();
		assertEquals("[Check out, Tell friends, No Thanks]", texts(promo).toString());
		promo.findViewById(R.id.btnCheckOut).performClick();
		assertEquals("https://example.org/offer", shadowOf(activity).getNextStartedActivity().getDataString());
		promo.findViewById(R.id.btnNoMore).performClick();
		// The share button builds an intent aimed at one package, with text that ends in the
		// second link.
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.whatsapp", share.getPackage());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://example.org/share"));
		// checkActivities(true) makes startActivity fail when nothing resolves the intent, so the
		// share path must show its not-found toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);	// no WhatsApp on the device
		promo.findViewById(R.id.btnNoMore).performClick();
		waitUntil(() -> true);
		assertEquals("WhatsApp not found", ShadowToast.getTextOfLatestToast());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		// The dismiss button closes the popup. The next Y start with the same device code must not
		// show it again, while Z shows it anyway.
		promo.findViewById(R.id.btnNo).performClick();
		assertFalse(activity.popupWindow.isShowing());
		restart("1$1$Y$DEV7$1$0$0$0$0$0");
		assertNull(activity.popupWindow);	// once per device code
		restart("1$1$Z$DEV7$1$0$0$0$0$0");
		waitUntil(() -> activity.popupWindow != null && activity.popupWindow.isShowing());
	}

	@Test
	public void proPurchase_billingUnavailable_nothingBought() {
		launch();
		// Billing is expected to be unavailable here. The pro menu must then buy nothing, store no
		// ISPRO, start nothing, show no dialog and leave the activity running. A station tap
		// afterwards must still play.
		waitUntil(() -> activity.billingClient != null);
		menu(R.id.menu_pro);
		waitUntil(() -> true);
		assertFalse(activity.isProPurchased);
		assertFalse(prefs().contains("ISPRO"));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(activity.isFinishing());
		tapStation(0);
		waitUntil(() -> activity.isPlaying);
	}

	@Test
	public void interstitialAd_afterSevenMinutes_newLoadRequestedAndTapPlays() {
		launch();
		// Kept to compare by identity. A station tap is expected to replace interstitialAd with a
		// new object.
		InterstitialAd first = activity.interstitialAd;
		tapStation(1);
		assertNotSame(first, activity.interstitialAd);
		waitUntil(() -> activity.isPlaying);
		assertEquals("Talk FM", activity.tv_BarTitle.getText().toString());
		// Playback fetches the stream path from the local server.
		assertTrue(server.requests().contains("/stream/radio.mp3"));
	}

	@Test
	public void storedPurchase_staysPro_noAdRequest_showPaOpensPlayer() {
		// ISPRO 2 and SHOWPA true before launch. The app must start as pro, keep the same ad
		// object on a tap and open PlayerActivity.
		prefs().edit().putInt("ISPRO", 2).putBoolean("SHOWPA", true).commit();
		launch();
		waitUntil(() -> activity.billingClient != null);
		assertTrue(activity.isProPurchased);
		InterstitialAd first = activity.interstitialAd;
		tapStation(0);
		assertSame(first, activity.interstitialAd);
		assertEquals(PlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		waitUntil(() -> activity.isPlaying);
	}

	@Test
	public void back_whilePlaying_asksExitOrBackground() {
		launch();
		tapStation(0);
		waitUntil(() -> activity.isPlaying);
		// While playing, back raises the Exit dialog. The negative button moves the task back
		// without finishing, and the positive one finishes and stops playback.
		back();
		AlertDialog dialog = waitForDialog();
		assertEquals("Exit", shadowOf(dialog).getTitle().toString());
		assertEquals("Send Background", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(shadowOf(activity).isTaskMovedToBack());
		assertFalse(activity.isFinishing());
		back();
		dialog = waitForDialog();
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		waitUntil(() -> !activity.isPlaying);
	}

	@Test
	public void back_leavesSelectionMode_notPlayingOrNoAsk_toBackground() throws Exception {
		launch();
		MainActivity.hasStoragePermission = true;	// granted before
		// A 300-byte file in recordingDir gives the recordings tab exactly one row.
		Files.write(new File(MainActivity.recordingDir, "Talk FM 24-01-01 1000.mp3").toPath(), new byte[300]);
		selectTab(2);
		waitUntil(() -> MainActivity.fileList.size() == 1);
		ViewGroup list = activity.findViewById(R.id.recordings_list);
		View row = list.getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// A down and an up on the same row one second apart make a long press. It enters selection
		// mode, which shows the delete menu item.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, row.getTop() + 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 10, row.getTop() + 5, 0));
		assertTrue(MainActivity.optionsMenu.findItem(R.id.menu_delete).isVisible());
		// The first back only leaves selection mode. The second one, with nothing playing, moves
		// the task to the background.
		back();
		assertFalse(MainActivity.longClicked);
		assertFalse(MainActivity.optionsMenu.findItem(R.id.menu_delete).isVisible());
		assertFalse(shadowOf(activity).isTaskMovedToBack());
		back();
		assertTrue(shadowOf(activity).isTaskMovedToBack());
		// With ASKYN false, back while playing goes straight to the background without a dialog.
		prefs().edit().putBoolean("ASKYN", false).commit();
		restart(null);
		tapStation(0);
		waitUntil(() -> activity.isPlaying);
		back();
		assertTrue(shadowOf(activity).isTaskMovedToBack());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/** Another start of the app in a new process, with this version file line (null: as it is). */
	private void restart(String versionLine) throws Exception {
		if (versionLine != null) write("shdrv2.txt", versionLine);
		// A latch queued on AsyncTask's serial executor runs only after every task queued before
		// it. Waiting on it lets that earlier work finish before teardown.
		CountDownLatch logosDone = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(logosDone::countDown);
		waitUntil(() -> logosDone.getCount() == 0);
		// The old activity and service are torn down and the dialog record cleared before
		// newProcess. Later dialog checks then see only this start's dialogs.
		activityController.pause().stop().destroy();
		serviceController.destroy();
		ShadowAlertDialog.reset();
		newProcess();
		serviceController = Robolectric.buildService(MusicService.class).create();
		activityController = Robolectric.buildActivity(MainActivity.class).setup();
		activity = activityController.get();
		waitUntil(() -> activity.billingClient != null);	// the startup check is done
	}

	private AlertDialog waitForDialog() {
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Cleared after capture, so the next waitForDialog waits for a new dialog instead of
		// returning this one.
		ShadowAlertDialog.reset();
		return dialog;
	}

	private void back() {
		// A down followed by an up makes one full back press.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitUntil(() -> true);
	}

	/**
	 * Reads column 0 of the first row. It is meant for single-value queries such as count(*).
	 */
	private int count(String sql) {
		try (Cursor cursor = MainActivity.db.getReadableDatabase().rawQuery(sql, null)) {
			cursor.moveToFirst();
			return cursor.getInt(0);
		}
	}

	/** The texts a view shows, in order. */
	static List<String> texts(View view) {
		List<String> out = new ArrayList<>();
		collect(view, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		// Hidden views are skipped along with their children, as are empty TextViews. The walk is
		// depth first, with children in index order.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
	}
}
