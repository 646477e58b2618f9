/*
 * Builds the third tab: inflates tab3, attaches a linear layout and a MediaAdapter published as
 * MainActivity.fileAdapter, points the activity's statusText at this tab's status label, and adds
 * an ItemTouchHandler with callback code 24.
 */
package app.main;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.IntCallback;

import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.R;

/**
 * 3rd tab fragment containing its list RecyclerView and status text
 */
public class ThirdTabFragment extends Fragment {
	@Override
	public final void B() {
		J_3 = true;
	}
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
		View v = inflater.inflate(R.layout.tab3, container, false);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(1);
		RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recordings_list);
		recyclerView.setLayoutManager(mLayoutManager);
		MediaAdapter settingsAdapter = new MediaAdapter();
		settingsAdapter.activity = MainActivity.activeActivity;
		// Each new view replaces the adapter held in MainActivity.fileAdapter.
		MainActivity.fileAdapter = settingsAdapter;
		recyclerView.setAdapter(settingsAdapter);
		// Each created view replaces the label the activity writes to, so text set later lands on
		// the newest tab view.
		MainActivity.activeActivity.statusText = (TextView) v.findViewById(R.id.recordings_status);
		ItemTouchHandler scrollListener = new ItemTouchHandler(MainActivity.instance, recyclerView, new IntCallback(this, 24));
		recyclerView.v.add(scrollListener);
    	Log.d("CHNG", "Tab3 Created");
		return v;
	}	
}
