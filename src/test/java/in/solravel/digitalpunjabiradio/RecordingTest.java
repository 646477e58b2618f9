/*
 * Drives MainActivity through recording a playing station, downloading an episode, listing saved
 * files on the third tab, playing one, and marking files to share or delete, checking files on
 * disk, toasts, dialogs and the static fields of MainActivity. Tests share that static state
 * (recordingDir, currentMedia, isRecording, hasStoragePermission, fileList), so each test calls
 * start() first, which also waits until the recording folder exists. recording() makes zero-filled
 * files with a chosen modification time. recordings() lays out the loaded list so its rows exist
 * as child views. streamBytes() checks file content against PATTERN.
 */
package in.solravel.digitalpunjabiradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.i_2;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.SnackbarContentLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Recording, the recordings tab, playing, sharing and deleting recordings. */
public class RecordingTest extends RadioTestBase {
	/**
	 * The repeating unit of the streamed text; streamBytes accepts any non-empty prefix of it
	 * repeated, so a file cut off at any byte still matches.
	 */
	private static final String PATTERN = "ID3-radio-bytes-";

	@Test
	public void record_writesStreamBytesToFile() throws Exception {
		// The station title contains a '/', which the file name check below expects to be dropped.
		write("rslist.txt", "0$1$0$0$0$0\n" + station(101, "AC/DC FM", "MU,,", "T1"));
		start(false);
		tap(list(1), 0);
		waitUntil(() -> activity.isPlaying);
		View record = activity.findViewById(R.id.recordBtn);
		// Without the storage permission the first click only shows the explanation dialog;
		// recording starts once the grant is reported back through onRequestPermissionsResult.
		record.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Permissions Required", shadowOf(dialog).getTitle().toString());
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
		shadowOf(activity.getApplication()).grantPermissions(permissions);
		activity.onRequestPermissionsResult(8977, permissions, new int[] {PackageManager.PERMISSION_GRANTED});
		assertTrue(MainActivity.isRecording);
		// The folder was empty before, so the first listed file is the new recording.
		File file = MainActivity.recordingDir.listFiles()[0];
		// For example "AC/DC FM" becomes "ACDC FM", followed by three two-digit groups joined by
		// '-' and a four-digit group.
		assertTrue(file.getName(), file.getName().matches("ACDC FM \\d\\d-\\d\\d-\\d\\d \\d{4}\\.mp3"));	// <title date>, no '/'
		// Waiting for more than 2000 bytes gives the content check real data to compare.
		waitUntil(() -> file.length() > 2000);
		record.performClick();
		assertFalse(MainActivity.isRecording);
		long length = file.length();
		// The length is read again after a pause to prove writing stopped, not just the
		// isRecording flag.
		Thread.sleep(300);
		assertEquals(length, file.length());
		assertTrue(streamBytes(file));
	}

	@Test
	public void record_refusedForListsAndUnwritableFolder() throws Exception {
		// The permission is granted, so it cannot be the reason these attempts are refused.
		start(true);
		// Each of these three ids must leave recording off, and no file may be created.
		for (String id : new String[] {"999921", "999970", "9898980"}) {
			MainActivity.currentMedia.id = id;
			activity.findViewById(R.id.recordBtn).performClick();
			assertFalse(MainActivity.isRecording);
		}
		assertEquals(0, MainActivity.recordingDir.list().length);

		MainActivity.currentMedia.id = "100";
		// write() returns a plain file, so the folder path beneath it can never be created and
		// recording must fail.
		MainActivity.recordingDir = new File(write("blocker", "x"), "DigitalPunjabiRadio");
		activity.findViewById(R.id.recordBtn).performClick();
		// Runs the main looper so the Snackbar reporting the failure is posted and shown.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(MainActivity.isRecording);
		// The Snackbar is the second child of the content view, and its first child holds the
		// message.
		ViewGroup bar = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
		assertTrue(bar.isShown());
		assertEquals("Unable Write to :" + MainActivity.recordingDir.getAbsolutePath(),
			((SnackbarContentLayout) bar.getChildAt(0)).getMessageView().getText().toString());
	}

