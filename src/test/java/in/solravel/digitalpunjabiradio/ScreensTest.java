/*
 * Opens the secondary screens (settings, user guide, rate and promotion popups, share and link
 * intents) from the main activity's menu, its genre rows and the player screen's popup menu,
 * checking the activity or intent each action starts. The user guide tests serve step images from
 * the data folder. Across calls, waitForStep keeps the last bitmap in shownImage, so each step
 * waits for a new image. playerMenu opens the player through the intent the bar click started,
 * then invokes a popup menu item directly.
 */
package in.solravel.digitalpunjabiradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

public class ScreensTest extends RadioTestBase {
	@Test
	public void settings_fromMenuAndPlayerMenu_showKeysTheAppReads() {
		launch();
		menu(R.id.menu_settings);
		Settings settings = Robolectric.buildActivity(Settings.class, startedBy(activity, Settings.class)).setup().get();
		PreferenceScreen screen = settings.getPreferenceScreen();
		// The order of the three keys is checked as well as the keys themselves.
		assertEquals(3, screen.getPreferenceCount());
		assertEquals("SAVETITLE ASKYN SHOWPA", screen.getPreference(0).getKey() + " " + screen.getPreference(1).getKey()
			+ " " + screen.getPreference(2).getKey());
		CheckBoxPreference askExit = (CheckBoxPreference) screen.getPreference(1);
		// The exit prompt is on by default; clicking row 1 turns it off, and the value is stored
		// as false under "ASKYN".
		assertTrue(askExit.isChecked());
		ListView list = settings.findViewById(android.R.id.list);
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertFalse(prefs().getBoolean("ASKYN", true));
		// The same Settings screen must also open from the player screen's menu.
		playerMenu(R.id.menuPlayerSettings);
		startedBy(PlayerActivity.instance, Settings.class);
	}

