// Image loader internals missing from the first commit: the cache prefiller.
package unnamed;

/**
 * Made and dropped by ImageLoader; there is no cache to fill.
 */
public class CachePrefiller {
    public CachePrefiller(BitmapPool bitmapPool, MemoryCache memoryCache, DecodeSettings decodeFormat) {
    }
}
