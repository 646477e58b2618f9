// Stand-in for androidx ComponentActivity: the activity base that holds the fully-drawn reporter and the result registry.
package androidx.activity;

import android.app.Activity;

import androidx.activity.result.ActivityResultRegistry;

public class ComponentActivity extends Activity {
    public final FullyDrawnReporter fullyDrawnReporter = new FullyDrawnReporter();
    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry();

    // The back-press fallback: the platform's own back handling.
    public static void f(ComponentActivity componentActivity) {
        componentActivity.platformBackPressed();
    }

    final void platformBackPressed() {
        super.onBackPressed();
    }
}