	@Test
	public void record_episodeIsDownloadedWithProgressDialog() throws Exception {
		start(true);
		// 14 characters repeated 3000 times gives a 42000-byte episode that finishes downloading.
		write("ep/one.mp3", "episode-bytes-".repeat(3000));
		episode("News 9/12", server.baseUrl() + "ep/one.mp3");
		activity.findViewById(R.id.recordBtn).performClick();	// the main screen's REC, no player screen open
		waitUntil(() -> "File Saved".equals(ShadowToast.getTextOfLatestToast()));
		// The name is the title without '/', then '_' and the subtitle: "News 9/12" with "Monday"
		// gives "News 912_Monday.mp3".
		assertEquals("episode-bytes-".repeat(3000), read(new File(MainActivity.recordingDir, "News 912_Monday.mp3")));

		// This URL never finishes, so the download can only end through the dialog's cancel
		// button.
		episode("Live", server.baseUrl() + "stream/radio.mp3");	// never ends: canceled
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
		player.recordButton.performClick();
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Downloading...", shadowOf(dialog).getMessage().toString());
		assertEquals(1000, dialog.getMax());
		// Waiting for some progress ensures bytes reached the file before the cancel.
		waitUntil(() -> dialog.getProgress() >= 10);
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		waitUntil(() -> "Canceled".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(dialog.isShowing());
		assertTrue(streamBytes(new File(MainActivity.recordingDir, "Live_Monday.mp3")));	// the part read is kept

		// The server has no such file, so the save fails with a toast.
		episode("Gone", server.baseUrl() + "ep/none.mp3");
		player.recordButton.performClick();
		waitUntil(() -> "Unable to save".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The current media as playing an episode of an online list sets it. */
	private static void episode(String title, String url) {
		// The fields are set directly on the static currentMedia and nothing is played; the
		// subtitle becomes the suffix of the saved file name.
		MainActivity.currentMedia.id = "999910";
		MainActivity.currentMedia.title = title;
		MainActivity.currentMedia.subtitle = "Monday";
		MainActivity.currentMedia.url = url;
		MainActivity.currentMedia.bitrate = "1000";
	}

	@Test
	public void recordingsList_showsAudioFilesNewestFirst() throws Exception {
		start(true);
		long now = System.currentTimeMillis();
		File old = recording("old.mp3", 300, now - 3000000);
		recording("new.ogg", 300, now - 1000000);
		recording("mid.aac", 300, now - 2000000);
		// The .txt file and the 100-byte .mp3 must both be left out, so only three rows show.
		recording("note.txt", 300, now);
		recording("tiny.mp3", 100, now);
		// Only old.mp3 gets a duration: 65000 ms shows as "00:01:05", while files without one show
		// " ".
		ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(activity, Uri.parse(old.getPath())),
			MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
		RecyclerView list = recordings();
		assertEquals(3, list.getChildCount());
		assertRow(list, 0, "new.ogg", " ");
		assertRow(list, 1, "mid.aac", " ");
		assertRow(list, 2, "old.mp3", "00:01:05");
		// The date line uses two spaces between date and time.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(new Date(old.lastModified())),
			((TextView) list.getChildAt(2).findViewById(R.id.signFileName)).getText().toString());
		assertEquals(View.GONE, activity.statusText.getVisibility());
	}

	@Test
	public void recordingsList_noPermissionRecordingOrFiles() throws Exception {
		// Without permission, opening the recordings tab only shows a toast.
		start(false);
		selectTab(2);
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("No strorage read permission or no recording found", ShadowToast.getTextOfLatestToast());

		// The flag is set directly, so one click below starts recording with no dialog.
		MainActivity.hasStoragePermission = true;
		View record = activity.findViewById(R.id.recordBtn);
		record.performClick();
		assertTrue(MainActivity.isRecording);
		// Switching away and back reloads the recordings tab, which is refused while recording.
		selectTab(0);
		selectTab(2);
		waitUntil(() -> "Please stop recording first".equals(ShadowToast.getTextOfLatestToast()));

		record.performClick();	// leaves an empty file
		selectTab(0);
		selectTab(2);
		waitUntil(() -> "No Item Found".equals(activity.statusText.getText().toString()));
		assertEquals(View.VISIBLE, activity.statusText.getVisibility());
		assertEquals(1, MainActivity.recordingDir.list().length);
	}

	@Test
	public void playRecording_tapPlaysTheFile() throws Exception {
		start(true);
		long now = System.currentTimeMillis();
		// Rows are newest first, so row 1 is "first.mp3".
		recording("first.mp3", 4000, now - 2000000);
		recording("second.mp3", 4000, now);
		RecyclerView list = recordings();
		List<Integer> states = new ArrayList<>();
		// Collects one number for each playback state change, 0 for a null state.
		activity.mediaHelper.callbacks.add(new i_2() {
			@Override public void onPlaybackStateChanged(PlaybackStateCompat state) { states.add(state == null ? 0 : state.g); }
		});
		tap(list, 1);
		waitUntil(() -> states.contains(1));	// played to its end
		assertEquals(3, (int) states.get(0));
		assertEquals("999971", MainActivity.currentMedia.id);
		assertEquals(7, MainActivity.currentMedia.fileType);
		assertEquals("first.mp3", MainActivity.currentMedia.subtitle);
		waitUntil(() -> "first.mp3".equals(activity.tv_BarSubTitle.getText().toString()));
		// Playing from the recordings tab leaves both the selected tab and the pager on tab 2.
		assertEquals(2, MainActivity.selectedTab);
		assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
		// The seek position is read back through the media controller after the main looper runs.
		sessionCallback().onSeekTo(5000);	// a file has a length to seek in
		idle();
		assertEquals(5000, ((android.support.v4.media.session.j_2) activity.mediaHelper.controller.h).b().position);
	}

	@Test
	public void playRecording_refusedWhileRecording() throws Exception {
		start(true);
		recording("first.mp3", 4000, System.currentTimeMillis() - 2000000);
		RecyclerView list = recordings();
		activity.findViewById(R.id.recordBtn).performClick();
		tap(list, 0);
		assertEquals("Please stop recording first", ShadowToast.getTextOfLatestToast());
		// The refused tap leaves the current media as launch set it, and recording keeps going.
		assertEquals("100", MainActivity.currentMedia.id);
		assertTrue(MainActivity.isRecording);
	}

	@Test
	public void selectShareDelete_marksSharesAndDeletesFiles() throws Exception {
		start(true);
		long now = System.currentTimeMillis();
		File a = recording("a.mp3", 300, now - 3000000);
		File b = recording("b.mp3", 300, now - 2000000);
		File c = recording("c.mp3", 300, now - 1000000);
		RecyclerView list = recordings();
		// A long press starts selection mode, shows share and delete, and shows check boxes on the
		// other rows.
		touch(list, 0, true);
		assertTrue(MainActivity.longClicked && item(R.id.menu_share).isVisible() && item(R.id.menu_delete).isVisible());
		assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.check).getVisibility());
		// Rows are newest first (c, b, a), so this marks a and leaves b unmarked; the mark is kept
		// in each item's favorite field.
		tap(list, 2);
		assertTrue(MainActivity.fileList.get(0).favorite && !MainActivity.fileList.get(1).favorite);

		menu(R.id.menu_share);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
		ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		// URIs follow list order: c first, then a.
		assertEquals(2, uris.size());
		// Files are shared through the app's file provider authority under a "/data/" path.
		assertEquals("content://" + activity.getString(R.string.file_pro_auth_id) + "/data/c.mp3", uris.get(0).toString());
		assertTrue(uris.get(1).getPath().endsWith("/a.mp3"));
		assertEquals("audio/mpeg", activity.getContentResolver().getType(uris.get(0)));	// what a receiving app sees
		// Opening the descriptor shows the provider maps the URI back to the same file.
		try (ParcelFileDescriptor shared = activity.getContentResolver().openFileDescriptor(uris.get(0), "r")) {
			assertEquals(c.length(), shared.getStatSize());
		}

		menu(R.id.menu_delete);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure to delete?", shadowOf(dialog).getMessage().toString());
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		// Only the marked files go; the list shrinks to b, and selection mode ends.
		assertFalse(a.exists() || c.exists());
		assertTrue(b.exists());
		waitUntil(() -> list.getChildCount() == 1);
		assertEquals("b.mp3", MainActivity.fileList.get(0).title);
		assertFalse(MainActivity.longClicked || item(R.id.menu_share).isVisible() || item(R.id.menu_delete).isVisible());
	}

