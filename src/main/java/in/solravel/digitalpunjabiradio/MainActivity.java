/*
 * Main screen of the radio app. It builds the toolbar and the tab pager, connects to a media
 * browser service through ContextHolder, and sends play, pause and queue jumps through that
 * helper's controls. It opens the station database and rebuilds the equalizer settings from
 * default shared preferences, then records the playing stream into MP3 files in recordingDir. Most
 * state sits in public static fields that adapters, loaders and the player screen share, so
 * onCreate must set instance and activeActivity before static helpers such as showMessage or
 * loadStationLogo run. The menu handlers share the app, start the purchase flow, and delete or
 * share selected recordings through content URIs built from the file provider's roots.
 */
package in.solravel.digitalpunjabiradio;

import provider.FileRootStrategy;

import B1.H_2;

import app.main.AdListener;
import app.main.AudioFileFilter;
import app.main.BitmapCache;
import app.main.ContextHolder;
import app.main.DialogButtonListener;
import app.main.DialogClickListener;
import app.main.EqualizerController;
import app.main.FileDownloader;
import app.main.GenreAdapter;
import app.main.GenreFetchTask;
import app.main.LinkShareClickListener;
import app.main.MediaAdapter;
import app.main.MediaCallbackRelay;
import app.main.MediaItem;
import app.main.MediaSettings;
import app.main.PageChangeListener;
import app.main.PurchaseHandler;
import app.main.StartupTask;
import app.main.StationAdapter;
import app.main.StationDatabase;
import app.main.StationPagerAdapter;

import app.player.AudioPlaybackController;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.audiofx.Equalizer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.u_2;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.tabs.TabLayout;

import browser.BrowserConnectionCallback;
import browser.MediaBrowserHelper;

import loader.StationListLoader;

import dialogs.ConfirmDialog;

import compat.ActivityDelegate;
import compat.DecorActionBar;
import compat.DialogBuilder;
import compat.DialogParams;
import compat.ToolbarAppBar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import common.ActionBarBase;
import billing.BillingOutcome;
import billing.BillingService;
import common.FlowParams;
import common.FlowParamsBuilder;
import common.PurchaseListener;
import common.UpdateParams;

import notice.MessageBar;
import notice.MessageBarCallback;
import notice.MessageBarManager;
import notice.MessageBarRecord;

import B0.I_2;

import sorting.RecordingComparator;

public class MainActivity extends AppCompatActivity implements PurchaseListener
{
	/**
	 * Set in onCreate. The static helpers below dereference it, so calling them before the first
	 * onCreate throws a NullPointerException.
	 */
	public static MainActivity instance = null;
	static
  {
	  // Runs once when the class loads, before any instance exists, so the native methods declared
	  // below are linked before onCreate calls getContentUrl.
	  System.loadLibrary("digitalpunjabiradio");
	}

	public static final Handler sharedHandler = new Handler();
	public static int argCounter = 0;			// Used for Recording Item Multi Select
	public static long startTime = 0;
	public static long stopTime = 0;
	/**
	 * When false, Back sends the task to the background at once instead of asking for
	 * confirmation, even while playing.
	 */
	public static boolean confirmExit = true;
	public static ImageButton playPauseBtn = null;
	public static int selectedTab = 0;		// For Favorite , Stations Tabs
	public static File recordingDir;	// Location of Record Folder
	/**
	 * Opened by RecBtnClicked when a recording starts and closed when it stops. It stays null
	 * until the first recording.
	 */
	public static FileOutputStream recFOS;
	public static int screenWidth = 400;
	public static int screenHeight = 800;
	public static TabLayout tabLayout;
	public static MediaSettings currentMedia;
	public static StationDatabase db = null;
	/**
	 * Set true only after recFOS has opened, and cleared before it closes. While it is true,
	 * playStation refuses to switch stations.
	 */
	public static boolean isRecording = false;
	/**
	 * In this class only onRequestPermissionsResult sets it, for request 8977. While it is false,
	 * RecBtnClicked shows the permission dialog instead of recording.
	 */
	public static boolean hasStoragePermission = false;
	/**
	 * tempList and pageList are both emptied by clearStationLists before the station list is
	 * reloaded.
	 */
	public static final ArrayList tempList = new ArrayList<MediaItem>(1);
	public static final ArrayList pageList = new ArrayList<MediaItem>();
	/**
	 * Filled by loadRecordings. Each item's favorite flag marks it as selected for the delete and
	 * share menu actions.
	 */
	public static final ArrayList<MediaItem> fileList = new ArrayList<MediaItem>(1);
	public static StationAdapter pageAdapter = null;
	public static GenreAdapter menuAdapter = null;
	public static MediaAdapter fileAdapter = null;
	public static final u_2 pageHandler = new u_2(23);
	public static final ArrayList rowMarks = new ArrayList<String>(1);
	public static String AgentStr = null;
	public static Menu optionsMenu;
	public static boolean isAdsInitilzed = false;
	public static String ConnErrMsg  = " ";
	public static EqualizerController eq = null;
	public static boolean longClicked = false;	// Keeps record of Long click for Menu icons
	public static int selectedGenre = 1; // Pointer to list_GENRS[]
	public static MainActivity activeActivity = null;
	public static int LoadCounter = 0;
	public static final ArrayList queueList = new ArrayList<>(1);
	public static View favImg = null;
	public static long lastEventTime = 0;
	public static int msgCode = 0;		// List mode: 0 stations, 1 Khabarnama, 2 Via Kahani, 7 recording
	public static int bufferCount = 0;	// Tapped row
	public static boolean sqlSearch = false;
	public static boolean ready = false;
	public static boolean showPa = false;
	public static View popupView = null;

	public BitmapCache imageCache;
	public SearchView searchView;
	public ProgressDialog progressDialog;
	public boolean isPlaying;
	public ContextHolder mediaHelper;
	public StationPagerAdapter pagerAdapter;
	public BillingService billingClient;
	public ImageView iv_BarIcon;
	public TextView tv_BarTitle;
	public TextView tv_BarSubTitle;
	public TextView tv_BarInfo;
	public TextView statusText;	// Recordings tab status
	public InterstitialAd interstitialAd;
	/**
	 * One eighth of the maximum heap, in KiB. For example, a 256 MiB heap gives 262144 / 8 =
	 * 32768, which onCreate passes to BitmapCache.
	 */
	public final int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
	public String pendingUrl = "";
	public boolean isLoading = false;
	public String contentUrl = " ";
	/**
	 * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
	 * posts it.
	 */
	public final Handler threadHandler = new Handler(
      Looper.getMainLooper());
	public final StartupTask updateTask;
	public int ConnectAttempts;	// Number of connection attempts to Connect Server
	public boolean canRecord;
	public SkuDetails skuDetails;
	public boolean isProPurchased;
	public String deviceCode;
	public String askForRate;
	public boolean rateDialogShown;
	public PopupWindow popupWindow;
	public PopupWindow popupWindow_SubPwr;
	public int retryCount;
	public final Handler BckgndHandler;
	public final PageChangeListener pageChangeListener;

