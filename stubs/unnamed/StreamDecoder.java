// Image loader internals missing from the first commit: a bitmap transform that ImageLoader keeps.
package unnamed;

/**
 * Kept by ImageLoader and never applied: centre-crop is done by the view's scale type.
 */
public class StreamDecoder {
    public StreamDecoder(MemoryCache memoryCache) {
    }
}
