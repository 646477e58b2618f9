// Stand-in for Material Snackbar (BaseTransientBottomBar): a bar holding its content, added to the parent while shown.
package notice;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public class MessageBar {
    // Theme attributes for the bar's button and text styles: when the theme sets both, the styled layout is used.
    public static final int[] THEME_ATTRS = {android.R.attr.buttonStyle, android.R.attr.textViewStyle};

    public final ViewGroup parent;
    public final ViewGroup view;
    public final AccessibilityManager accessibilityManager;
    public int duration;
    public boolean hasAction;
    public final MessageBarCallback managerCallback = new MessageBarCallback() {
        @Override
        public void show() {
            MessageBarManager manager = MessageBarManager.getInstance();
            manager.handler.post(() -> {
                if (view.getParent() == null) {
                    parent.addView(view);
                    if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = Gravity.BOTTOM;
                    }
                }
                manager.onShown(this);
            });
        }

        @Override
        public void dismiss(int event) {
            MessageBarManager manager = MessageBarManager.getInstance();
            // Removes the view at once, where Material animates it out first.
            manager.handler.post(() -> {
                parent.removeView(view);
                manager.onDismissed(this);
            });
        }
    };

    /**
     * The content callback is ignored, where Material uses it to animate the content in and out.
     */
    public MessageBar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentCallback) {
        this.parent = parent;
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        FrameLayout barView = new FrameLayout(context);
        barView.addView(content, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        this.view = barView;
    }
}
