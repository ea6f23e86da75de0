/*
 * Deletes a row's audio file after Yes is pressed in the dialog from the row's delete button,
 * using the adapter and position held by that DeleteAudioClickListener. It then asks the media
 * scanner to rescan the path, refreshes the list, and shows a toast when no audio files remain.
 */
package unnamed;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.gardato.VideoCrop.R;

import java.io.File;

final class ConfirmDeleteAudioListener implements DialogInterface.OnClickListener
{
    private DeleteAudioClickListener owner;

    ConfirmDeleteAudioListener(DeleteAudioClickListener owner)
    {
        this.owner = owner;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        String path = (String) this.owner.adapter.files.get(this.owner.position);
        File fdelete = new File(path);

        if (fdelete.exists()) {
            fdelete.delete();
            // The path is removed from the adapter's list, by value, only when the file existed
            // before the delete.
            this.owner.adapter.files.remove(path);
        }

        MediaScannerConnection.scanFile(this.owner.adapter.context, new String[] { fdelete.toString() }, null, new ScanCompletedListener(this));

        this.owner.adapter.notifyDataSetChanged();

        if (MediaFileUtils.getAudioFiles(this.owner.adapter.activity.getResources().getString(R.string.app_name)).size() == 0) {
            Toast.makeText(this.owner.adapter.context, "No Video Found..", Toast.LENGTH_LONG).show();
        }
    }
}
