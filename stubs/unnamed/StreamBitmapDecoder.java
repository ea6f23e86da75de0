// Image loader internals missing from the first commit: decodes a still picture from a stream.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a JPEG, PNG or the first frame of a GIF with BitmapFactory, sampled down by a power of two
 * while it stays at least the target size. Null for data BitmapFactory cannot read (e.g. a video).
 * The stream must be markable (StreamDescriptorPair makes it so).
 */
public class StreamBitmapDecoder implements DecoderProvider<InputStream, Bitmap> {
    private static final int MARK_LIMIT = 5 * 1024 * 1024;
    private final DecodeSettings decodeFormat;

    public StreamBitmapDecoder(MemoryCache memoryCache, DecodeSettings decodeFormat) {
        this.decodeFormat = decodeFormat;
    }

    @Override
    public Bitmap decode(InputStream source, int width, int height) throws IOException {
        source.mark(MARK_LIMIT);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(source, null, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        source.reset();
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = decodeFormat.config;
        return BitmapFactory.decodeStream(source, null, options);
    }
}