	@Test
	public void selectShareDelete_noneMarkedOrDeleteDeclined() throws Exception {
		start(true);
		File a = recording("a.mp3", 300, System.currentTimeMillis());
		RecyclerView list = recordings();
		touch(list, 0, true);
		// Tapping a marked row in selection mode unmarks it, so share starts nothing and delete
		// only reports that none is selected.
		tap(list, 0);	// unmarks it again
		menu(R.id.menu_share);
		assertNull(shadowOf(activity).getNextStartedActivity());
		menu(R.id.menu_delete);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No File Selected", shadowOf(dialog).getMessage().toString());
		click(dialog, DialogInterface.BUTTON_POSITIVE);

		// The tap marks the row again; declining the delete then keeps both the file and selection
		// mode.
		tap(list, 0);
		menu(R.id.menu_delete);
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(a.exists() && MainActivity.longClicked);
	}

	/** The app started; with the storage permission a grant leaves, or without it. */
	private void start(boolean permitted) {
		launch();
		// launch creates the recording folder asynchronously; tests write files into it, so they
		// must wait for it.
		waitUntil(() -> MainActivity.recordingDir != null && MainActivity.recordingDir.isDirectory());
		// Set after launch, so the test's value replaces any value set during startup.
		MainActivity.hasStoragePermission = permitted;
	}

