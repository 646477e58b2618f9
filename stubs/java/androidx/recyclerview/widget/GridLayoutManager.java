// Stand-in for androidx GridLayoutManager: laid out as a vertical list (the span count is not known).
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager() {
        super(1);
    }
}