	/**
	 * The no-argument Handler constructors here bind to the looper of the thread that builds the
	 * activity. updateTask is built with mode 0, unlike the mode 2 task that onCreate starts.
	 */
	public MainActivity() {
		new Handler();
		updateTask = new StartupTask(this, 0);
		ConnectAttempts = 0;
		canRecord = true;
		skuDetails = null;
		isProPurchased = true;
		deviceCode = "XXXXXX";
		askForRate = "N";
		rateDialogShown = false;
		popupWindow = null;
		popupWindow_SubPwr = null;
		retryCount = 0;
		BckgndHandler = new Handler();
		pageChangeListener = new PageChangeListener(this);
	}

	/**
	 * Implemented in the native library loaded by the static block. getDir(0) serves as the URL
	 * prefix for the promotion files, and getContentUrl fills contentUrl in onCreate.
	 */
	public native       String geturl(String str);

	public native       int f3();

	public native       int s1();

	public native       int s2();
	public native       String getKnamaHdr();
	public native       String getViaKahaniHdr();
	public native       String getDir(int i);
	public native       String getContentUrl();

	/**
	 * Maps a numeric code to toast text. Codes without a case keep the fallback text, so 99 shows
	 * "Msg Code: 99". The toast is centred and offset 200 px down, and it needs instance, so it
	 * fails before onCreate.
	 */
	public static void showMessage(int mode) {
		String msg = "Msg Code: ".concat(mode + "");
		switch (mode) {
			case 1:
				msg = "Not connected to Internet";
				break;
			case 2:
				msg = "Please stop recording first";
				break;
			case 3:
				msg = "Please Start Playing before recording";
				break;
			case 4:
				msg = "Radio Station List Updated";
				break;
			case 9:
				msg = "Not Initalized Properly";
				break;
			case 10:
				msg = "Please stop and Play again";
				break;
			case 15:
				msg = "Updating Station List...";
				break;
			case 16:
				msg = "Recording support for AIR will be added in future updates";
				break;
			case 20:
				msg = "Equalizer Not Supported below Android 4.2 ";
				break;
			case 21:
				msg = "Recording Support for This Station will be added soon";
				break;
			case 22:
				msg = "Station List Updated";
				break;
			case 23:
				msg = "Unable to Connect Server. Please try later";
				break;
			case 24:
				msg = "Fetching Recordings...";
				break;
			case 25:
				msg = "No strorage read permission or no recording found";
				break;
			case 35:
				msg = "Fetching...";
				break;
			case 36:
				msg = "Recording Started.";
				break;
			case 37:
				msg = "Advt ID issue";
				break;
			case 38:
				msg = "New Version Available";
				break;
		}

		Toast toast = Toast.makeText(MainActivity.instance , msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER,0,200);
		toast.show();
	}

	/**
	 * Turns a title into a file name. Semicolons become hyphens, path and shell characters plus
	 * '+', '%' and '#' are dropped, runs of spaces collapse to one, and the result is cut to 100
	 * characters. For example, "A;B  /C" gives "A-B C".
	 */
	public static String sanitizeFileName(String str) {
		StringBuilder sb = new StringBuilder("");
		int len = str.length();
		// Starts as a non-space so a leading space is kept. It is updated only for kept or
		// collapsed characters, so a dropped character between two spaces does not break a run: "a
		// / b" becomes "a b".
		char lchar = 'Z';	// Dummy charater

		for (int i = 0; i < len; i++) {
			char ch = str.charAt(i);
			switch (ch) {
				case ';':
					sb.append("-");
					break;
				case '<':
				case '>':
				case ':':
				case '?':
				case '*':
				case '|':
				case '\\':
				case '/':
				case '"':
				case '+':
					break;
				case '%':
				case '#':
					break;
				default:
					// Adjacent spaces should be removed
					if (lchar != ' ' || ch != ' ')
						sb.append(ch);
					lchar = ch;
					break;

			}

		}

		str = sb.toString();
		// The limit applies before RecBtnClicked appends ".mp3", so a full name ends up 104
		// characters long.
		if (str.length() > 100)
			str = str.substring(0, 100);

		return str;

	}

	/**
	 * Empties both lists and refreshes the adapter so the old rows disappear. It then reloads
	 * stations for selectedGenre with an empty filter and refreshes again. pageAdapter and db must
	 * already exist.
	 */
	public static void clearStationLists(MainActivity act) {
		tempList.clear();
		pageList.clear();
		pageAdapter.refresh();
		db.loadStations(selectedGenre, "");
		pageAdapter.refresh();
	}

	/**
	 * Drops the last four characters, the extension, to find a bundled drawable: "p995.png" looks
	 * up "p995". Names of five characters or fewer use "p995". When getIdentifier returns 0, the
	 * bitmap cached under the full name is used, else the app logo.
	 */
	public static void loadStationLogo(ImageView ImgVw, String fileName) {
		int drawID ;
		String imgName = fileName;	// imageCache is keyed by the full name
		int imgIndex = fileName.length();
		if(imgIndex>5) fileName = fileName.substring(0,imgIndex-4);
		else fileName = "p995" ; // Fallback Name

		drawID = instance.getResources().getIdentifier(fileName,"drawable",instance.getPackageName());
		if(drawID >0) {
			ImgVw.setImageResource(drawID);
		}
		else {
			Bitmap stationLogo = (Bitmap) activeActivity.imageCache.get(imgName);
			if (stationLogo != null) {
				ImgVw.setImageBitmap(stationLogo);
			} else {
				ImgVw.setImageResource(R.drawable.app_logo);
			}
		}
	}

