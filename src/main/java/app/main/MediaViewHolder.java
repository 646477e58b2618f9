package app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.RowHolder;

/**
 * These fields are filled once in MediaAdapter.onCreateViewHolder and reused on each bind.
 */
public final class MediaViewHolder extends RowHolder {
    public TextView subtitleView;
    public TextView detailView;
    public ImageView favoriteIcon;
    public ImageView icon;
    public TextView titleView;

    public MediaViewHolder(View itemView) {
        super(itemView);
    }
}
