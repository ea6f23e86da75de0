/*
 * Handles the "Yes" button of the image delete confirmation. It deletes the file at the chosen
 * position of the adapter's path list, drops that path from the list and redraws the rows. It then
 * shows a toast when the app's media folder lists no files.
 */
package unnamed;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.gardato.VideoCrop.R;

import java.io.File;

final class DeleteImageConfirmListener implements DialogInterface.OnClickListener {
    private ImageMenuListener listener;
    private int position;

    DeleteImageConfirmListener(ImageMenuListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String path = (String) this.listener.listener.adapter.paths.get(this.position);
        File file = new File(path);
        if (file.exists()) {
            file.delete();
            // paths is a raw List and path is a String, so this calls remove(Object): it takes out
            // the first equal entry, not an index. The path leaves the list only when the file
            // existed.
            this.listener.listener.adapter.paths.remove(path);
        }
        // The media scanner is pointed at the deleted path. Its completion is handed to
        // EmptyScanListener, which ignores it.
        MediaScannerConnection.scanFile(this.listener.listener.adapter.context, new String[]{file.toString()}, null, new EmptyScanListener(this));
        this.listener.listener.adapter.notifyDataSetChanged();
        // Emptiness is judged by a new folder listing, not by the adapter's list.
        if (MediaFileUtils.listMediaFiles(this.listener.listener.adapter.activity.getResources().getString(R.string.app_name)).size() == 0) {
            Toast.makeText(this.listener.listener.adapter.context, "No Image Found..", Toast.LENGTH_LONG).show();
        }
    }
}
