// Stand-in for Material TabLayout.Tab: a tab's text or custom view, and its selection.
package tabs;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class TabEntry {
    public final TabLayout parent;
    public final int position;
    public final TabEntryView view;
    public CharSequence text;
    public View content;

    public TabEntry(TabLayout parent, int position) {
        this.parent = parent;
        this.position = position;
        this.view = new TabEntryView(parent.getContext(), this);
    }

    public void a() {
        parent.selectTab(this);
    }

    public TabEntry b(int layoutId) {
        content = LayoutInflater.from(view.getContext()).inflate(layoutId, view, false);
        view.update();
        return this;
    }

    public TabEntry c(CharSequence newText) {
        // Sets no content description, unlike Material, which copies the text when none is set.
        text = newText;
        view.update();
        return this;
    }
}
