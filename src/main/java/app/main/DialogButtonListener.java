package app.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.R;

import java.io.File;

/**
 * Button actions of the main screen's alert dialogs; kind selects the action.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public DialogButtonListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 2:
                // Storage permission "Yes"; the result arrives in onRequestPermissionsResult.
                String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO
                        : Manifest.permission.WRITE_EXTERNAL_STORAGE;
                mainActivity.requestPermissions(new String[]{permission}, 8977);
                return;
            case 3:
                // Exit dialog "Send Background"
                mainActivity.moveTaskToBack(true);
                return;
            case 4:
                // Exit dialog "Exit": stop playback, then close
                try {
                    mainActivity.mediaHelper.getControls().stop();
                } catch (Exception e) {
                }
                mainActivity.finish();
                return;
            case 6:
                // "New Version Available" "Yes" opens the store page
                mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mainActivity.getString(R.string.play_store_url))));
                return;
            case 7:
                // "Are you sure to delete?" "YES": deletes the marked recordings, leaves selection
                // mode and reloads the list.
                for (int i = 0; i < MainActivity.fileList.size(); i++) {
                    if (MainActivity.fileList.get(i).favorite) {
                        new File(MainActivity.recordingDir, MainActivity.fileList.get(i).title).delete();
                    }
                }
                MainActivity.optionsMenu.findItem(R.id.menu_share).setVisible(false);
                MainActivity.optionsMenu.findItem(R.id.menu_delete).setVisible(false);
                MainActivity.longClicked = false;
                mainActivity.canRecord = true;
                new FileListLoader(mainActivity).execute(new String[0]);
                return;
            default:
                // 0 "OK", 1 and 5 "No", 8 "NO": only close
                dialog.dismiss();
        }
    }
}
