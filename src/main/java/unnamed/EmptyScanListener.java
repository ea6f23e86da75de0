/*
 * Completion callback for the media scan started after an image delete. It does nothing with the
 * path or URI, and it does not keep the constructor argument.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class EmptyScanListener implements MediaScannerConnection.OnScanCompletedListener {
    EmptyScanListener(DeleteImageConfirmListener deleteImageConfirmListener) {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
