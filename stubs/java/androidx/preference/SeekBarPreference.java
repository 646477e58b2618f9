// Stand-in for androidx SeekBarPreference (compile-only).
package androidx.preference;

import android.widget.TextView;

public class SeekBarPreference {
    public int S;
    public int T;
    public boolean W;
    public boolean b0;
    public TextView Y;

    /**
     * Stores the value as given, unlike androidx, which clamps it to the range, persists it and
     * notifies.
     */
    public void x(int value, boolean notifyChanged) {
        S = value;
    }
}
