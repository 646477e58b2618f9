package app.main;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.IntCallback;

import in.solravel.digitalpunjabiradio.MainActivity;

/**
 * 3rd tab fragment containing its list RecyclerView and status text
 */
public class ThirdTabFragment extends androidx.fragment.app.o_2 {
	@Override
	public final void B() {
		J_3 = true;
	}
	@Override
	public final View w(LayoutInflater inflater, ViewGroup container) {
		View v = inflater.inflate(2131558571, container, false);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(1);
		RecyclerView recyclerView = (RecyclerView) v.findViewById(2131361810);
		recyclerView.setLayoutManager(mLayoutManager);
		MediaAdapter settingsAdapter = new MediaAdapter();
		settingsAdapter.activity = MainActivity.activeActivity;
		// Each new view replaces the adapter held in MainActivity.fileAdapter.
		MainActivity.fileAdapter = settingsAdapter;
		recyclerView.setAdapter(settingsAdapter);
		// statusText is rebound to each newly created view of this tab.
		MainActivity.activeActivity.statusText = (TextView) v.findViewById(2131362413);
		// Passes callback code 24, while StationsFragment passes 23.
		ItemTouchHandler scrollListener = new ItemTouchHandler(MainActivity.instance, recyclerView, new IntCallback(this, 24));
		recyclerView.v.add(scrollListener);
    	Log.d("CHNG", "Tab3 Created");
		return v;
	}	
}
