package unnamed;

import android.content.DialogInterface;

/**
 * Closes the delete prompt without deleting anything.
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {
    CancelDialogListener(GifMenuListener gifMenuListener) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
