/*
 * Robolectric tests of browsing: genre taps that fill tab 1, the online episode lists, search,
 * station logos and favourites. The helpers read rows straight from the recycler views held by
 * MainActivity's static adapters, child by child, so they see only rows that are laid out.
 * showGenre goes back to tab 0, taps a genre row and waits for the pager to reach tab 1. Tests
 * then compare the shown titles, styles and logos with the stations written to the served
 * rslist.txt.
 */
package in.solravel.digitalpunjabiradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

public class BrowseTest extends RadioTestBase {
	@Test
	public void browseGenres_listsStationsOfTappedGenre() throws Exception {
		// Appends five more stations, ids 104 to 108, to the served list, then a station with
		// bitrate 0.
		for (int id = 104; id < 109; id++) {
			Files.write(new File(data, "rslist.txt").toPath(), station(id, "More Music FM", "MU,,", "T3").getBytes(), StandardOpenOption.APPEND);
		}
		Files.write(new File(data, "rslist.txt").toPath(), station(109, "Zero FM", "RR,,", "T3").replace(",128,", ",0,").getBytes(),
			StandardOpenOption.APPEND);	// no bitrate
		launch();
		showGenre(0);
		assertEquals(List.of("Gurbani FM", "Zero FM"), shownStations());
		// bold reads the genre list, so only the tapped genre 0 row is bold.
		assertEquals(List.of(true, false), List.of(bold(0), bold(1)));
		showGenre(3);
		assertEquals(List.of("News FM", "Talk FM"), shownStations());
		showGenre(1);
		assertEquals(List.of("Music FM", "Talk FM"), shownStations().subList(0, 2));
		// Tapping a genre saves it as M_GEN.
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("M_GEN", -1));
		View list = activity.findViewById(R.id.stations_list);
		int[] at = new int[2];
		list.getLocationInWindow(at);
		// A drag from near the bottom of the list to near its top scrolls it down.
		finger(at[1] + list.getHeight() - 5, at[1] + 5);	// the seven rows dragged up
		assertTrue(list.getScrollY() > 0);
		showGenre(0);
		assertEquals(0, list.getScrollY());	// refilled with two rows: they are in view
		assertEquals(List.of("Gurbani FM", "Zero FM"), shownStations());	// rows that showed Music FM and Talk FM
		// Zero FM, listed with bitrate 0, shows an empty subtitle.
		assertEquals("", rowText(1, R.id.row_subtitle));
	}

	@Test
	public void onlineEpisodeLists_fetchedAndShownOnTab1() throws Exception {
		// Of the two lines, only the five-field one is listed; the two-field line is not shown.
		write("knama.txt", "News at 8$Morning$" + server.baseUrl() + "stream/radio.mp3$3:15$New\nshort$line\n");
		write("viakahani.txt", "Story one$Part 1$u1$10:00$A\nStory two$Part 2$u2$12:30$\n");	// no badge
		launch();
		showGenre(2);
		// Genre 2 sets msgCode 1 and genre 4 sets msgCode 2, and each renames tab 1.
		assertEquals(1, MainActivity.msgCode);
		assertEquals(List.of("News at 8"), shownStations());
		assertEquals("3:15", rowText(0, R.id.row_time));
		assertEquals("KHABARNAMA", MainActivity.tabLayout.e(1).text);
		showGenre(4);
		assertEquals(2, MainActivity.msgCode);
		assertEquals(List.of("Story one", "Story two"), shownStations());
		assertEquals("VIA KAHANI", MainActivity.tabLayout.e(1).text);
		// The episode list is also expected to be the playback queue.
		assertEquals(MainActivity.tempList, MainActivity.queueList);
		assertTrue(server.requests().containsAll(List.of("/knama.txt", "/viakahani.txt")));
	}

	@Test
	public void onlineEpisodeLists_failedFetchShowsMsg23_noNetworkShowsMsg1() {
		launch();
		// With no episode files to serve, the fetch fails. The test expects a toast, msgCode 0,
		// and the pager to stay on tab 0.
		tapGenre(4);
		waitUntil(() -> "Unable to Connect Server. Please try later".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, MainActivity.msgCode);
		assertEquals(0, currentTab());
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without an active network the toast appears and no request is made.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		tapGenre(2);
		assertEquals("Not connected to Internet", ShadowToast.getTextOfLatestToast());
		assertFalse(server.requests().contains("/knama.txt"));
	}

	@Test
	public void searchStations_listsNamesContainingText() {
		launch();
		// The search text is upper case and still matches the lower-case letters in News FM, so
		// matching ignores case. Search also switches to tab 1.
		type("WS");
		assertEquals(List.of("News FM"), shownStations());
		assertEquals(1, currentTab());
	}

	@Test
	public void search_oneCharacter_keepsTheList() {
		launch();
		// A single character does not filter, so tab 1 keeps its current rows.
		type("N");
		assertEquals(List.of("Music FM", "Talk FM"), shownStations());
	}

	@Test
	public void stationLogos_bundledElseCachedDownloadElsePlaceholder() throws Exception {
		// Registers free space on the data directory so logo downloads are allowed. The served
		// p103.png then ends up in the cache directory and in imageCache.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/p995.png"));
		Files.write(write("img/p103.png", "").toPath(), png);
		launch();
		File cached = new File(activity.getCacheDir(), "p103.png");
		waitUntil(() -> cached.exists() && activity.imageCache.get("p103.png") != null);
		Bitmap logo = (Bitmap) activity.imageCache.get("p103.png");
		showGenre(3);
		// Row 0 has no bundled or cached logo, so it shows the placeholder while its download is
		// requested.
		assertEquals(R.drawable.music_symbol, rowLogoRes(0));
		assertSame(logo, ((BitmapDrawable) rowLogo(1).getDrawable()).getBitmap());
		waitUntil(() -> server.requests().contains("/img/p102.png"));
		showGenre(0);
		// Genre 0's first station uses a bundled drawable.
		assertEquals(R.drawable.p100, rowLogoRes(0));
		tapStation(0);
		waitUntil(() -> shadowOf(activity.iv_BarIcon.getDrawable()).getCreatedFromResId() == R.drawable.p100);
		showGenre(3);
		tapStation(1);
		// The player bar and the media session's artwork both get the same cached bitmap.
		waitUntil(() -> ((BitmapDrawable) activity.iv_BarIcon.getDrawable()).getBitmap() == logo);
		assertSame(logo, ((android.support.v4.media.session.j_2) activity.mediaHelper.controller.h).c().g
			.getParcelable("android.media.metadata.ALBUM_ART"));	// the session's artwork
	}

	@Test
	public void stationLogos_noFreeSpace_cachedFileShownAndNothingDownloaded() throws Exception {
		// No free space is registered here, so nothing under /img/ may be requested. The logo
		// already in the cache directory is still shown.
		write("img/p101.png", "png");
		Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "p103.png").toPath(),
			Files.readAllBytes(Paths.get("src/main/res/drawable/p995.png")));
		launch();
		waitUntil(() -> activity.imageCache.get("p103.png") != null);
		showGenre(1);
		assertEquals(R.drawable.music_symbol, rowLogoRes(0));
		assertSame(activity.imageCache.get("p103.png"), ((BitmapDrawable) rowLogo(1).getDrawable()).getBitmap());
		assertFalse(server.requests().toString().contains("/img/"));
	}

	@Test
	public void favourites_playerToggleMarksStationForGenre5() {
		launch();
		activity.findViewById(R.id.playerBar).performClick();
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		// The player's toggle marks the current station, and genre 5 then lists it with its
		// favourite mark. A second toggle empties the list.
		player.favoriteButton.performClick();
		assertEquals(R.drawable.ic_favorite_on, shadowOf(player.favoriteButton.getDrawable()).getCreatedFromResId());
		showGenre(5);
		assertEquals(List.of("Gurbani FM"), shownStations());
		assertEquals(View.VISIBLE, MainActivity.pageAdapter.recyclerViews.get(0).getChildAt(0).findViewById(R.id.row_fav).getVisibility());
		player.favoriteButton.performClick();
		showGenre(5);
		assertEquals(List.of(), shownStations());
	}

	@Test
	public void favourites_toggleOnAnEpisode_marksNothing() throws Exception {
		write("knama.txt", "News at 8$Morning$" + server.baseUrl() + "stream/radio.mp3$3:15$New\n");
		launch();
		showGenre(2);
		tapStation(0);
		// The episode is played first, so the favourite toggle acts on it. It must stay off and
		// add nothing to genre 5.
		waitUntil(() -> MainActivity.currentMedia.id.startsWith("99991") && activity.isPlaying);
		activity.findViewById(R.id.playerBar).performClick();
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		player.favoriteButton.performClick();
		assertEquals(R.drawable.ic_favorite_off, shadowOf(player.favoriteButton.getDrawable()).getCreatedFromResId());
		showGenre(5);
		assertEquals(List.of(), shownStations());
	}

	/** Back on the genres tab, a tap on a genre row. */
	private void tapGenre(int row) {
		// Selects tab 0 first so the genre rows are laid out and can be clicked.
		MainActivity.tabLayout.e(0).a();
		genreRow(row).performClick();
		waitUntil(() -> true);
	}

	/** A tap on a genre row, then the wait for its list on tab 1. */
	private void showGenre(int row) {
		tapGenre(row);
		waitUntil(() -> currentTab() == 1);
	}

	private int currentTab() {
		return ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem();
	}

	private void type(String text) {
		((EditText) activity.searchView.getChildAt(0)).setText(text);
		waitUntil(() -> true);
	}

	private static boolean bold(int row) {
		Typeface typeface = ((TextView) MainActivity.menuAdapter.recyclerViews.get(0).getChildAt(row).findViewById(R.id.item_text)).getTypeface();
		// A null typeface counts as not bold.
		return typeface != null && typeface.getStyle() == Typeface.BOLD;
	}

	private static ImageView rowLogo(int row) {
		return MainActivity.pageAdapter.recyclerViews.get(0).getChildAt(row).findViewById(R.id.row_logo);
	}

	private static int rowLogoRes(int row) {
		return resId(rowLogo(row));
	}

	private static String rowText(int row, int id) {
		return ((TextView) MainActivity.pageAdapter.recyclerViews.get(0).getChildAt(row).findViewById(id)).getText().toString();
	}

	/** What the rows of tab 1 show as titles. */
	private static List<String> shownStations() {
		ViewGroup list = MainActivity.pageAdapter.recyclerViews.get(0);
		List<String> names = new ArrayList<>();
		// Only rows that are laid out are read, so a long list may return fewer titles than it
		// holds.
		for (int i = 0; i < list.getChildCount(); i++) {
			names.add(((TextView) list.getChildAt(i).findViewById(R.id.row_title)).getText().toString());
		}
		return names;
	}
}
