/*
 * Builds the stations tab: inflates tab2, attaches a linear layout and a StationAdapter backed by
 * MainActivity.tempList, publishes the adapter as MainActivity.pageAdapter, and adds an
 * ItemTouchHandler carrying an IntCallback with code 23 to the list.
 */
package app.main;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.IntCallback;

import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.R;

/**
 * Fragment showing the station list
*/
public class StationsFragment extends Fragment {
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
		View v = inflater.inflate(R.layout.tab2, container, false);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(1);
		RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.stations_list);
		recyclerView.setLayoutManager(mLayoutManager);
		StationAdapter stationAdapter = new StationAdapter();
		stationAdapter.activity = MainActivity.activeActivity;
		// Shares the same list object, so later changes to tempList show through getItemCount().
		stationAdapter.items = MainActivity.tempList;
		// Alpha 0 makes station rows transparent, while highlightBackground is an opaque dark red
		// used for track rows.
		stationAdapter.defaultBackground = Color.argb(0, 255, 255, 255);
		stationAdapter.highlightBackground = Color.rgb(159, 35, 41);
		// Each new view replaces the adapter held in MainActivity.pageAdapter.
		MainActivity.pageAdapter = stationAdapter;
		recyclerView.setAdapter(stationAdapter);
		// Uses code 23 where ThirdTabFragment passes 24 to the same constructor.
		ItemTouchHandler scrollListener = new ItemTouchHandler(MainActivity.instance, recyclerView, new IntCallback(this, 23));
		recyclerView.v.add(scrollListener);
		return v;
	}		
}
