// Stand-in for androidx ContextCompat.getDrawable.
package A;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class c_2 {
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