	/**
	 * Builds a new Equalizer with priority 5 on the running player's audio session id.
	 * Construction failures are ignored, and the dialog opens even when no player exists.
	 */
	public void EquaBtnClicked(View v)	{
	// Attach the equalizer only if the audio player is running
	I_2 player = AudioPlaybackController.instance.exoPlayer;
	if(player !=null) {
		EqualizerController controller = eq;
		player.O();
		int sessionId = player.U;
		try {
			controller.equalizer = new Equalizer(5, sessionId);
		} catch (Exception e) {
		}
	}
	eq.showEqualizerDialog();
	}

	/**
	 * Matches the tapped text against Genre_Items by position. Entries 0, 1, 3 and 5 set
	 * selectedGenre and reload the list. Entries 2 and 4 need a network and fetch in the
	 * background. Entry 6 rates the app and entry 7 shares it. Text that matches nothing keeps the
	 * previous genre and reloads.
	 */
	public void GenreItmClicked(View view)
	{
		String SelStn = ((TextView) view.findViewById(R.id.item_text)).getText().toString().trim();
		final String[] genreitems = getResources().getStringArray(R.array.Genre_Items);

		if (SelStn.equals(genreitems[0])) {
			selectedGenre = 0;
		} else if (SelStn.equals(genreitems[1])) {
			selectedGenre = 1;
		} else if (SelStn.equals(genreitems[2])) {
			final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			// Only checks that an active network exists, not that it can reach the server.
			if (networkInfo == null) {
				showMessage(1); // Internet NOT Avialble
				return;
			}
			// A single-thread executor runs GenreFetchTask in mode 0. shutdown lets that one task
			// finish and then ends the thread. Entry 4 does the same with mode 1.
			ExecutorService pool = Executors.newSingleThreadExecutor();
			pool.execute(new GenreFetchTask(this, 0));
			pool.shutdown();
			return;
		} else if (SelStn.equals(genreitems[3])) {
			selectedGenre = 3;
		} else if (SelStn.equals(genreitems[4])) {
			final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo == null) {
				showMessage(1); // Internet NOT Avialble
				return;
			}

			ExecutorService pool = Executors.newSingleThreadExecutor();
			pool.execute(new GenreFetchTask(this, 1));
			pool.shutdown();
			return;
		} else if (SelStn.equals(genreitems[5])) {
			selectedGenre = 5;
		} else if (SelStn.equals(genreitems[6])) {
			showRateDialog();
			return;
		} else if (SelStn.equals(genreitems[7])) {
			shareApp();
			return;
		}

		//Label the Stations Tab
		tabLayout.e(1).c("STATIONS");

