package app.main;

import in.solravel.digitalpunjabiradio.MainActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Fetches an online episode list: type 0 Khabarnama, type 1 Via Kahani. Each line holds one
 * episode as title$subtitle$url$time$badge. Types 2 and 3 show the fetched list of type 0 or 1
 * on the UI thread, or message 23 when the fetch failed (items null).
 */
public final class GenreFetchTask implements Runnable {
    public final MainActivity activity;
    public final int type;
    public final ArrayList<TrackItem> items;

    public GenreFetchTask(MainActivity activity, int type) {
        this(activity, type, null);
    }

    GenreFetchTask(MainActivity activity, int type, ArrayList<TrackItem> items) {
        this.activity = activity;
        this.type = type;
        this.items = items;
    }

    @Override
    public final void run() {
        if (type >= 2) {
            show(type - 2);
            return;
        }
        ArrayList<TrackItem> items = new ArrayList<>();
        try {
            URL listUrl = new URL(type == 0 ? activity.getKnamaHdr() : activity.getViaKahaniHdr());
            URLConnection connection = listUrl.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            while ((line = br.readLine()) != null) {
                String[] split = line.split("\\$", -1);
                if (split.length < 5) {
                    continue;
                }
                TrackItem item = new TrackItem();
                // Ids are 99991 (Khabarnama) or 99992 (Via Kahani) followed by the list position.
                item.id = (type == 0 ? "99991" : "99992") + items.size();
                item.title = split[0].trim();
                item.subtitle = split[1].trim();
                item.url = split[2].trim();
                item.time = split[3].trim();
                item.badge = split[4].trim();
                item.imageName = type == 0 ? "knama2.png" : "viakahani2.png";
                item.album = type == 0 ? "Khabarnama" : "Via Kahani";
                items.add(item);
            }
            br.close();
        } catch (Exception e) {
            items = null;
        }
        activity.runOnUiThread(new GenreFetchTask(activity, type + 2, items));
    }

    private void show(int listType) {
        if (items == null) {
            MainActivity.showMessage(23);
            return;
        }
        // The rows drawn (tempList) and the session queue (queueList) hold the same items in the
        // same order, so a tapped row plays its queue entry.
        MainActivity.tempList.clear();
        MainActivity.queueList.clear();
        MainActivity.tempList.addAll(items);
        MainActivity.queueList.addAll(items);
        MainActivity.msgCode = listType + 1;
        MainActivity.tabLayout.e(1).c(listType == 0 ? "KHABARNAMA" : "VIA KAHANI");
        MainActivity.pageAdapter.refresh();
        MainActivity.tabLayout.e(1).a();
    }
}
