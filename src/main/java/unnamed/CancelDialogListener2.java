package unnamed;

import android.content.DialogInterface;

/**
 * The "No" button only cancels the dialog and leaves the file untouched.
 */
final class CancelDialogListener2 implements DialogInterface.OnClickListener {
	CancelDialogListener2(VideoMenuListener owner) {

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
