// Stand-in for androidx ComponentActivity: the activity base that holds the fully-drawn reporter and the result registry.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    public final o_2 o = new o_2();
    public final androidx.activity.result.f_2 q = new androidx.activity.result.f_2();

    // The back-press fallback: the platform's own back handling.
    public static void f(ComponentActivity componentActivity) {
        componentActivity.platformBackPressed();
    }

    final void platformBackPressed() {
        super.onBackPressed();
    }
}
