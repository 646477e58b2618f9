/*
 * Handles long presses on the rows that ItemTouchHandler watches, toggling a selection mode kept
 * in MainActivity.longClicked. Entering marks the pressed fileList entry as favorite and shows the
 * share and delete menu items in place of search; leaving clears only the pressed entry's flag and
 * brings search back. The fileAdapter is refreshed after either change so the rows redraw.
 * onSingleTapUp returning true is what lets ItemTouchHandler's detector report a tap.
 */
package app.main;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.IntCallback;

import f0.g0_2;

import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.R;

public final class SelectionGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * The handler whose callbacks field decides whether and how a long press acts; it is read at
     * press time.
     */
    public final ItemTouchHandler listener;
    public final RecyclerView recyclerView;

    public SelectionGestureListener(ItemTouchHandler itemTouchListener, RecyclerView recyclerView) {
        super();
        this.listener = itemTouchListener;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        int i = -1;
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (child != null) {
            ItemClickListener clickListener = listener.callbacks;
            if (clickListener != null) {
                g0_2 viewHolder = RecyclerView.J(child);
                if (viewHolder != null) {
                    RecyclerView parent = viewHolder.recyclerView;
                    if (parent != null) {
                        i = parent.G(viewHolder);
                    }
                }
                // A row with no adapter position, such as one being removed, toggles nothing.
                if (i == -1) {
                    return;
                }
                switch (((IntCallback) clickListener).type) {
                    // Long presses on a type 23 list change nothing.
                    case 23:
                        break;
                    default:
                        // A press on any row while in selection mode leaves it, whichever row
                        // started it.
                        if (MainActivity.longClicked) {
                            MainActivity.longClicked = false;
                            ((MediaItem) MainActivity.fileList.get(i)).favorite = false;
                            MainActivity.optionsMenu.findItem(R.id.menu_search).setVisible(true);
                            MainActivity.optionsMenu.findItem(R.id.menu_share).setVisible(false);
                            MainActivity.optionsMenu.findItem(R.id.menu_delete).setVisible(false);
                        } else {
                            MainActivity.longClicked = true;
                            ((MediaItem) MainActivity.fileList.get(i)).favorite = true;
                            MainActivity.optionsMenu.findItem(R.id.menu_share).setVisible(true);
                            MainActivity.optionsMenu.findItem(R.id.menu_delete).setVisible(true);
                            MainActivity.optionsMenu.findItem(R.id.menu_search).setVisible(false);
                        }
                        MainActivity.fileAdapter.refresh();
                        return;
                }
            }
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        // This true is what ItemTouchHandler's gestureDetector.onTouchEvent passes back, and it
        // lets the tap be handled there.
        return true;
    }
}
