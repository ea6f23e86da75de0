// Image loader internals missing from the first commit: the size-limited bitmap pool.
package unnamed;

/**
 * Holds nothing: decoders make new bitmaps.
 */
public class SizedBitmapPool implements BitmapPool {
    public SizedBitmapPool(int maxSize) {
    }

    @Override
    public void clearMemory() {
    }
}
