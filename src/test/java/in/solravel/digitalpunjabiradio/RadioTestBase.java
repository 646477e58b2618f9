package in.solravel.digitalpunjabiradio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import in.solravel.digitalpunjabiradio.service.MusicService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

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
