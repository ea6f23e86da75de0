/*
 * Negative-button handler for the delete confirmation dialog; it only cancels the dialog and
 * deletes nothing.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelVideoDeleteDialogListener implements DialogInterface.OnClickListener {
	CancelVideoDeleteDialogListener(VideoMenuListener owner) {

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
