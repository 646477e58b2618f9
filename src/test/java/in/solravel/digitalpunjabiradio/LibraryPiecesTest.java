/*
 * Exercises small library classes directly, calling them as the app's own code does, and checks
 * what they return or report. The Enclosed runner runs the two nested classes separately: Plain
 * runs on the plain JVM for the exception messages, and OnAndroid runs under Robolectric for code
 * that needs Android types such as TextPaint, SharedPreferences, a main Looper or a live activity.
 * The bidi constants at the top serve both direction tests, and the sign-in test clears the
 * SignInPrefs singleton first so its lookup starts from nothing.
 */
package in.solravel.digitalpunjabiradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.window.BackEvent;

import androidx.activity.BackEventCompat;
import androidx.activity.ComponentActivity;
import androidx.activity.d_2;
import androidx.activity.ActivityResultStateProvider;
import androidx.activity.ReportFullyDrawnAction;
import androidx.activity.i_2;
import androidx.activity.ReportFullyDrawnExecutorImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics.AnalyticsListener;
import analytics.EventCollector;
import analytics.EventTime;
import app.gms.api.MissingFeatureException;
import app.main.StartupTask;
import app.gms.api.StatusException;
import app.gms.api.StatusFailure;
import app.playback.ControlTask;
import app.playback.PlaybackParams;
import app.playback.PlayerHolder;
import app.signin.SignInPrefs;
import com.google.android.gms.common.api.Status;
import engine.PlayerBridge;
import events.EventData;
import text.bidi.BidiFormatter;
import text.bidi.TextLayoutParams;

/** The library pieces of the first commit, called as their users call them. */
@RunWith(Enclosed.class)
public class LibraryPiecesTest {
	/**
	 * Unicode directional controls by their standard code points: the left-to-right and
	 * right-to-left marks, the left-to-right and right-to-left embeddings, and PDF, which closes
	 * an embedding.
	 */
	private static final String LRM = "\u200e", RLM = "\u200f", LRE = "\u202a", RLE = "\u202b", PDF = "\u202c";
	/**
	 * Four strong right-to-left letters, used as the opposite-direction text in the bidi tests.
	 */
	private static final String HEBREW = "\u05e9\u05dc\u05d5\u05dd";

	/** No Android needed. */
	public static class Plain {
		/**
		 * Messages are the status code, a colon and a space, then the status message; a null
		 * message leaves nothing after the space, and a null feature name is concatenated as the
		 * text null.
		 */
		@Test
		public void gmsApi_exceptionMessages() {
			assertEquals("7: network", new StatusException(new Status(7, "network")).getMessage());
			StatusFailure failure = new StatusFailure(new Status(8, null));
			assertEquals("8: ", failure.getMessage());
			assertEquals(8, failure.status.g);
			assertEquals("Missing null", new MissingFeatureException(null).getMessage());
		}
	}

	/**
	 * Robolectric supplies the framework classes, the main Looper and the activities these tests
	 * need.
	 */
	@RunWith(RobolectricTestRunner.class)
	public static class OnAndroid {
		/**
		 * A left-to-right formatter wraps right-to-left text in RLE ... PDF with an LRM on each
		 * side, and the right-to-left formatter mirrors this with LRE and RLM; text already in the
		 * formatter's direction comes back unchanged.
		 */
		@Test
		public void bidiFormatter_wrapsOppositeDirectionText() {
			BidiFormatter ltr = BidiFormatter.LTR_INSTANCE, rtl = BidiFormatter.RTL_INSTANCE;
			H.i_2 firstStrong = H.j_2.c;
			assertEquals(LRM + RLE + HEBREW + PDF + LRM, ltr.unicodeWrap(HEBREW, firstStrong).toString());
			assertEquals("abc", ltr.unicodeWrap("abc", firstStrong).toString());
			// Text that starts left-to-right gets no embedding, only a trailing LRM, because it
			// ends in right-to-left letters.
			assertEquals("abc " + HEBREW + LRM, ltr.unicodeWrap("abc " + HEBREW, firstStrong).toString());
			assertEquals(RLM + LRE + "abc" + PDF + RLM, rtl.unicodeWrap("abc", firstStrong).toString());
			assertEquals(HEBREW, rtl.unicodeWrap(HEBREW, firstStrong).toString());
			assertNull(ltr.unicodeWrap(null, firstStrong));
			// An argument of 4 reaches past the three characters of abc and is rejected.
			assertThrows(IllegalArgumentException.class, () -> firstStrong.isRtl("abc", 4));
		}