	@Test
	public void userGuide_stepsOneToNine_nextPreviousClose() throws Exception {
		// Writes nine 8x8 JPEG files, one for each step the guide fetches.
		for (int step = 1; step <= 9; step++) {
			ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(data, "step" + step + ".jpg"));
		}
		launch();
		menu(R.id.mnu_help_user_guid);
		UserGuide guide = Robolectric.buildActivity(UserGuide.class, startedBy(activity, UserGuide.class)).setup().get();
		waitForStep(guide, 1);
		// On the first step only next shows; after the ninth only previous shows.
		assertEquals(View.INVISIBLE, guide.prevButton.getVisibility());
		assertEquals(View.VISIBLE, guide.nextButton.getVisibility());
		for (int step = 2; step <= 9; step++) {
			guide.nextButton.performClick();
			waitForStep(guide, step);
		}
		assertEquals(View.VISIBLE, guide.prevButton.getVisibility());
		assertEquals(View.INVISIBLE, guide.nextButton.getVisibility());
		guide.prevButton.performClick();
		waitForStep(guide, 8);
		assertEquals(View.VISIBLE, guide.nextButton.getVisibility());
		guide.findViewById(R.id.guideClose).performClick();
		// The close button finishes the guide.
		assertTrue(guide.isFinishing());
		playerMenu(R.id.menuHelp);
		startedBy(PlayerActivity.instance, UserGuide.class);
	}

	@Test
	public void userGuide_missingStepImage_keepsFetchingWithoutButtons() throws Exception {
		// Only step 1 exists, so fetching step 2 fails.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(data, "step1.jpg"));
		launch();
		UserGuide guide = Robolectric.buildActivity(UserGuide.class).setup().get();
		waitForStep(guide, 1);
		guide.nextButton.performClick();
		waitUntil(() -> server.requests().contains("/step2.jpg"));
		waitUntil(() -> true);
		// A failed step leaves "Fetching..." shown and both buttons hidden, so the user cannot
		// move on.
		assertEquals("Fetching...", guide.statusText.getText().toString());
		assertEquals(View.INVISIBLE, guide.prevButton.getVisibility());
		assertEquals(View.INVISIBLE, guide.nextButton.getVisibility());
	}

	@Test
	public void rateShareLinkSettingsPopup_fromGenreRowsAndMenu() {
		launch();
		View list = activity.findViewById(R.id.genres_list);
		int[] at = new int[2];
		list.getLocationInWindow(at);
		// Genre row 6 starts out below the visible part of the list.
		assertTrue(locationInWindow(genreRow(6)) > at[1] + list.getHeight());	// below the screen's list
		// A drag from near the list's bottom to near its top scrolls the row into view; a press
		// and release at one point acts as a tap.
		finger(at[1] + list.getHeight() - 5, at[1] + 5);	// a drag up scrolls it into view
		int rateRow = locationInWindow(genreRow(6)) + genreRow(6).getHeight() / 2;
		assertTrue(rateRow < at[1] + list.getHeight());
		finger(rateRow, rateRow);	// a tap
		View rate = activity.popupWindow.getContentView();
		assertTrue(activity.popupWindow.isShowing());
		rate.findViewById(R.id.btnRate).performClick();
		assertFalse(activity.popupWindow.isShowing());
		// The rate button closes the popup and opens the store URL.
		assertEquals(activity.getString(R.string.play_store_url), shadowOf(activity).getNextStartedActivity().getDataString());
		// Row 7, the share item in the menu and the link item each start an intent.
		genreRow(7).performClick();
		assertShareChooser(shadowOf(activity).getNextStartedActivity());
		menu(R.id.menu_mnu_share);
		assertShareChooser(shadowOf(activity).getNextStartedActivity());
		menu(R.id.menu_link);
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(activity.getString(R.string.about_url), link.getDataString());
		// The promotion popup closes through its start button.
		menu(R.id.mnu_promotion);
		assertTrue(activity.popupWindow.isShowing());
		activity.popupWindow.getContentView().findViewById(R.id.btnStart).performClick();
		assertFalse(activity.popupWindow.isShowing());
	}

	@Test
	public void rateAskedOnLaterDay_onStationTap_closeStopsAsking() {
		prefs().edit().putString("D01", "000101").commit();	// first run on an earlier day
		launch();
		// The rate popup is only prepared here; it appears on the next station tap.
		waitUntil(() -> activity.rateDialogShown);
		tapStation(0);
		assertTrue(activity.popupWindow.isShowing());
		// The same tap also starts playing.
		waitUntil(() -> activity.isPlaying);	// the tap plays as well
		activity.popupWindow.getContentView().findViewById(R.id.btnClose).performClick();
		assertFalse(activity.popupWindow.isShowing());
		// Closing the popup stores "X" under AskForRate, and no popup appears on the next tap.
		assertEquals("X", prefs().getString("AskForRate", "Y"));
		tapStation(1);
		assertFalse(activity.popupWindow.isShowing());
	}

	/**
	 * Returns only the y coordinate in the window.
	 */
	private static int locationInWindow(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		return at[1];
	}

	private void assertShareChooser(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.shareURL)));
	}

	/**
	 * Holds the bitmap of the last step seen, so the next step waits for a different instance; it
	 * starts as null.
	 */
	private Bitmap shownImage;

	/** Waits for the step's own image, a new bitmap. */
	private void waitForStep(UserGuide guide, int step) {
		waitUntil(() -> image(guide) != null && image(guide) != shownImage);
		shownImage = image(guide);
		assertEquals(step, guide.step);
		// An empty status text means the image finished loading.
		assertEquals("", guide.statusText.getText().toString());
	}

	private static Bitmap image(UserGuide guide) {
		Object drawable = guide.guideImage.getDrawable();
		// Returns null until a bitmap drawable is set.
		return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
	}

	/** The player screen opened from the bar, its menu button, then the item. */
	private void playerMenu(int itemId) {
		// Clicking the bar starts PlayerActivity; the player is built from that started intent.
		activity.findViewById(R.id.playerBar).performClick();
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, startedBy(activity, PlayerActivity.class)).setup().get();
		player.findViewById(R.id.menuButton).performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		// Calls the popup's item listener directly, as a tap on that item would.
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
	}
}
