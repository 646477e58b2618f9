package app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import f0.g0_2;

/**Custom list row view-holder variables
 * row - Entire row holder view
 * logo - ImageView Station Logo
 * favIcon - Favorite icon
 * playingIcon - Playing icon in front of title
 * title - TextView Line 1
 * subtitle - TextView Line 2
 * footer - TextView Line 3
 * timeLabel, badge - Extra labels shown on track rows
 */
public final class StationViewHolder extends g0_2 {	
	/**
	 * StationAdapter.f fills these fields; timeLabel and badge become visible only on rows bound
	 * while msgCode is 1.
	 */
	public RelativeLayout row;
	public ImageView logo;
	public ImageView favIcon;
	public ImageView playingIcon;
	public TextView title;
	public TextView subtitle;
	public TextView footer;	
	public TextView timeLabel;
	public TextView badge;		

	public StationViewHolder(View v) {
		super(v);
	}
}