		/**
		 * Directions come back as -1 for left-to-right, 1 for right-to-left and 0 when no strong
		 * character is found; the first two lines show text that starts in one direction and ends
		 * in the other.
		 */
		@Test
		public void bidiFormatter_entryAndExitDirectionFollowEmbeddings() {
			assertEquals(-1, BidiFormatter.getEntryDirection("abc " + HEBREW));
			assertEquals(1, BidiFormatter.getExitDirection("abc " + HEBREW));
			// An embedding opened before any strong letter decides the entry direction, so RLE
			// gives 1 even though abc follows.
			assertEquals(1, BidiFormatter.getEntryDirection(RLE + "abc" + PDF + " x"));
			// The innermost open embedding counts: abc inside LRE gives -1, while closing LRE
			// before abc leaves it inside RLE, giving 1.
			assertEquals(-1, BidiFormatter.getEntryDirection(RLE + LRE + "abc" + PDF + PDF));
			assertEquals(1, BidiFormatter.getEntryDirection(RLE + LRE + PDF + "abc" + PDF));
			// The exit direction is taken from the end, where xyz sits inside RLE.
			assertEquals(1, BidiFormatter.getExitDirection("abc" + RLE + "xyz" + PDF));
			// Digits, spaces and dots carry no strong direction, and empty text has none to find,
			// so both give 0.
			assertEquals(0, BidiFormatter.getEntryDirection("123 ..."));
			assertEquals(0, BidiFormatter.getExitDirection(""));
		}

		/**
		 * Params built from equal paints and settings are equal with equal hash codes; a different
		 * text size or break strategy makes them unequal, and toString lists the fields in braces
		 * from textSize to hyphenationFrequency.
		 */
		@Test
		public void textLayoutParams_equalByPaintProperties() {
			TextLayoutParams a = params(12f, 1), b = params(12f, 1);
			assertEquals(a, b);
			assertEquals(a.hashCode(), b.hashCode());
			assertNotEquals(a, params(14f, 1));
			assertNotEquals(a, params(12f, 2));
			assertTrue(a.toString().startsWith("{textSize=12.0, textScaleX=1.0"));
			assertTrue(a.toString().endsWith("breakStrategy=1, hyphenationFrequency=0}"));
		}

		/**
		 * Only the size is set on a fresh TextPaint, with the left-to-right heuristic and
		 * hyphenation frequency 0, so just the two arguments vary between calls.
		 */
		private static TextLayoutParams params(float size, int breakStrategy) {
			TextPaint paint = new TextPaint();
			paint.setTextSize(size);
			return new TextLayoutParams(paint, TextDirectionHeuristics.LTR, breakStrategy, 0);
		}

		/**
		 * The account is written straight into the sign-in preferences file before SignInPrefs
		 * exists, so the value read back must come from that file.
		 */
		@Test
		public void signIn_sharedPrefsInstance() {
			Context context = RuntimeEnvironment.getApplication();
			context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE).edit()
				.putString("defaultGoogleSignInAccount", "user").commit();
			SignInPrefs.instance = null;	// as a new process has it
			SignInPrefs prefs = SignInPrefs.getInstance(context);
			// A second call hands back the same object.
			assertSame(prefs, SignInPrefs.getInstance(context));
			assertEquals("user", prefs.getString("defaultGoogleSignInAccount"));
			// A key never written reads as null, and a null context fails with
			// NullPointerException.
			assertNull(prefs.getString("missing"));
			assertThrows(NullPointerException.class, () -> SignInPrefs.getInstance(null));
		}

