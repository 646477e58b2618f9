package in.solravel.digitalpunjabiradio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import in.solravel.digitalpunjabiradio.service.MusicService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import app.playback2.MusicSessionCallback;
import app.player.AudioPlaybackController;
import server.ContentServer;

/** Starts the content server stand-in on a folder of its own and the app the way Android would. */
@RunWith(RobolectricTestRunner.class)
public abstract class RadioTestBase {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	protected File data;
	protected ContentServer server;
	protected ServiceController<MusicService> serviceController;
	protected ActivityController<MainActivity> activityController;
	protected MainActivity activity;

	@Before
	public final void startServer() throws Exception {
		newProcess();
		data = tmp.newFolder("data");
		server = new ContentServer(data, 0);
		server.start();
		System.setProperty("radio.server", server.baseUrl());
		write("shdrv2.txt", "1$1$N$DEV1$1$0$0$0$0$0");
		write("rslist.txt", "0$1$0$0$0$0\n"
			+ station(100, "Gurbani FM", "RR,,", "T3") + station(101, "Music FM", "MU,,", "T1")
			+ station(102, "News FM", "NW,,", "T2") + station(103, "Talk FM", "TK,MU,", "T3"));
		write("stream/radio.mp3", "ID3-radio-bytes-".repeat(256));
	}

	protected String station(int id, String name, String genres, String l3) {
		return id + ",p" + id + ".png,D," + name + ",Live," + 128 + ",0," + genres + ",PA,," + l3 + ",IN,"
			+ server.baseUrl() + "stream/radio.mp3,N,0\n";
	}

	protected File write(String path, String text) throws Exception {
		File file = new File(data, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	/** MusicService as the system creates it on the browser's connect, then MainActivity. */
	protected MainActivity launch() {
		serviceController = Robolectric.buildService(MusicService.class).create();
		activityController = Robolectric.buildActivity(MainActivity.class).setup();
		activity = activityController.get();
		waitUntil(() -> !MainActivity.pageList.isEmpty() && activity.mediaHelper.controller != null);
		return activity;
	}

	/** Idles the main looper until the condition holds; background threads run for real meanwhile. */
	protected static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
		}
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** The app started on a genre (0: Gurbani FM; 1: Music FM, Talk FM), with the stations tab shown. */
	protected MainActivity launchOnGenre(int genre) {
		prefs().edit().putInt("M_GEN", genre).commit();
		launch();
		MainActivity.tabLayout.e(1).a();
		idle();
		return activity;
	}

	/** A tap on the tab at this index. */
	protected static void selectTab(int index) {
		((ViewGroup) MainActivity.tabLayout.getChildAt(0)).getChildAt(index).performClick();
		idle();
	}

	/** Presses the item of the main screen's options menu. */
	protected void menu(int id) {
		activity.onOptionsItemSelected(MainActivity.optionsMenu.findItem(id));
	}

	protected static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	protected View genreRow(int row) {
		return ((ViewGroup) activity.findViewById(R.id.genres_list)).getChildAt(row);
	}

	/** A finger on the screen, down at one height and up at another, moving in steps. */
	protected void finger(float fromY, float toY) {
		long down = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, fromY, 0));
		for (int step = 1; step <= 4 && fromY != toY; step++) {
			activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, 20, fromY + (toY - fromY) * step / 4, 0));
		}
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, 20, toY, 0));
		idle();
	}

	/** A finger on a row: a tap, or held for a long press. */
	protected static void touch(RecyclerView list, int row, boolean longPress) {
		View child = list.getChildAt(row);
		float y = child.getTop() + child.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
		if (longPress) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, y, 0));
		idle();
	}

	protected static void tap(RecyclerView list, int row) {
		touch(list, row, false);
	}

	/** A finger tap on a row of the stations tab. */
	protected void tapStation(int row) {
		selectTab(1);
		tap(activity.findViewById(R.id.stations_list), row);
	}

	/** The intent the screen started, which must be for the given screen. */
	protected static Intent startedBy(android.app.Activity screen, Class<?> started) {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(started.getName(), intent.getComponent().getClassName());
		return intent;
	}

	protected int state() {
		PlaybackStateCompat state = ((android.support.v4.media.session.j_2) activity.mediaHelper.controller.h).b();
		return state == null ? 0 : state.g;
	}

	/** The callback the media session hands the transport controls to. */
	protected MusicSessionCallback sessionCallback() {
		return ReflectionHelpers.getField(serviceController.get().mediaSession.h, "callback");
	}

	/** The player has read the first bytes of its stream (READY). */
	protected static boolean playerReady() {
		AudioPlaybackController controller = AudioPlaybackController.instance;
		return controller.exoPlayer != null && controller.exoPlayer.c0.e == 3;
	}

	protected static int resId(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/** A fresh process: the app's static state as the class loader first sets it. */
	protected static void newProcess() {
		MainActivity.instance = null;
		MainActivity.activeActivity = null;
		MainActivity.db = null;
		MainActivity.currentMedia = null;
		MainActivity.eq = null;
		MainActivity.tempList.clear();
		MainActivity.pageList.clear();
		MainActivity.fileList.clear();
		MainActivity.rowMarks.clear();
		MainActivity.queueList.clear();
		MainActivity.isRecording = false;
		MainActivity.recFOS = null;
		MainActivity.recordingDir = null;
		MainActivity.hasStoragePermission = false;
		MainActivity.selectedGenre = 1;
		MainActivity.selectedTab = 0;
		MainActivity.msgCode = 0;
		MainActivity.longClicked = false;
		MainActivity.startTime = 0;
		MainActivity.stopTime = 0;
		MainActivity.confirmExit = true;
		MainActivity.showPa = false;
		MainActivity.ready = false;
		PlayerActivity.instance = null;
		AudioPlaybackController.instance = null;
	}

	@After
	public final void stopAll() {
		if (activityController != null) activityController.pause().stop().destroy();
		if (serviceController != null) serviceController.destroy();
		shadowOf(Looper.getMainLooper()).idle();
		server.stop();
	}
}
