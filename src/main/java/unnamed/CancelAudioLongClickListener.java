/*
 * Cancels the long-press delete dialog when No is pressed; the constructor argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelAudioLongClickListener implements DialogInterface.OnClickListener
{

    CancelAudioLongClickListener(AudioItemLongClickListener listener){}

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
