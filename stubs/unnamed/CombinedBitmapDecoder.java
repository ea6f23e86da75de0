// Image loader internals missing from the first commit: a still picture, else a video frame.
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Decodes the stream as a picture; when that gives nothing and a descriptor is open, takes the
 * video's first frame.
 */
public class CombinedBitmapDecoder implements DecoderProvider<StreamDescriptorPair, Bitmap> {
    private final StreamBitmapDecoder streamDecoder;
    private final FileDescriptorBitmapDecoder videoDecoder;

    public CombinedBitmapDecoder(StreamBitmapDecoder streamDecoder, FileDescriptorBitmapDecoder videoDecoder) {
        this.streamDecoder = streamDecoder;
        this.videoDecoder = videoDecoder;
    }

    @Override
    public Bitmap decode(StreamDescriptorPair source, int width, int height) throws IOException {
        Bitmap bitmap = source.stream == null ? null : streamDecoder.decode(source.stream, width, height);
        if (bitmap == null && source.descriptor != null) {
            bitmap = videoDecoder.decode(source, width, height);
        }
        return bitmap;
    }
}