		/**
		 * Equality covers at least the speed and the sample rate, the two values changed here.
		 */
		@Test
		public void playback_paramsEqualityAndControlTaskEvents() {
			PlaybackParams params = new PlaybackParams(1f, 44100, 2, 2);
			assertEquals(params, new PlaybackParams(1f, 44100, 2, 2));
			assertEquals(params.hashCode(), new PlaybackParams(1f, 44100, 2, 2).hashCode());
			assertNotEquals(params, new PlaybackParams(1.5f, 44100, 2, 2));
			assertNotEquals(params, new PlaybackParams(1f, 48000, 2, 2));

			B0.v_2 builder = new B0.v_2(RuntimeEnvironment.getApplication());
			builder.t = true;
			B0.I_2 player = new B0.I_2(builder);
			List<String> events = new ArrayList<>();
			((EventCollector) player.r).listeners.a(new AnalyticsListener() {
				@Override public void onVideoDisabled(EventTime time, EventData counters) { events.add("disabled " + counters); }
				@Override public void onVideoEnabled(EventTime time, EventData counters) { events.add("enabled " + counters); }
			});
			EventData counters = new EventData();
			PlayerHolder holder = new PlayerHolder(new Handler(Looper.getMainLooper()), new PlayerBridge(player));
			// ControlTask with 0 leads to the disabled callback and with 1 to the enabled one,
			// each carrying the same counters object.
			new ControlTask(holder, counters, 0).run();
			new ControlTask(holder, counters, 1).run();
			assertEquals(Arrays.asList("disabled " + counters, "enabled " + counters), events);

			new d_2(player.r, 9).run();	// the player's release: the collector tells and drops its listeners
			// With no listener left after the release, another enable run records nothing, so the
			// list stays at two.
			new ControlTask(holder, counters, 1).run();
			assertEquals(2, events.size());
		}

		/** An activity that remembers its fully-drawn report. */
		public static class Host extends ComponentActivity {
			/**
			 * Set by the override below in place of the framework's report, so the test can see
			 * the call happened.
			 */
			boolean reported;

			@Override
			public void reportFullyDrawn() {
				reported = true;
			}
		}

		/**
		 * BackEventCompat's toString shows touch point, progress and edge, with EDGE_RIGHT printed
		 * as 1.
		 */
		@Test
		public void activity_backEventDrawExecutorAndSavedRegistry() {
			BackEventCompat back = new BackEventCompat(new BackEvent(1f, 2f, 0.5f, BackEvent.EDGE_RIGHT));
			assertEquals("BackEventCompat{touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=1}", back.toString());

			Host host = Robolectric.buildActivity(Host.class).setup().get();
			// The action returns null and reaches the activity's reportFullyDrawn.
			assertNull(new ReportFullyDrawnAction(host).invoke());
			assertTrue(host.reported);

			List<String> ran = new ArrayList<>();
			// With no view attached yet, a task handed to the executor still runs once the main
			// looper has idled 100 ms.
			ReportFullyDrawnExecutorImpl executor = new ReportFullyDrawnExecutorImpl(host);
			executor.execute(() -> ran.add("frame"));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			assertEquals(Arrays.asList("frame"), ran);
			// Once the decor view is set, the next task runs on a draw pass; the second dispatch
			// shows it does not run twice.
			executor.viewCreated(host.getWindow().getDecorView());
			executor.execute(() -> ran.add("draw"));
			host.fullyDrawnReporter.reportedFullyDrawn = true;	// fully drawn: the executor lets go of the draw listener
			host.getWindow().getDecorView().getViewTreeObserver().dispatchOnDraw();
			host.getWindow().getDecorView().getViewTreeObserver().dispatchOnDraw();
			assertEquals(Arrays.asList("frame", "draw"), ran);
			assertFalse(executor.onDrawScheduled);

			// The registry's maps are filled by hand and then saved; the entry added after
			// saveState is absent from the bundle, so the pending results are copied at save time.
			host.activityResultRegistry.keyToRequestCode.put("pick", 65536);
			host.activityResultRegistry.launchedKeys.add("pick");
			host.activityResultRegistry.pendingResults.putString("pick", "result");
			Bundle saved = new ActivityResultStateProvider(host).saveState();
			host.activityResultRegistry.pendingResults.putString("late", "x");
			assertEquals(Arrays.asList(65536), saved.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS"));
			assertEquals(Arrays.asList("pick"), saved.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS"));
			assertEquals(Arrays.asList("pick"), saved.getStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS"));
			Bundle pending = saved.getBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT");
			assertEquals("result", pending.getString("pick"));
			assertFalse(pending.containsKey("late"));
		}

		/**
		 * With retryCount at 30, running the task with 20 leaves the progress at 30, so the bar
		 * follows retryCount and not the 20 passed alongside the task.
		 */
		@Test
		public void activity_startupProgressCase() {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
			main.progressDialog = new ProgressDialog(RuntimeEnvironment.getApplication());
			main.progressDialog.setMax(100);
			main.retryCount = 30;	// StartupTask 1 counts up while the ad shows
			new i_2(new StartupTask(main, 1), 20).run();
			assertEquals(30, main.progressDialog.getProgress());
		}
	}
}
