/*
 * Receives the media scanner's completion callback for a deleted audio path and ignores it.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener
{
    ScanCompletedListener(ConfirmDeleteAudioListener listener){

    }

    @Override
    public final void onScanCompleted(String path, Uri uri){

    }
}
