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

/**
 * RecyclerView adapter showing each genre title with its icon
 */
public final class GenreAdapter extends f0.H_2 {
	public String[] titles;
	public Context context;

	@Override
	public final int a() {
		// Throws if titles was never assigned; GenresFragment sets it before attaching the
		// adapter.
		return titles.length;
	}	

	@Override
	public final void e(g0_2 holder, int position) {
		GenreViewHolder genreHolder = (GenreViewHolder) holder;
		genreHolder.title.setText(titles[position]);
		// Only positions 0 to 7 get an icon; any later row keeps the recycled view's icon.
		switch (position) {
		case 0:
			genreHolder.icon.setImageResource(2131231481);
			break;
		case 1:
			genreHolder.icon.setImageResource(2131231118);
			break;
		case 2:
			genreHolder.icon.setImageResource(2131231049);
			break;
		case 3:
			genreHolder.icon.setImageResource(2131231498);
			break;
		case 4:
			genreHolder.icon.setImageResource(2131231514);
			break;
		case 5:
			genreHolder.icon.setImageResource(2131230979);
			break;
		case 6:
			genreHolder.icon.setImageResource(2131231474);
			break;
		case 7:
			genreHolder.icon.setImageResource(2131231489);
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
	public final g0_2 f(RecyclerView parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row itself.
		View view = LayoutInflater.from(context).inflate(2131558461, parent, false);
		GenreViewHolder holder = new GenreViewHolder(view);
		holder.title = (TextView) view.findViewById(2131362106);
		holder.icon = (ImageView) view.findViewById(2131362105);		
		return holder;
	}
}
