// Stand-in for androidx DrawableCompat.setTintList.
package D;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public class b_2 {
    public static void h(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }
}
