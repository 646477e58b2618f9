// Stand-in for Material's dropdown-menu end icon (compile-only).
package textfield;

import android.widget.AutoCompleteTextView;

public class DropdownIcon {
    public AutoCompleteTextView textView;
    public boolean popupShowing;

    public void setChecked(boolean checked) {
    }
}
