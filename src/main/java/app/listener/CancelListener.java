package app.listener;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.main.EqualizerController;
import app.main.FileDownloader;

import in.solravel.digitalpunjabiradio.MainActivity;

/**
 * Dialog buttons: kind 1 cancels a download, kind 2 ("OK" of the equalizer) saves the settings.
 */
public final class CancelListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public CancelListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                // The download loop stops at its next read and reports "Canceled".
                ((FileDownloader) target).running = false;
                break;
            default:
                // Read back by MainActivity.onCreate as EQ and B1..B5.
                EqualizerController controller = (EqualizerController) target;
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance).edit();
                edit.putBoolean("EQ", controller.enabled);
                edit.putInt("B1", controller.bandLevels[0]);
                edit.putInt("B2", controller.bandLevels[1]);
                edit.putInt("B3", controller.bandLevels[2]);
                edit.putInt("B4", controller.bandLevels[3]);
                edit.putInt("B5", controller.bandLevels[4]);
                edit.commit();
                break;
        }
    }
}
