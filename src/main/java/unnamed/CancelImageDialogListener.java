/*
 * Cancels the image delete-confirmation dialog when its "No" button is pressed. The menu listener
 * passed in is not stored.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelImageDialogListener implements DialogInterface.OnClickListener {
    CancelImageDialogListener(ImageMenuListener imageMenuListener) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
