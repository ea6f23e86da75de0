/*
 * Handles No in the dialog from DeleteAudioClickListener by cancelling it; the constructor
 * argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelAudioDeleteDialogListener implements DialogInterface.OnClickListener
{
    CancelAudioDeleteDialogListener(DeleteAudioClickListener listener)
    {

    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.cancel();
    }
}
