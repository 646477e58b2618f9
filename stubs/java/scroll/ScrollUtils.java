// Stand-in for androidx ListViewCompat (compile-only).
package scroll;

import android.widget.ListView;

public class ScrollUtils {

    public static void scrollBy(ListView list, int y) {
        list.scrollListBy(y);
    }
}
