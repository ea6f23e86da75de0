// Image loader internals missing from the first commit: an animated GIF, else a still picture or video frame.
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;

/**
 * Data whose header starts "GIF8" becomes an animated GIF (API 28 and later; earlier ones show its
 * first frame); anything else goes to the bitmap decoder.
 */
public class BitmapOrGifDecoder implements DecoderProvider<StreamDescriptorPair, BitmapOrGif> {
    private final CombinedBitmapDecoder bitmapDecoder;
    private final GifDecoder gifDecoder;

    public BitmapOrGifDecoder(CombinedBitmapDecoder bitmapDecoder, GifDecoder gifDecoder, MemoryCache memoryCache) {
        this.bitmapDecoder = bitmapDecoder;
        this.gifDecoder = gifDecoder;
    }

    @Override
    public BitmapOrGif decode(StreamDescriptorPair source, int width, int height) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && isGif(source.stream)) {
            return new BitmapOrGif(null, gifDecoder.decode(source.stream, width, height));
        }
        Bitmap bitmap = bitmapDecoder.decode(source, width, height);
        return bitmap == null ? null : new BitmapOrGif(bitmap, null);
    }

    private static boolean isGif(InputStream stream) throws IOException {
        if (stream == null) {
            return false;
        }
        byte[] header = new byte[4];
        int read = 0;
        stream.mark(header.length);
        while (read < header.length) {
            int count = stream.read(header, read, header.length - read);
            if (count == -1) {
                break;
            }
            read += count;
        }
        stream.reset();
        return read == 4 && header[0] == 'G' && header[1] == 'I' && header[2] == 'F' && header[3] == '8';
    }
}
