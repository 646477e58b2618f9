package app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import f0.g0_2;

/**
 * ViewHolder class for genre rows, holding the row icon and title text
 */
public final class GenreViewHolder extends g0_2 {
	/**
	 * Both views stay null until GenreAdapter.f looks them up.
	 */
	public ImageView icon;
	public TextView title;

	public GenreViewHolder(View v) {
		super(v);
	}
}
