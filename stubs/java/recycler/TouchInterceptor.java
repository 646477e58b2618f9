// Stand-in for androidx RecyclerView.OnItemTouchListener.
package recycler;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface TouchInterceptor {
    boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);

    /**
     * Unlike androidx, this takes no RecyclerView argument.
     */
    void onTouchEvent(MotionEvent event);
}
