// Stand-in for androidx RecyclerView.ViewHolder: a row view, the list it is in and its position there.
package f0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class g0_2 {
    public final View itemView;
    public RecyclerView recyclerView;
    public int position = -1;

    public g0_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }
}
