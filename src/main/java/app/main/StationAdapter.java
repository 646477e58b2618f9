/*
 * Fills station_row rows for two kinds of list chosen by MainActivity.msgCode: station rows read
 * StationItem entries from MainActivity.pageList, and track rows read TrackItem entries from
 * MainActivity.tempList. The entry whose id equals MainActivity.currentMedia.id gets an animated
 * icon while playing or a paused icon otherwise. Station logos come from a bundled drawable, then
 * the activity's image cache, then a placeholder while ImageLoadTask fetches the image. activity,
 * both backgrounds and items must be set before rows are bound.
 */
package app.main;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import f0.g0_2;

import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.R;

import java.util.ArrayList;

/**
 *RecyclerView adapter for station list rows and track rows
 */
public final class StationAdapter extends f0.H_2 {
	/**
	 * Counted by getItemCount(); onBindViewHolder reads MainActivity.pageList or tempList. pageList must
	 * hold at least items.size() entries; tempList rows past its end keep their old content.
	 */
	public ArrayList items;
	public Activity activity;
	public int defaultBackground;
	public int highlightBackground;
	public String currentImage;
	/**
	 * Shared by all adapters and loaded from MainActivity.instance resources rather than from the
	 * activity passed to createLoadingDrawable.
	 */
	public static ColorStateList inactiveTint;
	public static ColorStateList activeTint;

