// Stand-in for androidx AlertController.AlertParams: what the dialog builder collects.
package compat;

import android.content.DialogInterface;
import android.view.View;

/**
 * Keeps only these fields, far fewer than androidx AlertParams.
 */
public class DialogParams {
    public int iconId;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public DialogInterface.OnCancelListener onCancelListener;
}
