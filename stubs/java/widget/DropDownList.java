// Stand-in for androidx DropDownListView's hover state (compile-only).
package widget;

public class DropDownList {
    public Runnable hoverRunnable;

    public void drawableStateChanged() {
    }
}
