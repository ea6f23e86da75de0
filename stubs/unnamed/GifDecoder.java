// Image loader internals missing from the first commit: decodes an animated GIF.
package unnamed;

import android.content.Context;
import android.graphics.ImageDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Decodes a GIF stream into an animated drawable with ImageDecoder (API 28 and later; callers check).
 */
public class GifDecoder implements DecoderProvider<InputStream, GifImage> {
    public GifDecoder(Context context, MemoryCache memoryCache) {
    }

    @Override
    public GifImage decode(InputStream source, int width, int height) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[16 * 1024];
        int count;
        while ((count = source.read(buffer)) != -1) {
            bytes.write(buffer, 0, count);
        }
        ImageDecoder.Source imageSource = ImageDecoder.createSource(ByteBuffer.wrap(bytes.toByteArray()));
        return new GifImage(ImageDecoder.decodeDrawable(imageSource));
    }
}
