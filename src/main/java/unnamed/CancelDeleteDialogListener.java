/*
 * Cancels the delete dialog shown after the ad closes when No is pressed; the constructor argument
 * is not stored.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDeleteDialogListener implements DialogInterface.OnClickListener
{
    CancelDeleteDialogListener(ConfirmDeleteAudioAction action){

    }
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
