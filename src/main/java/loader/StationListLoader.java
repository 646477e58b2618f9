package loader;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import in.solravel.digitalpunjabiradio.MainActivity;

/**
 * Reloads the station list of a genre: saves the genre, then lets the UI thread rebuild the list
 * (androidx.activity.i_2 case 19).
 */
public final class StationListLoader implements Runnable {
    public final int genre;
    public final MainActivity activity;

    public StationListLoader(int genre, int kind, MainActivity activity) {
        this.genre = genre;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // M_GEN is the genre StartupTask restores on the next start.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        edit.putInt("M_GEN", genre);
        edit.commit();
        activity.runOnUiThread(new androidx.activity.i_2(this, 19));
    }
}
