/*
 * Handles the delete button of an audio row by showing a cancellable Yes/No dialog. Yes goes to
 * ConfirmDeleteAudioListener, which reads the adapter and position fields kept here, and No goes
 * to CancelAudioDeleteDialogListener.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class DeleteAudioClickListener implements View.OnClickListener {


    final AudioListAdapter adapter;
    final int position;

    DeleteAudioClickListener(AudioListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public final void onClick(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
        builder.setMessage("Are you sure to fe_delete ?.");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new ConfirmDeleteAudioListener(this));
        builder.setNegativeButton("No", new CancelAudioDeleteDialogListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }
}
