// Image loader internals missing from the first commit: the request manager factory type.
package unnamed;

/**
 * Type of RequestManager's unused factory parameter; RequestManagerProvider builds managers itself
 * and passes null.
 */
public interface RequestManagerFactory {
}
