// Stand-in for Material's clear-text end icon (compile-only).
package textfield;

public class ClearTextIcon {

    public void animateIcon(boolean show) {
    }
}
