/*
 * Builds and shows the sleep timer dialog from its own layout; both buttons are handled by
 * TimerDialogClickListener, which receives this object, with kind 0 for Set and kind 1 for Clear
 * Timer.
 */
package dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import app.main.TimerDialogClickListener;

import compat.DialogBuilder;

import in.solravel.digitalpunjabiradio.R;

/**
 * Sleep timer dialog: 15 minutes to 3 hours, then playback and recording stop.
 */
public final class ConfirmDialog {
    public final Context context;
    public RadioGroup radioGroup;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public final void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sleep_timer, null);
        // Kept in a field so it outlives show() and stays reachable through this object; it is
        // null until show() has run.
        radioGroup = (RadioGroup) view.findViewById(R.id.timerGroup);
        DialogBuilder builder = new DialogBuilder(context);
        builder.setTitle("Sleep Timer");
        builder.setView(view);
        builder.setPositiveButton("Set", new TimerDialogClickListener(this, 0))
            .setNegativeButton("Clear Timer", new TimerDialogClickListener(this, 1))
            .create().show();
    }
}
