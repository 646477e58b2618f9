package app.main;

import android.content.DialogInterface;

/**
 * Cancel listener that does nothing
 */
public final class EmptyCancelListener implements DialogInterface.OnCancelListener {
	/**
	 * Cancelling does nothing here beyond the dialog's own closing.
	 */
	@Override
	public final void onCancel(DialogInterface dialog) {
	}
}
