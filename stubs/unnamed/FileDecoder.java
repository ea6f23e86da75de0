// Image loader internals missing from the first commit: a bitmap transform that ImageLoader keeps.
package unnamed;

/**
 * Kept by ImageLoader and never applied: pictures are decoded to fit the view.
 */
public class FileDecoder {
    public FileDecoder(MemoryCache memoryCache) {
    }
}
