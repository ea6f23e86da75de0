// Image loader internals missing from the first commit: the key pool.
package unnamed;

/**
 * Made by ImageLoader and never used: there are no cache keys.
 */
public class KeyPool {
}
