// Stand-in for androidx RecyclerView: a linear list that creates and binds one row per adapter item, scrolls vertically by finger drag and hands touches to its item-touch listeners.
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import f0.H_2;
import f0.g0_2;

import recycler.TouchInterceptor;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    public final ArrayList<TouchInterceptor> v = new ArrayList<>();
    private H_2 adapter;
    private TouchInterceptor intercepting;
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // A vertical list measures its rows at their full height and lays them out past its bottom, to scroll to.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getOrientation() != VERTICAL) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Every row is measured, not just the rows in view, unlike androidx, whose layout manager
        // measures and binds only the rows that fit on screen.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getMeasuredWidth(), resolveSize(getMeasuredHeight(), heightMeasureSpec));
    }

    /**
     * Only the orientation of a LinearLayoutManager is taken, and the manager itself is not kept,
     * unlike androidx, where the layout manager does the measuring, layout and scrolling.
     */
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof LinearLayoutManager) {
            setOrientation(((LinearLayoutManager) layout).orientation);
        }
    }

    public void setAdapter(H_2 newAdapter) {
        if (adapter != null) {
            adapter.recyclerViews.remove(this);
        }
        removeAllViews();
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.recyclerViews.add(this);
        }
        rebuild();
    }

    // Creates a row for each item that has none yet, binds every row to its item and drops the rows past the end.
    public void rebuild() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::rebuild);
            return;
        }
        int count = adapter == null ? 0 : adapter.getItemCount();
        // A row is created and bound for every item at once, unlike androidx, which binds only the
        // rows in view and recycles them as it scrolls.
        for (int position = 0; position < count; position++) {
            g0_2 holder = position < getChildCount() ? J(getChildAt(position)) : null;
            if (holder == null) {
                holder = adapter.onCreateViewHolder(this, 0);
                addView(holder.itemView, position);
                ((LayoutParams) holder.itemView.getLayoutParams()).holder = holder;
            }
            holder.recyclerView = this;
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
        }
        while (getChildCount() > count) {
            g0_2 holder = J(getChildAt(count));
            if (holder != null) {
                holder.recyclerView = null;
            }
            removeViewAt(count);
        }
    }

    public static g0_2 J(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof LayoutParams ? ((LayoutParams) params).holder : null;
    }

    public int G(g0_2 holder) {
        return holder.recyclerView == this ? holder.position : -1;
    }

    /** The row under a point of the list's own area, after the scroll. */
    public View findChildViewUnder(float x, float y) {
        // The scroll is added because this stub scrolls with scrollTo, unlike androidx
        // RecyclerView, which moves its children instead and so takes the point as it is.
        x += getScrollX();
        y += getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float translationX = child.getTranslationX();
            float translationY = child.getTranslationY();
            if (x >= child.getLeft() + translationX && x <= child.getRight() + translationX
                    && y >= child.getTop() + translationY && y <= child.getBottom() + translationY) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            intercepting = null;
            dragging = false;
            downY = lastY = event.getY();
        }
        // A drag past the touch slop takes the gesture from the row under the finger.
        return findInterceptingListener(event) || startsDrag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (intercepting != null) {
            intercepting.onTouchEvent(event);
        } else if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            findInterceptingListener(event);
        }
        int action = event.getActionMasked();
        if (startsDrag(event)) {
            // Scrolling is by drag only, with no fling after the finger lifts, unlike androidx,
            // which flings on a fast release.
            scrollWithinRows(getScrollY() + Math.round(lastY - event.getY()));
            lastY = event.getY();
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            intercepting = null;
        }
        // Taking the down event lets the rest of the gesture reach the listeners.
        return true;
    }

    // Rows laid out again (the list refilled) never leave the scroll past them.
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        scrollWithinRows(getScrollY());
    }

    // Scrolls to y, kept between 0 and the last row's bottom plus padding, less the list's height.
    private void scrollWithinRows(int y) {
        int bottom = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getBottom() + getPaddingBottom();
        int maxScroll = Math.max(0, bottom - getHeight());
        scrollTo(0, Math.max(0, Math.min(maxScroll, y)));
    }

    private boolean startsDrag(MotionEvent event) {
        if (getOrientation() == VERTICAL && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - downY) > touchSlop) {
            dragging = true;
        }
        return dragging && event.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    private boolean findInterceptingListener(MotionEvent event) {
        for (TouchInterceptor listener : new ArrayList<>(v)) {
            if (listener.onInterceptTouchEvent(this, event)) {
                intercepting = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return getOrientation() == VERTICAL
                ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams
                ? new LayoutParams((MarginLayoutParams) params) : new LayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public g0_2 holder;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class LayoutManager {
    }
}
