// Image loader internals missing from the first commit: the bitmap-to-drawable transcoder.
package unnamed;

import android.content.res.Resources;

/**
 * Registered and never asked for: the target shows bitmaps itself.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder {
    public BitmapDrawableTranscoder(Resources resources, MemoryCache memoryCache) {
    }
}
