// Stand-in for Material TabLayout.TabView: shows the tab's custom view, else its text; a click selects the tab.
package tabs;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabEntryView extends LinearLayout {
    public final TabEntry tab;
    private final TextView textView;
    private View shownContent;

    public TabEntryView(Context context, TabEntry tab) {
        super(context);
        this.tab = tab;
        // Keeps LinearLayout's horizontal default; Material's TabView is vertical unless labels
        // are inline.
        setGravity(Gravity.CENTER);
        setClickable(true);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> tab.a());
    }

    /**
     * Updates no icon, badge or content description, unlike Material's TabView, which updates
     * those too.
     */
    public void update() {
        View content = tab.content;
        if (content != shownContent) {
            if (shownContent != null) {
                removeView(shownContent);
            }
            if (content != null) {
                if (content.getParent() != null) {
                    ((ViewGroup) content.getParent()).removeView(content);
                }
                addView(content);
            }
            shownContent = content;
        }
        textView.setText(tab.text);
        textView.setVisibility(content == null ? VISIBLE : GONE);
        if (content != null) {
            View customText = content.findViewById(android.R.id.text1);
            if (customText instanceof TextView) {
                boolean hasText = !TextUtils.isEmpty(tab.text);
                ((TextView) customText).setText(hasText ? tab.text : null);
                customText.setVisibility(hasText ? VISIBLE : GONE);
            }
        }
    }
}