	private File recording(String name, int size, long modified) throws Exception {
		File file = new File(MainActivity.recordingDir, name);
		// The size decides whether the file is listed (100 bytes are left out, 300 shown); the
		// modification time decides the row order.
		Files.write(file.toPath(), new byte[size]);
		file.setLastModified(modified);
		return file;
	}

	/** The recordings tab once its loader has filled the list. */
	private RecyclerView recordings() {
		RecyclerView list = list(2);
		// The loader ends either with the status text hidden or with "No Item Found".
		waitUntil(() -> activity.statusText.getVisibility() == View.GONE
			|| "No Item Found".equals(activity.statusText.getText().toString()));
		// An unbounded height lets rows lie outside the 800-pixel screen, so later rows also exist
		// as children.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
			View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		list.layout(0, 0, 480, list.getMeasuredHeight());
		return list;
	}

	private static void assertRow(RecyclerView list, int row, String title, String detail) {
		View view = list.getChildAt(row);
		assertEquals(title, ((TextView) view.findViewById(R.id.titleText)).getText().toString());
		assertEquals(detail, ((TextView) view.findViewById(R.id.signFileSize)).getText().toString());
	}

	private static MenuItem item(int id) {
		return MainActivity.optionsMenu.findItem(id);
	}

	/** The file holds the start of the served stream. */
	private static boolean streamBytes(File file) throws Exception {
		String text = read(file);
		// The empty case is checked separately because "" is a prefix of any string; for example a
		// 20-character text with a 16-character PATTERN is compared with 2 repeats, 32 characters.
		return !text.isEmpty() && PATTERN.repeat(text.length() / PATTERN.length() + 1).startsWith(text);
	}

	private static String read(File file) throws Exception {
		// ISO-8859-1 maps each byte to one char, so the comparison is byte for byte.
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
	}

	/** The list of a tab's page, laid out on a 480x800 screen. */
	private RecyclerView list(int tab) {
		selectTab(tab);
		View root = activity.getWindow().getDecorView();
		// Measuring and laying out the whole window gives pages and rows real sizes, so taps can
		// hit them.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
			View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		// The pager child at the tab's index is taken as that tab's page.
		View page = ((ViewGroup) activity.findViewById(R.id.viewpager)).getChildAt(tab);
		return (RecyclerView) page.findViewById(tab == 2 ? R.id.recordings_list : R.id.stations_list);
	}
}
