// Stand-in for androidx RecyclerView.Adapter: item count, bind and create, and the notify that rebuilds the attached lists.
package f0;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class H_2 {
    public final CopyOnWriteArrayList<RecyclerView> recyclerViews = new CopyOnWriteArrayList<>();

    public abstract int getItemCount();

    public abstract void onBindViewHolder(g0_2 holder, int position);

    public abstract g0_2 onCreateViewHolder(RecyclerView parent, int viewType);

    public void refresh() {
        for (RecyclerView recyclerView : recyclerViews) {
            recyclerView.rebuild();
        }
    }
}
