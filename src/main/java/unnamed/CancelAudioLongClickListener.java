package unnamed;

import android.content.DialogInterface;

final class CancelAudioLongClickListener implements DialogInterface.OnClickListener
{

    CancelAudioLongClickListener(AudioItemLongClickListener listener){}

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.cancel();
    }
}
