/*
 * Cancels the GIF delete-confirmation dialog when its "No" button is pressed. The menu listener
 * passed in is not stored.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelGifDialogListener implements DialogInterface.OnClickListener {
    CancelGifDialogListener(GifMenuListener gifMenuListener) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
