package app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import f0.g0_2;

/**
 * These fields are filled once in MediaAdapter.f and reused on each bind.
 */
public final class MediaViewHolder extends g0_2 {
    public TextView subtitleView;
    public TextView detailView;
    public ImageView favoriteIcon;
    public ImageView icon;
    public TextView titleView;

    public MediaViewHolder(View itemView) {
        super(itemView);
    }
}
