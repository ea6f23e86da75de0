/*
 * Runs the long-press delete confirmation after the interstitial ad closes. It first asks the
 * owning activity to reload the ad, then shows a cancellable Yes/No dialog. Its Yes handler,
 * DeleteAudioPositiveListener, reads the listener and position fields kept here to find and delete
 * the file.
 */
package unnamed;

import android.support.v7.app.AlertDialog;

import com.gardato.VideoCrop.All_My_Audio_Creation_Activity;

final class ConfirmDeleteAudioAction extends ActionCallback{

    final AudioItemLongClickListener listener;
    final int position;

    ConfirmDeleteAudioAction(AudioItemLongClickListener listener, int position)
    {
        super();
        this.listener = listener;
        this.position = position;

    }

    @Override
    public final void onAdClosed()
    {
        super.onAdClosed();
        All_My_Audio_Creation_Activity.reloadAd(listener.owner);

        System.out.println("DDD-");
        AlertDialog.Builder builder = new AlertDialog.Builder(this.listener.owner);
        builder.setMessage("Are you sure to fe_delete ?.");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DeleteAudioPositiveListener(this));
        builder.setNegativeButton("No", new CancelDeleteDialogListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }


}