	/**
	 * Builds animator drawable
	 * @param act Activity used to load the drawable
	 * @return Animator drawable instance
	 */
	public static Drawable createLoadingDrawable(MainActivity act) {
		// Loads the tints only while either is still null; later calls reuse them.
		if (inactiveTint == null || activeTint == null) {
			inactiveTint = ColorStateList.valueOf(MainActivity.instance.getResources().getColor(R.color.now_playing_off));
    		activeTint = ColorStateList.valueOf(MainActivity.instance.getResources().getColor(R.color.now_playing_on));
		}
		AnimationDrawable d = (AnimationDrawable) A.c_2.b(act, R.drawable.equalizer_anim);
		D.b_2.h(d, activeTint);
		// The animation is started before returning, so the row shows it moving with no further
		// calls.
		d.start();
		return d;
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}
	@Override
	public final void onBindViewHolder(g0_2 holder, int position) {

		StationViewHolder stationHolder = (StationViewHolder) holder;
		// msgCode picks the source: 0 binds a StationItem, 1 and 2 bind a TrackItem, and any other value
		// leaves the row untouched.
		if (MainActivity.msgCode == 0) {
			ArrayList pageList = MainActivity.pageList;

			// Every station sets the title, playing icon, bitrate, favorite and footer, so that a
			// reused row keeps nothing of the station it showed before.
			{

				//Set main title
				stationHolder.title.setText(((StationItem) pageList.get(position)).name);
				//Show playing indicator for the current station
				if (((StationItem) pageList.get(position)).id.equals(MainActivity.currentMedia.id)) {
					// Only the animated branch also makes the icon visible.
					if (MainActivity.activeActivity.isPlaying) {
						stationHolder.playingIcon.setImageDrawable(createLoadingDrawable(MainActivity.activeActivity));
						stationHolder.playingIcon.setVisibility(View.VISIBLE);						
					}
					else {
						stationHolder.playingIcon.setImageResource(R.drawable.now_paused);
					}
				}
				else {
					stationHolder.playingIcon.setImageResource(R.drawable.equalizer_none); 
				}

				// For example, bitrate 128 shows "128 Kbps"; a bitrate of 0 or below shows none.
				String bit = String.valueOf(((StationItem) pageList.get(position)).bitrate);

				//Set bitrate finally
				bit+= " Kbps";
				stationHolder.subtitle.setText(((StationItem) pageList.get(position)).bitrate > 0 ? bit : "");	

				//Set station logo
				stationHolder.logo.setImageResource(((StationItem) pageList.get(position)).logoResId);

				//Update favorite icon visibility
				boolean isFav = ((StationItem) pageList.get(position)).favorite;
				if (isFav) {
					stationHolder.favIcon.setVisibility(View.VISIBLE); 
				}
				else {
					stationHolder.favIcon.setVisibility(View.INVISIBLE);
				}

				//Clear footer line
				stationHolder.footer.setText("");
			}

			String imgName = ((StationItem) pageList.get(position)).imageName;
			// Drops the last four characters, such as an extension, to get a resource name:
			// "abc.png" becomes "abc"; a name shorter than four characters throws here.
			currentImage = imgName.substring(0, imgName.length() - 4);
			// getIdentifier returns 0 when no bundled drawable has that name, which sends the row
			// to the cache and download path.
			int resId = activity.getResources().getIdentifier(currentImage, "drawable", MainActivity.instance.getPackageName());
			if (resId > 0) {
				stationHolder.logo.setImageResource(resId);
			}
			else {
				// The cache is keyed by the full imageName, extension included.
				Bitmap imageBitmap = (Bitmap) MainActivity.activeActivity.imageCache.get(imgName);
				if (imageBitmap != null) {
					stationHolder.logo.setImageBitmap(imageBitmap);
					
				}
				else {
					stationHolder.logo.setImageResource(R.drawable.music_symbol);
					// A download starts only while ImageLoadTask.activeDownloads is under 5;
					// otherwise the placeholder stays until a later bind finds room.
					if (ImageLoadTask.activeDownloads < 5) {
						ImageLoadTask task = new ImageLoadTask();
						task.path = imgName;
						task.execute(new ImageView[0]);
					}					
				}
			}
			// Station rows use defaultBackground and hide the time and badge labels, undoing what
			// a reused track row set.
			stationHolder.row.setBackgroundColor(defaultBackground);
			stationHolder.timeLabel.setVisibility(View.INVISIBLE);
			stationHolder.badge.setVisibility(View.INVISIBLE);
			stationHolder.logo.setVisibility(View.VISIBLE);
		}		
		else {
			if (MainActivity.msgCode == 2) {
				ArrayList tempList = MainActivity.tempList;

				if (tempList.size() <= position) {
					return;
				}

				if (((TrackItem) tempList.get(position)).id.equals(MainActivity.currentMedia.id)) {
					if (MainActivity.activeActivity.isPlaying) {
						Drawable d = createLoadingDrawable(MainActivity.activeActivity);
						stationHolder.playingIcon.setImageDrawable(d);
						stationHolder.playingIcon.setVisibility(View.VISIBLE);						
					}
					else {
						stationHolder.playingIcon.setImageResource(R.drawable.now_paused);
					}
				}
				else {
					stationHolder.playingIcon.setImageResource(R.drawable.equalizer_none);
				}
				stationHolder.title.setText(((TrackItem) tempList.get(position)).title);
				String sub = ((TrackItem) tempList.get(position)).subtitle;
				stationHolder.subtitle.setText(sub);					
				// msgCode 2 rows show the via_kahani image in place of a logo and hide time and
				// badge.
				stationHolder.favIcon.setVisibility(View.INVISIBLE);
				stationHolder.logo.setVisibility(View.VISIBLE);
				stationHolder.logo.setImageResource(R.drawable.via_kahani);				
				stationHolder.row.setBackgroundColor(highlightBackground);
				stationHolder.timeLabel.setVisibility(View.INVISIBLE);
				stationHolder.badge.setVisibility(View.INVISIBLE);
				tempList.get(position).getClass();
				stationHolder.footer.setText(" ");					
			}
			//Track list item
			else if (MainActivity.msgCode == 1) {
				ArrayList tempList = MainActivity.tempList;

				if (tempList.size() <= position) {
					return;
				}

				if (((TrackItem) tempList.get(position)).id.equals(MainActivity.currentMedia.id)) {
					if (MainActivity.activeActivity.isPlaying) {
						Drawable d = createLoadingDrawable(MainActivity.activeActivity);
						stationHolder.playingIcon.setImageDrawable(d);
						stationHolder.playingIcon.setVisibility(View.VISIBLE);						
					}
					else {
						stationHolder.playingIcon.setImageResource(R.drawable.now_paused);
					}
				}
				else {
					stationHolder.playingIcon.setImageResource(R.drawable.equalizer_none);
				}
				stationHolder.title.setText(((TrackItem) tempList.get(position)).title);
				String sub = ((TrackItem) tempList.get(position)).subtitle;
				stationHolder.subtitle.setText(sub);
				stationHolder.favIcon.setVisibility(View.INVISIBLE);
				// msgCode 1 rows hide the logo and show the track's time and badge text instead.
				stationHolder.logo.setVisibility(View.INVISIBLE);
				stationHolder.row.setBackgroundColor(highlightBackground);
				stationHolder.timeLabel.setVisibility(View.VISIBLE);
				stationHolder.timeLabel.setText(((TrackItem) tempList.get(position)).time);
				stationHolder.badge.setVisibility(View.VISIBLE);
				stationHolder.badge.setText(((TrackItem) tempList.get(position)).badge);
				tempList.get(position).getClass();
				stationHolder.footer.setText(" ");
			}
		}
	}

	@Override
	public final g0_2 onCreateViewHolder(RecyclerView parent, int viewType) {
		// Inflates with attachToRoot false because RecyclerView attaches the row view itself.
		View view = LayoutInflater.from(activity).inflate(R.layout.station_row, parent, false);
		StationViewHolder holder = new StationViewHolder(view);
		// All nine views are looked up once here, so each bind reuses the holder's references.
		holder.row = (RelativeLayout) view.findViewById(R.id.row_root);
		holder.title = (TextView) view.findViewById(R.id.row_title);
		holder.logo = (ImageView) view.findViewById(R.id.row_logo);
		holder.badge = (TextView) view.findViewById(R.id.row_badge);
		holder.timeLabel = (TextView) view.findViewById(R.id.row_time);
		holder.playingIcon = (ImageView) view.findViewById(R.id.row_playing);
		holder.favIcon = (ImageView) view.findViewById(R.id.row_fav);		
		holder.subtitle = (TextView) view.findViewById(R.id.row_subtitle);		
		holder.footer = (TextView) view.findViewById(R.id.row_footer);		
		return holder;
	}
}
