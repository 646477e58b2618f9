/*
 * Binds one row per genre title: onCreateViewHolder inflates a genre_row and keeps its icon and
 * title views in a GenreViewHolder, and onBindViewHolder fills them. The icon is picked by
 * position, and the row that matches MainActivity.selectedGenre is bolded. titles and context must
 * be set before the list asks for rows.
 */
package app.main;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import f0.g0_2;

import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.R;

/**
 * RecyclerView adapter showing each genre title with its icon
 */
public final class GenreAdapter extends f0.H_2 {
	/**
	 * Gives both the row count and each row's text, so a null array fails getItemCount.
	 */
	public String[] titles;
	public Context context;

	@Override
	public final int getItemCount() {
		return titles.length;
	}	

	@Override
	public final void onBindViewHolder(g0_2 holder, int position) {
		GenreViewHolder genreHolder = (GenreViewHolder) holder;
		genreHolder.title.setText(titles[position]);
		// Icons are fixed to positions 0 to 7, so the titles array must list genres in that order;
		// position 8 or more sets no icon and a reused row keeps its earlier one.
		switch (position) {
		case 0:
			genreHolder.icon.setImageResource(R.drawable.religious);
			break;
		case 1:
			genreHolder.icon.setImageResource(R.drawable.music);
			break;
		case 2:
			genreHolder.icon.setImageResource(R.drawable.khabarnama);
			break;
		case 3:
			genreHolder.icon.setImageResource(R.drawable.talk_news);
			break;
		case 4:
			genreHolder.icon.setImageResource(R.drawable.via_kahani);
			break;
		case 5:
			genreHolder.icon.setImageResource(R.drawable.favourites);
			break;
		case 6:
			genreHolder.icon.setImageResource(R.drawable.rate_app);
			break;
		case 7:
			genreHolder.icon.setImageResource(R.drawable.share_app);
			break;
		}
		//Bold the currently selected genre
		if (MainActivity.selectedGenre == position) {
			genreHolder.title.setTypeface(null, Typeface.BOLD);
		}
		else {
			genreHolder.title.setTypeface(null, Typeface.NORMAL);	
		}		
	}


	@Override
	public final g0_2 onCreateViewHolder(RecyclerView parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.genre_row, parent, false);
		GenreViewHolder holder = new GenreViewHolder(view);
		holder.title = (TextView) view.findViewById(R.id.item_text);
		holder.icon = (ImageView) view.findViewById(R.id.item_icon);		
		return holder;
	}
}
