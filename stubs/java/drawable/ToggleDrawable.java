// Stand-in for an animated toggle drawable (compile-only).
package drawable;

import android.graphics.drawable.Drawable;

public abstract class ToggleDrawable extends Drawable {

    public abstract void update(boolean animate);
}
