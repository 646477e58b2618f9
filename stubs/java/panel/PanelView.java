// Stand-in for a panel view (compile-only).
package panel;

public class PanelView {
    public static int defaultState;

    public void refresh() {
    }
}