		// The list reloads on a new thread with the chosen genre and mode 2, so the UI thread is
		// not blocked.
		Thread thread = new Thread(new StationListLoader(selectedGenre, 2, this));
		thread.start();
	}

	public final void shareApp(){
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Digtal Punjabi Radio- Play and Record All Punjabi Radios in high-resolution");
		sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareString)+": \r\n"+ getString(R.string.shareURL));
		startActivity(Intent.createChooser(sendIntent, "Share via"));
	}
	/**
	 * NEW_TASK is added because the intent is built against the static instance, and NO_ANIMATION
	 * suppresses the transition.
	 */
	public final void openPlayer() {
		Intent intent = new Intent(instance, PlayerActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);

	}

	/**
	 * Lists audio files in recordingDir, sorts them with RecordingComparator mode 2, and looks
	 * only at the first 100 sorted positions. It appends to fileList and rowMarks without clearing
	 * them first.
	 */
	public final void loadRecordings() {    //Load MP3 File List inside recording folder
		File[] recordings = recordingDir.listFiles(new AudioFileFilter());
		Arrays.sort(recordings, new RecordingComparator(this, 2));
		String[] x = new String[recordings.length];
		for (int i = 0, numfiles = recordings.length; i < numfiles && i < 100; i++) {
			// Files of 200 bytes or less are skipped but still use up one of the 100 positions.
			// Each kept file adds a "1" to rowMarks and an unselected item whose subtitle is its
			// modification time.
			if (recordings[i].length() > 200) {    // Skip near-empty files
				rowMarks.add("1");
				long lastModTime = recordings[i].lastModified();
				Date date = new Date(lastModTime);
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
				String dateText = dateFormat.format(date);
				String title = recordings[i].getName();
				MediaItem mediaItem = new MediaItem();
				mediaItem.url = "";
				mediaItem.title = title;
				mediaItem.subtitle = dateText;
				mediaItem.detail = " ";
				mediaItem.favorite = false;
				fileList.add(mediaItem);
			}
		}
	}

	public void OnClick_View(View view) {
		if (view == null) {
			return;
		}
		view.getId();
	}

	/**
	 * The equalizer button rebinds the equalizer to the shared audio session id. The play/pause
	 * button toggles according to isPlaying. Any other view opens the player screen.
	 */
	public void onClickView(View view) {
		if (view == null) {
			return;
		}
		int id = view.getId();
		if (id == R.id.equalizerBtn) {
			try {
				EqualizerController controller = eq;
				int sessionId = AudioPlaybackController.audioSessionId;
				try {
					Equalizer previous = controller.equalizer;
					controller.equalizer = new Equalizer(5, sessionId);
					// The old equalizer is released only after the new one is built, so if
					// construction throws, the old one stays attached.
					if (previous != null) previous.release();
				} catch (Exception e) {
				}
				Log.d("EQL", " Audio ID : " + AudioPlaybackController.audioSessionId);
			} catch (Exception exc) {
				exc.getMessage();
				// 99 has no case in showMessage, so the toast reads "Msg Code: 99".
				showMessage(99);
			}
			eq.showEqualizerDialog();
		} else if (id == R.id.playPauseBtn) {
			if (isPlaying) {
				mediaHelper.getControls().pause();
			} else {
				mediaHelper.getControls().play();
			}
		} else {
			openPlayer();
		}
	}

	/**
	 * Toggles recording. It checks permission first and routes special station ids, then either
	 * opens a new MP3 file under recordingDir or closes the current one. view is never read, so
	 * onRequestPermissionsResult can call it with null.
	 */
	public void RecBtnClicked(View view)
	{
		if (hasStoragePermission == false) {
			showPermissionDialog();
			return;
		}

		// The specific ids must be tested before the generic "9999" check below, because "99997"
		// and "99992" also contain "9999" and would otherwise start a download.
		if (currentMedia.id.contains("989898"))
		{
			return;
		}
		if (currentMedia.id.contains("99997"))
		{
			return;
		}
		if (currentMedia.id.contains("99992"))
		{
			return;
		}
		// These stations are downloaded instead of recorded
		if (currentMedia.id.contains("9999"))
		{
			new FileDownloader().execute();
			return;
		}
		if (isRecording == false) {    //=== Start Recording HERE
			if (hasStoragePermission == false) {
				showPermissionDialog();
				return;
			}
			// If the folder is missing and cannot be created, a message bar shows the path and the
			// method returns with isRecording still false.
			if (recordingDir.exists() == false) {
				if (recordingDir.mkdir() == false)    //Create folder if does not exist
				{
					View candidate = findViewById(android.R.id.content);
					String tst = "Unable Write to :" + recordingDir.getAbsolutePath() ;
					int[] attrs = MessageBar.THEME_ATTRS;

					// Find a CoordinatorLayout or the content frame, else the outermost FrameLayout
					ViewGroup parent = null;
					// Walks up from the content view. It stops at the first CoordinatorLayout or
					// at the FrameLayout with the content id, and otherwise remembers the
					// outermost FrameLayout seen, which is used when the walk reaches the root.
					do {
						if (candidate instanceof CoordinatorLayout) {
							parent = (ViewGroup) candidate;
							break;
						}
						if (candidate instanceof FrameLayout) {
							if (candidate.getId() == android.R.id.content) {
								parent = (ViewGroup) candidate;
								break;
							}
							parent = (ViewGroup) candidate;
						}
						if (candidate != null) {
							ViewParent viewParent = candidate.getParent();
							candidate = viewParent instanceof View ? (View) viewParent : null;
						}
					} while (candidate != null);
					if (parent == null) {
						throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
					}

					Context context = parent.getContext();
					LayoutInflater inflater = LayoutInflater.from(context);
					TypedArray array = context.obtainStyledAttributes(MessageBar.THEME_ATTRS);
					// When both theme attributes resolve, the material snackbar layout is
					// inflated, otherwise the design layout.
					int layoutId = array.getResourceId(0, -1);
					int layoutId1 = array.getResourceId(1, -1);
					array.recycle();
					SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(layoutId != -1
						&& layoutId1 != -1 ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parent, false);
					MessageBar bar = new MessageBar(context, parent, content, content);
					((SnackbarContentLayout) bar.view.getChildAt(0)).getMessageView().setText(tst);
					bar.duration = 0;
					View actionView = ((SnackbarContentLayout) bar.view.getChildAt(0)).getActionView();
					TextUtils.isEmpty("Action");
					// Hides the action view and marks the bar as having no action, so the timeout
					// calculation below uses the no-action case.
					actionView.setVisibility(View.GONE);
					actionView.setOnClickListener(null);
					bar.hasAction = false;

					// Queue the message bar with its display time
					MessageBarManager manager = MessageBarManager.getInstance();
					int duration = bar.duration;
					int timeout = -2;
					// A duration of -2 passes through unchanged. Otherwise, on API 29 and above,
					// the accessibility service may lengthen the timeout; with no action the flags
					// are 3.
					if (duration != -2) {
						AccessibilityManager accessibility = bar.accessibilityManager;
						if (Build.VERSION.SDK_INT >= 29) {
							// Icons and text, plus controls when there is an action
							timeout = accessibility.getRecommendedTimeoutMillis(duration, (bar.hasAction ? 4 : 0) | 3);
						} else {
							timeout = bar.hasAction && accessibility.isTouchExplorationEnabled() ? -2 : duration;
						}
					}
					MessageBarCallback callback = bar.managerCallback;
					// Under the manager lock, a bar that is already current gets its new timeout
					// and its pending timeout messages are rescheduled. Otherwise it becomes the
					// next record, reusing a queued record for the same callback. The next bar
					// shows at once when nothing is current or the current one cannot be
					// cancelled.
					synchronized (manager.lock) {
						if (manager.isCurrent(callback)) {
							MessageBarRecord active = manager.currentRecord;
							active.duration = timeout;
							manager.handler.removeCallbacksAndMessages(active);
							manager.scheduleTimeout(manager.currentRecord);
						} else {
							MessageBarRecord next = manager.nextRecord;
							if (next != null && callback != null && next.callback.get() == callback) {
								manager.nextRecord.duration = timeout;
							} else {
								manager.nextRecord = new MessageBarRecord(timeout, callback);
							}
							MessageBarRecord active = manager.currentRecord;
							if (active == null || !manager.cancel(active, 4)) {
								manager.currentRecord = null;
								manager.showNext();
							}
						}
					}

					return;
				}
			}

			// Stations of file type 4 are downloaded with FileDownloader instead of being
			// recorded.
			if (currentMedia.fileType == 4) {
				new FileDownloader().execute();
				return;
			}

			try {

				// The name is the station title followed by the formatted time: a leading space,
				// two-digit year, month and day, and a 24-hour time with no colon.
				boolean useTitle = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("SAVETITLE", false);
				String folderName = "";
				SimpleDateFormat sdf = new SimpleDateFormat(" yy-MM-dd HHmm");
				String currentDateTime = sdf.format(new Date());
				folderName = currentMedia.title + currentDateTime; // Default File NAme

				// The SAVETITLE option takes effect only when pageHandler.z() is longer than two
				// characters. The next three lines reset the name for file types 1 to 3, so it
				// applies only to other types.
				if (useTitle == true && pageHandler.z().length()>2) folderName = pageHandler.z(); // Title Available
				if (currentMedia.fileType == 1) folderName = currentMedia.title + currentDateTime;
				if (currentMedia.fileType == 2) folderName = currentMedia.title + currentDateTime;
				if (currentMedia.fileType == 3) folderName = currentMedia.title + currentDateTime;

				// The same title within the same minute gives the same name, and opening a
				// FileOutputStream on it truncates the earlier recording.
				File newFile = new File(recordingDir, sanitizeFileName(folderName) + ".mp3");
				recFOS = new FileOutputStream(newFile);

				ImageView recordBtn = (ImageView) findViewById(R.id.recordBtn);
				// Reached only after the stream opened. If opening throws, the flag stays false
				// and only the storage toast appears.
				isRecording = true;
				canRecord=true;
				if (PlayerActivity.instance != null)    // If player is running, refresh its recording state
					PlayerActivity.instance.refreshRecordingState();
			}
			catch (Exception e) {
				Toast.makeText(instance, "Unable to Record: Insufficient storage", Toast.LENGTH_SHORT).show();
			}
			return;
		}

		//======= STOP Recording Here
		isRecording = false; //Will be completed on next audio packet
		// Both sleeps block the calling thread, which is the UI thread for a button tap, for about
		// 200 ms in total. A failure to close is ignored, and the player screen is still
		// refreshed.
		try {
			final int delay = 100;
			Thread.sleep(delay); // Delay of 100ms
			recFOS.close();  // Close current file
			Thread.sleep(delay);

		} catch (Exception exc) {
		}
		if (PlayerActivity.instance != null)    // If player is running, refresh its recording state
			PlayerActivity.instance.refreshRecordingState();

	} //Recording - End

	/**
	 * "Yes" hands off to DialogButtonListener mode 2 and "No" to mode 1.
	 */
	public final void showPermissionDialog() {
		DialogBuilder builder = new DialogBuilder(MainActivity.this);
		builder.params.iconId = android.R.drawable.ic_dialog_alert;
		builder.setTitle("Permissions Required")
			.params.message = "Storage permissions (Media and Files) are required to save MP3 files. Grant now?";
		builder.setPositiveButton("Yes", new DialogButtonListener(this, 2))
			.setNegativeButton("No", new DialogButtonListener(this, 1))
			.create().show();
	}

	/**
	 * Sends the position through skipToQueueItem, with -5 sent first. playStation uses the same
	 * two-call pattern with -1 as its first id.
	 */
	public final void seekTo(int secs) {
		mediaHelper.getControls().skipToQueueItem(-5L); // Seek fails if taken directly as milli
		mediaHelper.getControls().skipToQueueItem(secs);
	}

	/**
	 * Blocked while recording (message 2) so the open file is not fed by another station.
	 */
	public final void playStation(int index) {
		if (isRecording) {
			showMessage(2);
			return;
		}
		mediaHelper.getControls().skipToQueueItem(-1L);
		mediaHelper.getControls().skipToQueueItem(index);
	}


	@Override
	public final void onBackPressed() {
		// The first Back press leaves multi-select mode. It hides the share and delete items and
		// redraws the recording list without leaving the screen.
		if (longClicked == true){    // Leave multi-select mode first
			MenuItem menuItem = optionsMenu.findItem(R.id.menu_share);
			MenuItem menuItem1 = optionsMenu.findItem(R.id.menu_delete);
			menuItem.setVisible(false);
			menuItem1.setVisible(false);
			longClicked = false;
			fileAdapter.refresh();
			return;
		}
		// When stopped, or when confirmation is off, the task moves to the background instead of
		// finishing, so playback state and static fields survive.
		if (isPlaying == false || confirmExit==false) {    //Play mode is Stopped
			moveTaskToBack(true);
			return;
		}
		DialogBuilder builder = new DialogBuilder(MainActivity.this);
		builder.params.iconId = android.R.drawable.ic_dialog_alert;
		builder.setTitle("Exit")
			.params.message = "Are you sure to exit?";
		// "Exit" goes to DialogButtonListener mode 4 and "Send Background" to mode 3.
		builder.setPositiveButton("Exit", new DialogButtonListener(this, 4))
			.setNegativeButton("Send Background", new DialogButtonListener(this, 3))
			.create().show();
	}


	// Sets up the toolbar, tabs, media connection, station database and equalizer
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applied after super.onCreate but before setContentView, so the views inflated from
		// layout_main take the dark theme.
		setTheme(R.style.AppTheme_Dark);
		MainActivity.instance = this;	//Static initialized when Created
		activeActivity = this;
		setContentView(R.layout.layout_main);

		//Get Screen WxH
		DisplayMetrics dispDm = getResources().getDisplayMetrics();
		screenWidth = dispDm.widthPixels;    // Screen Width
		screenHeight = dispDm.heightPixels;    // Screen Height

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);	//Receive Toolbar component pointer

		// Use the toolbar as the action bar
		ActivityDelegate delegate = (ActivityDelegate) getDelegate();
		// Installs the toolbar as the action bar by hand. It refuses if the window decor already
		// supplies one, destroys any previous bar, wraps the toolbar with the activity title,
		// routes menu callbacks to it, and rebuilds the menu.
		if (delegate.host instanceof Activity) {
			delegate.initWindow();
			ActionBarBase actionBar = delegate.actionBar;
			if (actionBar instanceof DecorActionBar) {
				throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
			}
			delegate.menuInflater = null;
			if (actionBar != null) {
				actionBar.destroy();
			}
			delegate.actionBar = null;
			if (toolbar != null) {
				Object host = delegate.host;
				ToolbarAppBar toolbarBar = new ToolbarAppBar(toolbar,
					host instanceof Activity ? ((Activity) host).getTitle() : delegate.title, delegate.windowCallback);
				delegate.actionBar = toolbarBar;
				delegate.windowCallback.actionBarCallback = toolbarBar.menuCallback;
				toolbar.setBackInvokedCallbackEnabled(true);
			} else {
				delegate.windowCallback.actionBarCallback = null;
			}
			delegate.invalidateMenu();
		}

		String distriName = getPackageName();

		ContextHolder contextHolder = new ContextHolder(this);
		mediaHelper = contextHolder;

		{
			// The relay is registered before the browser connects. If a controller already exists,
			// its current metadata and playback state are pushed in now, so the bottom bar does
			// not wait for the next change.
			MediaCallbackRelay mediaSession = new MediaCallbackRelay(this);
			contextHolder.callbacks.add(mediaSession);

			//Fill mediaSession with current PlayerSeaseion Data if ready
			u_2 controller = contextHolder.controller;
			if (controller != null) {
				MediaMetadataCompat metadata = ((android.support.v4.media.session.j_2) controller.h).c();
				if (metadata != null) {
					mediaSession.onMetadataChanged(metadata);
				}
				PlaybackStateCompat pbs = ((android.support.v4.media.session.j_2) contextHolder.controller.h).b();
				if (pbs != null) {
					mediaSession.onPlaybackStateChanged(pbs);
				}
			}
		}

		// Create an adapter that knows which fragment should be shown on each page
		pagerAdapter =  new StationPagerAdapter(fragmentController.getFragmentManager());

		// Find the view pager that will allow the user to swipe between fragments
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
		// Set the adapter onto the view pager
		viewPager.setAdapter(pagerAdapter);
		// Find the tab layout that shows the tabs
		tabLayout = (TabLayout) findViewById(R.id.tabs);
		// Connect the tab layout with the view pager
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.e(0).b(R.layout.tab_dual);

		tabLayout.e(selectedTab).a(); // Select the current tab

		// Divide equal width of the tabs
		View child = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(0);
		// Halves the layout weight of the first child inside the tab layout's first child. For
		// example, 1.0 becomes 0.5, so it takes a smaller share of the row than siblings whose
		// weight is unchanged.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
		lp.weight /= 2.0f;
		child.setLayoutParams(lp);

		// Register the page change listener
		PageChangeListener tabListener = this.pageChangeListener;
		if (viewPager.W == null) {
			viewPager.W = new ArrayList<>();
		}
		viewPager.W.add(tabListener);

		playPauseBtn = (ImageButton) findViewById(R.id.playPauseBtn);
		tv_BarTitle  = (TextView) findViewById(R.id.tv_sbTtl);
		tv_BarSubTitle  = (TextView) findViewById(R.id.tv_sbSubTtl);
		iv_BarIcon = (ImageView) findViewById(R.id.iv_sbIcon);

		int sdkInt = H_2.a;
		String versionName = "?";
		// If the package lookup fails, versionName stays "?" and the agent string still gets
		// built.
		try {
			versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		// The agent string combines the app version and the Android release, and is kept static
		// for other classes to read.
		AgentStr = "myTuner/" + versionName + " (Linux;Android "
			+ Build.VERSION.RELEASE + ") ExoPlayerLib/2.18.5";

		// ------- Station List Loading --------------
		if (db == null) {
			// db is static, so it is built once per process and reused when the activity is
			// recreated. It opens "rsdb.db" with version 2021.
			MainActivity act = instance;
			StationDatabase database = new StationDatabase(act, "rsdb.db", null, 2021);
			database.updating = false;
			database.context = act;
			db = database;
		}

		if (currentMedia == null) {
			// The last default station id comes from preferences, falling back to "100" on first
			// run.
			String str = PreferenceManager.getDefaultSharedPreferences(instance).getString("DFLT_MEDIA", "100");
			currentMedia = db.getStation(str, true);
		}

		// Built once per process. Five band levels are read from B1 to B5 (default 0), the enabled
		// flag from EQ, and the level range is fixed to 0 to 100 until the equalizer is attached.
		if (eq == null) {
			EqualizerController controller = new EqualizerController();
			controller.equalizer = null;
			int[] bandLevels = new int[5];
			controller.bandLevels = bandLevels;
			controller.enabled = false;
			controller.bandProgress = 0;
			controller.minBandLevel = 0;
			controller.maxBandLevel = 100;
			controller.bandBars = new SeekBar[5];
			controller.freqLabels = new TextView[5];
			controller.levelLabels = new TextView[5];
			controller.bandCount = 0;
			SharedPreferences prfs = PreferenceManager.getDefaultSharedPreferences(instance);
			controller.enabled = prfs.getBoolean("EQ", false);
			bandLevels[0] = prfs.getInt("B1", 0);
			bandLevels[1] = prfs.getInt("B2", 0);
			bandLevels[2] = prfs.getInt("B3", 0);
			bandLevels[3] = prfs.getInt("B4", 0);
			bandLevels[4] = prfs.getInt("B5", 0);
			controller.audioManager = (AudioManager) activeActivity.getSystemService(AUDIO_SERVICE);
			eq = controller;
		}

		// Bitmap cache for reading StationImages
		imageCache = new BitmapCache(memoryCacheSize);

		AudienceNetworkAds.initialize(this);

		// The startup task starts last, after db, eq, the cache and contentUrl exist, and runs off
		// the UI thread.
		contentUrl = getContentUrl();
		loadInterstitialAd();

		new Thread(new StartupTask(this, 2)).start();
	}

	@Override
	public final void onStart() {
		// onStart and onResume both connect only while browser is null, so whichever runs second
		// does nothing.
		super.onStart();
		MediaBrowserHelper helper = mediaHelper;
		if (helper.browser == null) {	// Connect to the media browser service once
			Class serviceClass = helper.serviceClass;
			Context context = helper.context;
			ComponentName name = new ComponentName(context, serviceClass);
			BrowserConnectionCallback callback = helper.connectionCallback;
			android.support.v4.media.q_2 browser = helper.browser = new android.support.v4.media.q_2(context, name, callback);
			Log.d("MediaBrowserCompat", "Connecting to a MediaBrowserService.");
			browser.a.b.connect();
		}
	}

	@Override
	public final void onResume() {
		// Called whenever Activity is resumed from Pause
		super.onResume();
		MediaBrowserHelper helper = mediaHelper;
		if (helper.browser == null) {	// Connect to the media browser service once
			Class serviceClass = helper.serviceClass;
			Context context = helper.context;
			ComponentName name = new ComponentName(context, serviceClass);
			BrowserConnectionCallback callback = helper.connectionCallback;
			android.support.v4.media.q_2 browser = helper.browser = new android.support.v4.media.q_2(context, name, callback);
			Log.d("MediaBrowserCompat", "Connecting to a MediaBrowserService.");
			browser.a.b.connect();
		}
	}

	@Override
	public final void onStop() {
		super.onStop();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * The menu is kept in the static optionsMenu so that onBackPressed can hide the share and
	 * delete items. Search queries go to PurchaseHandler.
	 */
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) { //Create Options Menu
		getMenuInflater().inflate(R.menu.menu_main, menu);
		super.onCreateOptionsMenu(menu);
		optionsMenu = menu;
		searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
		searchView.setOnQueryTextListener(new PurchaseHandler(this));

		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (item.getItemId() == R.id.menu_mnu_share) {
			shareApp();
			return true;
		}

		if (id == R.id.menu_settings) {
			Intent settingsActivity = new Intent(this,Settings.class);
			startActivity(settingsActivity);
			return true;
		}

		if (item.getItemId() == R.id.mnu_help_user_guid) {
			Intent uriIntent = new Intent(instance, UserGuide.class);
			startActivity(uriIntent);
			return true;
		}

		// There is no return here, so after switching to tab 1 control falls through the remaining
		// checks to super.onOptionsItemSelected.
		if (item.getItemId() == R.id.menu_search) {
			tabLayout.e(1).a(); // Select Stations Tab
		}

		if (item.getItemId() == R.id.menu_link) {	// Open the link from resources
			String link = getString(R.string.about_url);
			Intent viewIntent = new Intent(Intent.ACTION_VIEW);
			viewIntent.setData(Uri.parse(link));
			startActivity(viewIntent);
			return true;
		}

		// Builds purchase flow parameters around the single stored skuDetails. Any exception from
		// building or launching the flow is swallowed, and true is returned either way.
		if (item.getItemId() == R.id.menu_pro) {	// Start the purchase flow
			try {
				FlowParamsBuilder flowBuilder = new FlowParamsBuilder();
				UpdateParams updateParams = new UpdateParams();
				updateParams.replaceMode = 0;
				updateParams.prorationMode = 0;
				updateParams.valid = true;
				flowBuilder.updateParams = updateParams;
				SkuDetails details = skuDetails;
				ArrayList skuList = new ArrayList<>();
				skuList.add(details);
				flowBuilder.skuList = skuList;
				FlowParams flowParams = flowBuilder.build();
				billingClient.launchFlow(this, flowParams);
			} catch (Exception exc) {
			}
			return true;
		}

		if (item.getItemId() == R.id.menu_timer) {
			new ConfirmDialog(instance).show();
			return true;
		}

		if (item.getItemId() == R.id.mnu_promotion) {
			showSettingsPopup();
			return true;
		}

		// Counts selected recordings. With at least one, a YES/NO confirmation is shown (listener
		// modes 7 and 8), otherwise an OK-only notice.
		if (item.getItemId() == R.id.menu_delete) {
			DialogBuilder builder = new DialogBuilder(MainActivity.this);
			int argCnt=0 ;
			for (int i = 0; i < fileList.size(); i++) {
				if (((MediaItem) fileList.get(i)).favorite) {
					argCnt++;
				}
			}

			DialogParams dialog = builder.params;
			if (argCnt > 0) {
				dialog.message = "Are you sure to delete?";
				builder.setPositiveButton("YES", new DialogButtonListener(this, 7))
					.setNegativeButton("NO", new DialogButtonListener(this, 8));
			} else {
				dialog.message = "No File Selected";
				builder.setPositiveButton("OK", new DialogButtonListener(this, 0));
			}
			builder.create().show();

			return true;
		}

		if (item.getItemId() == R.id.menu_share) {
			int argCnt=0 ;
			for (int i = 0; i < fileList.size(); i++) {
				if (((MediaItem) fileList.get(i)).favorite)
					argCnt++;
			}
			// Each selected recording becomes a content URI, and all of them are sent in one
			// ACTION_SEND_MULTIPLE chooser with read permission granted. Nothing happens when no
			// recording is selected.
			if (argCnt > 0) { // At least one file selected
				ArrayList files = new ArrayList<Uri>();
				Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
				shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				for (int j = 0; j < fileList.size(); j++) {
					if (((MediaItem) fileList.get(j)).favorite) {
						File file = new File(recordingDir, ((MediaItem) fileList.get(j)).title); // Add original file

						// Build the content URI under the best matching provider root
						FileRootStrategy strategy = FileProvider.a(instance, getString(R.string.file_pro_auth_id));
						String canonicalPath;
						try {
							canonicalPath = file.getCanonicalPath();
						} catch (IOException e) {
							throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
						}
						Map.Entry bestRoot = null;
						// Picks the configured root whose path is the longest prefix of the file's
						// canonical path, so a nested root wins over its parent.
						for (Object entry : strategy.roots.entrySet()) {
							Map.Entry root = (Map.Entry) entry;
							String rootPath = ((File) root.getValue()).getPath();
							if (canonicalPath.startsWith(rootPath) && (bestRoot == null
								|| rootPath.length() > ((File) bestRoot.getValue()).getPath().length())) {
								bestRoot = root;
							}
						}
						if (bestRoot == null) {
							throw new IllegalArgumentException("Failed to find configured root that contains " + canonicalPath);
						}
						String rootPath = ((File) bestRoot.getValue()).getPath();
						// Skips the separator after the root. With root key "rec" at "/sdcard" and
						// file "/sdcard/DigitalPunjabiRadio/a.mp3", the relative path is
						// "DigitalPunjabiRadio/a.mp3" and the URI path is
						// "rec/DigitalPunjabiRadio/a.mp3".
						int start = rootPath.length();
						if (!rootPath.endsWith("/")) {
							start++;
						}
						String relativePath = canonicalPath.substring(start);
						// The key is fully encoded, while the relative path keeps its "/"
						// separators unencoded.
						String encodedPath = Uri.encode((String) bestRoot.getKey()) + "/" + Uri.encode(relativePath, "/");
						Uri uri = new Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build();

						files.add(uri);

					}
				}

				shareIntent.setType("audio/mpeg");
				shareIntent.putExtra(Intent.EXTRA_STREAM, files);
				startActivity(Intent.createChooser(shareIntent, "Share via"));

			}

			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public final void showRateDialog() {
		View layoutView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
			.inflate(R.layout.layout_rate_with_stars, null);
		DisplayMetrics metrics = MainActivity.instance.getResources().getDisplayMetrics();
		// Converts 300 by 400 dp to pixels, with +0.5 rounding before the int cast. At density 2.0
		// that gives 600 by 800.
		float w = 300 * metrics.density +.5f;
		float h = 400 * metrics.density +.5f;
		popupWindow = new PopupWindow(layoutView, (int)w, (int)h, true);

		Button btnRate = (Button) layoutView.findViewById(R.id.btnRate);
		Button btnClose = (Button) layoutView.findViewById(R.id.btnClose);
		btnRate.setOnClickListener(new DialogClickListener(this,3));
		btnClose.setOnClickListener(new DialogClickListener(this,4));
		rateDialogShown = false;
		// commit writes AskForRate as "N" synchronously, before the popup appears.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance).edit();
		editor.putString("AskForRate","N");
		editor.commit();
		popupWindow.showAtLocation(layoutView, Gravity.CENTER, 0, 0);
	}

	/**
	 * Reads the duration metadata in milliseconds and formats it as hh:mm:ss. For example, 3725000
	 * ms is 3725 s, which gives 62 min and 5 s, then 1 h and 2 min: "01:02:05". Any failure,
	 * including missing metadata, returns "00:00:00", and hours of 10 or more are not padded.
	 */
	public final String formatDuration(String mediaURI) { //Retrieves the media file's duration
		long fileDuration = 0;
		String strDuration = "00:00:00";
		long millis=0;
		int seconds,minutes,hrs;
		try
		{
			Uri fileUri = Uri.parse(mediaURI);
			MediaMetadataRetriever retriver = new MediaMetadataRetriever();
			retriver.setDataSource(this, fileUri);
			String fileDurStr = retriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			retriver.release();
			fileDuration = Integer.parseInt(fileDurStr) ; // in milli secs
			millis  = fileDuration / 1000; //Seconds
			minutes  = (int)millis/60;
			seconds= (int)millis%60;
			hrs = minutes/60;
			minutes = minutes%60;
			strDuration = (hrs<10?"0":"")+hrs+(minutes<10?":0":":")+minutes+(seconds<10?":0":":")+seconds;
		}
		catch (Exception exc)
		{
		}
		return  strDuration;
	}

	/**
	 * Fetches an image and four text lines over the network on the calling thread, so it must run
	 * off the main thread. Only the popup display is posted to the UI thread.
	 */
	public final void showPromoPopup() {

		SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance);
		SimpleDateFormat sdfDate = new SimpleDateFormat("yyMMdd");
		String strCurDateTime = sdfDate.format(new Date());
		// An unset D01 also defaults to today, so the popup appears only when D01 holds a
		// different stored value.
		if(sPref.getString("D01",strCurDateTime).equals(strCurDateTime)) return;

		String fie = getDir(0)+"p01"+".jpg";
		Bitmap bmImg = null;
		String msgtxt;
		String shareUrl;
		BitmapDrawable background = null;
		String checkOutText,noMoreText;

		try
		{
			URL url = new URL(fie);
			InputStream in=url.openStream();
			bmImg = BitmapFactory.decodeStream(in);
			background = new BitmapDrawable(getResources(), bmImg);

			url = new URL(getDir(0)+"msg1"+".txt");
			BufferedReader urlRead = new BufferedReader( new InputStreamReader(url.openStream()));

			// The four lines are, in order, the check-out label, the text given to the check-out
			// listener, the no-more label, and the URL given to the no-more listener. A missing
			// line leaves null.
			checkOutText = urlRead.readLine();
			msgtxt = urlRead.readLine();
			noMoreText = urlRead.readLine();
			shareUrl = urlRead.readLine();
			urlRead.close();
			in.close();
			// Any failure or undecodable image leaves without showing a popup.
			if (bmImg == null) return;
		}
		catch (Exception exc){ return;}

		View layoutView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
			.inflate(R.layout.layout_promotion, null);
		DisplayMetrics dispDm = MainActivity.instance.getResources().getDisplayMetrics();
		screenWidth = dispDm.widthPixels;
		screenHeight = dispDm.heightPixels;

		Button btnNo = (Button) layoutView.findViewById(R.id.btnNo);
		Button btnCheckOut = (Button) layoutView.findViewById(R.id.btnCheckOut);
		Button btnNoMore = (Button) layoutView.findViewById(R.id.btnNoMore);
		btnNo.setOnClickListener(new DialogClickListener(this,2));
		btnCheckOut.setText(checkOutText);
		btnCheckOut.setOnClickListener(new LinkShareClickListener(this, msgtxt,0));
		btnNoMore.setText(noMoreText);
		btnNoMore.setOnClickListener(new LinkShareClickListener(this, shareUrl,1));

		// Fills the whole screen with a transparent window background, so the downloaded image,
		// set as the layout background, is what shows.
		popupWindow = new PopupWindow(layoutView, screenWidth, screenHeight, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(
			android.graphics.Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);
		layoutView.setBackground(background);
		runOnUiThread(new android.support.v4.media.j_2(this, 17, layoutView));
	}

	/**
	 * Shows a full-screen popup that closes on outside touch. Its start button hands off to
	 * DialogClickListener mode 1.
	 */
	public final void showSettingsPopup()
	{
		View layoutView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
			.inflate(R.layout.layout_setting_pop, null);
		DisplayMetrics dispDm = MainActivity.instance.getResources().getDisplayMetrics();
		screenWidth = dispDm.widthPixels;    // Screen Width
		screenHeight = dispDm.heightPixels;    // Screen Height
		popupWindow = new PopupWindow(layoutView, screenWidth , screenHeight, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(
			android.graphics.Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);

		Button btnStart = (Button) layoutView.findViewById(R.id.btnStart);
		btnStart.setOnClickListener(new DialogClickListener(this,1));
		popupWindow.showAtLocation(layoutView, Gravity.CENTER, 0, 0);
	}

	/**
	 * AdListener receives the load callbacks for this activity, and interstitialAd keeps the
	 * loaded ad for later display.
	 */
	public final void loadInterstitialAd(){
		interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
		// Set listeners for the Interstitial Ad
		AdListener listener = new AdListener(this);
		// Load a new interstitial ad
		interstitialAd.loadAd(
			interstitialAd.buildLoadAdConfig()
				.withAdListener(listener)
				.build());
	}

	/**
	 * Acts only on result code 0 with a non-null list, and skips purchases that are not in the
	 * PURCHASED state. Each completed purchase sets the flag, stores ISPRO as 2, and posts a
	 * restart message, so two completed purchases post it twice.
	 */
	public final void onPurchaseResult(BillingOutcome result, List purchases) {
		if (result.code == 0 && purchases != null) {
			for (Purchase purchase : (List<Purchase>) purchases) {
				if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
					continue;
				}
				isProPurchased = true;
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(instance).edit();
				editor.putInt("ISPRO", 2);
				editor.commit();
				runOnUiThread(new android.support.v4.media.j_2(this, 16,
					"Purchase Successful, please close & reopen App"));
			}
		}
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Acts only on request 8977 with the first permission granted. It creates the
		// DigitalPunjabiRadio folder at the root of external storage.
		if (requestCode == 8977 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			hasStoragePermission = true;
			recordingDir = new File(Environment.getExternalStorageDirectory(), "DigitalPunjabiRadio");
			if (!recordingDir.exists()) {
				recordingDir.mkdir();
			}
			try {
				Thread.sleep(200);
			} catch (Exception exc) {
			}
			// Replays the record tap after a 200 ms pause. With isRecording false this starts a
			// recording, then the player screen opens.
			RecBtnClicked(null);
			openPlayer();
		}
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
	}

}
