// Image loader internals missing from the first commit: the bitmap-or-GIF-to-drawable transcoder.
package unnamed;

/**
 * Registered and never asked for: the request unwraps a bitmap-or-GIF and the target shows it.
 */
public class BitmapOrGifTranscoder implements ResourceTranscoder {
    public BitmapOrGifTranscoder(BitmapDrawableTranscoder bitmapTranscoder) {
    }
}
