/*
 * Click listener bound to one activity and one URL. Type 0 opens the URL with ACTION_VIEW. Any
 * other type sends it as plain text to the single package set on the intent.
 */
package app.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.j_2;
import android.view.View;

import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.R;

/**
 * Opens a link (type 0) or shares it through WhatsApp (other types).
 */
public final class LinkShareClickListener implements View.OnClickListener {
        public final MainActivity activity;
        public final String url;
        public final int type;

        public LinkShareClickListener(MainActivity mainActivity, String str, int type) {
            this.type = type;
            this.activity = mainActivity;
            this.url = str;
        }

        @Override
        public final void onClick(View view) {
            int type = this.type;
            String str = this.url;
            MainActivity mainActivity = this.activity;
            switch (type) {
                case 0:
            mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
            return;
                default:  // case 1
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.setPackage("com.whatsapp");
            // The shared text is the share_main_message resource, then a CRLF, then the URL.
            intent.putExtra("android.intent.extra.TEXT", mainActivity.getString(R.string.share_main_message) + "\r\n" + str);
            try {
                mainActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                mainActivity.runOnUiThread(new j_2(mainActivity, 16, "WhatsApp not found"));
            }
            return;
            }
        }
    }
