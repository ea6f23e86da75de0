// Image loader internals missing from the first commit: takes a video's first frame.
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * A video's frame at time 0, scaled down while it stays at least the target size. Registered for
 * file descriptors; MediaMetadataRetriever is given the file by its path, which it reads like the
 * descriptor. Null when there is no frame.
 */
public class FileDescriptorBitmapDecoder implements DecoderProvider<StreamDescriptorPair, Bitmap> {
    public FileDescriptorBitmapDecoder(MemoryCache memoryCache, DecodeSettings decodeFormat) {
    }

    @Override
    public Bitmap decode(StreamDescriptorPair source, int width, int height) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(source.path);
            Bitmap frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null) {
                return null;
            }
            float scale = Math.max((float) width / frame.getWidth(), (float) height / frame.getHeight());
            if (scale >= 1f) {
                return frame;
            }
            return Bitmap.createScaledBitmap(frame, Math.max(1, Math.round(frame.getWidth() * scale)),
                    Math.max(1, Math.round(frame.getHeight() * scale)), true);
        } finally {
            retriever.release();
        }
    }
}
