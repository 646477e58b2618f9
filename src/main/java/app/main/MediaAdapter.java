/*
 * Shows the entries of the shared MainActivity.fileList in a RecyclerView. onCreateViewHolder
 * inflates a recording_row and stores its child views in a MediaViewHolder. onBindViewHolder fills
 * those views from the item at the given position. The check icon is visible only while
 * MainActivity.longClicked is set; in any other state, binding a row clears that item's favorite
 * flag.
 */
package app.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import f0.g0_2;

import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.R;

public final class MediaAdapter extends f0.H_2 {
    /**
     * Used only as the inflation context in onCreateViewHolder, so it must be set before any row
     * is created.
     */
    public Activity activity;

    @Override
    public final int getItemCount() {
        // The count and every bind read the shared MainActivity.fileList, so the adapter
        // follows that list directly.
        return MainActivity.fileList.size();
    }

    @Override
    public final void onBindViewHolder(g0_2 viewHolder, int position) {
        MediaViewHolder holder = (MediaViewHolder) viewHolder;
        String title = ((MediaItem) MainActivity.fileList.get(position)).title;
        holder.titleView.setText(title);

        // The icon is chosen by the title's ending: "a.ogg" gets the ogg icon, "a.aac" the aac
        // icon, and any other name, such as "a.flac", the mp3 icon.
        int iconRes = title.endsWith(".ogg") ? R.drawable.ogg : title.endsWith(".aac") ? R.drawable.aac : R.drawable.mp3;
        holder.icon.setImageResource(iconRes);

        String subtitle = ((MediaItem) MainActivity.fileList.get(position)).subtitle;
        holder.subtitleView.setText(subtitle);

        String detail = ((MediaItem) MainActivity.fileList.get(position)).detail;
        holder.detailView.setText(detail);

        boolean favorite = ((MediaItem) MainActivity.fileList.get(position)).favorite;
        holder.favoriteIcon.setImageResource(favorite ? R.drawable.check_mark : R.drawable.unchecked);

        // Flags are cleared only for rows that get bound, so off-screen items keep their flag
        // until they scroll into view.
        boolean selectionMode = MainActivity.longClicked;
        if (selectionMode) {
            holder.favoriteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.favoriteIcon.setVisibility(View.INVISIBLE);
            ((MediaItem) MainActivity.fileList.get(position)).favorite = false;
        }
    }

    @Override
    public final g0_2 onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing the parent
        // still applies its layout params.
        View inflated = LayoutInflater.from(this.activity).inflate(R.layout.recording_row, recyclerView, false);
        MediaViewHolder holder = new MediaViewHolder(inflated);
        holder.icon = (ImageView) inflated.findViewById(R.id.fileIconImage);
        holder.titleView = (TextView) inflated.findViewById(R.id.titleText);
        holder.subtitleView = (TextView) inflated.findViewById(R.id.signFileName);
        holder.detailView = (TextView) inflated.findViewById(R.id.signFileSize);
        holder.favoriteIcon = (ImageView) inflated.findViewById(R.id.check);
        return holder;
    }
}
