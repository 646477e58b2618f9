/*
 * One listener class serves several popup buttons, and each instance is fixed to its action by the
 * integer given at construction.
 */
package app.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.R;

/**
 * Click actions of the rating popups; {@code type} selects the action.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int type;


        public DialogClickListener(MainActivity activity, int type) {
            this.type = type;
            this.activity = activity;
        }


        @Override
        public final void onClick(View view) {
            MainActivity mainActivity = this.activity;

            // Type 0 closes the subscription popup, 1 and 2 only close the main popup, and 3 also
            // opens the store URL from resources. Any other value, not only 4, takes the default
            // branch.
            switch (type) {
                case 0:
            this.activity.popupWindow_SubPwr.dismiss();
            return;
                case 1:
            mainActivity.popupWindow.dismiss();
            return;
                case 2:
            mainActivity.popupWindow.dismiss();
            return;
                case 3:
            mainActivity.popupWindow.dismiss();
            mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mainActivity.getString(R.string.play_store_url))));
            return;
                default:  // case 4
            // Storing "X" under AskForRate disables the rating prompt, because StartupTask raises
            // it only while that key equals "Y"; commit writes synchronously.
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance).edit();
            edit.putString("AskForRate", "X");
            edit.commit();
            mainActivity.popupWindow.dismiss();
            return;
            }
        }
    }
