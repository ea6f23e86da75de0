// Image loader internals missing from the first commit: the bitmap pool type.
package unnamed;

/**
 * A pool of reusable bitmaps; none are pooled, so clearing has nothing to drop.
 */
public interface BitmapPool {
    void clearMemory();
}
