/*
 * Builds the genres tab: inflates tab1, attaches a grid layout and a GenreAdapter whose titles
 * come from the Genre_Items string array, and publishes that adapter as MainActivity.menuAdapter.
 */
package app.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.R;

/**
 * Fragment containing the genre list RecyclerView
 */
public class GenresFragment extends Fragment {
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
		View v = inflater.inflate(R.layout.tab1, container, false);
		GridLayoutManager LayoutManager = new GridLayoutManager();
		RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.genres_list);
		recyclerView.setLayoutManager(LayoutManager);
		GenreAdapter genreAdapter = new GenreAdapter();
		// Titles are read through activeActivity while rows inflate with MainActivity.instance, so
		// both must be set before this view is created.
		genreAdapter.titles = MainActivity.activeActivity.getResources().getStringArray(R.array.Genre_Items);
		genreAdapter.context = MainActivity.instance;
		// Each new view replaces the adapter reference held in MainActivity.menuAdapter.
		MainActivity.menuAdapter = genreAdapter;
		recyclerView.setAdapter(genreAdapter);       
		return v;
	}		
}
