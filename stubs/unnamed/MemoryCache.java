// Image loader internals missing from the first commit: the memory cache type.
package unnamed;

/**
 * A cache of decoded pictures; nothing is cached, so clearing has nothing to drop.
 */
public interface MemoryCache {
    void clearMemory();
}
