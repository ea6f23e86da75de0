package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Asks before deleting the audio row at the given position; this path shows no ad.
 */
final class DeleteAudioClickListener implements View.OnClickListener {


    final AudioListAdapter adapter;
    final int position;

    DeleteAudioClickListener(AudioListAdapter adp, int position)
    {
        this.adapter = adp;
        this.position = position;
    }


    @Override
    public final void onClick(View paramView)
    {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.adapter.context);
        localBuilder.setMessage("Are you sure to fe_delete ?.");
        localBuilder.setCancelable(true);
        localBuilder.setPositiveButton("Yes", new ConfirmDeleteAudioListener(this));
        localBuilder.setNegativeButton("No", new CancelAudioDeleteDialogListener(this));
        AlertDialog localAlertDialog = localBuilder.create();
        localAlertDialog.show();
    }
}
