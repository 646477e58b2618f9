// Stand-in for androidx AlertDialog.Builder: builds a platform AlertDialog from its params.
package compat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogBuilder {
    public final DialogParams params = new DialogParams();
    public final Context context;
    public final int theme;

    public DialogBuilder(Context context) {
        this(context, 0);
    }

    public DialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public DialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public DialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeButtonText = text;
        params.negativeButtonListener = listener;
        return this;
    }

    /**
     * Builds a platform AlertDialog, not the androidx one, and copies only these params, while
     * androidx also applies cancelable, dismiss and key listeners.
     */
    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, theme);
        if (params.iconId != 0) {
            builder.setIcon(params.iconId);
        }
        builder.setTitle(params.title);
        builder.setMessage(params.message);
        builder.setView(params.view);
        if (params.positiveButtonText != null) {
            builder.setPositiveButton(params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.negativeButtonText != null) {
            builder.setNegativeButton(params.negativeButtonText, params.negativeButtonListener);
        }
        builder.setOnCancelListener(params.onCancelListener);
        return builder.create();
    }
}
