// Image loader internals missing from the first commit: the size-limited memory cache.
package unnamed;

/**
 * Holds nothing: every load decodes afresh.
 */
public class SizedMemoryCache implements MemoryCache {
    public SizedMemoryCache(int maxSize) {
    }

    @Override
    public void clearMemory() {
    }
}
