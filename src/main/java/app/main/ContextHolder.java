/*
 * Subclass of MediaBrowserHelper that only forwards the given Context to its constructor.
 */
package app.main;

import android.content.Context;

import browser.MediaBrowserHelper;

public final class ContextHolder extends MediaBrowserHelper {
    public ContextHolder(Context context) {
        super(context);
    }
}
