// Image loader internals missing from the first commit: the memory cache for API levels below 11.
package unnamed;

/**
 * Holds nothing: every load decodes afresh.
 */
public class LegacyMemoryCache implements MemoryCache {
    @Override
    public void clearMemory() {
    }
}
