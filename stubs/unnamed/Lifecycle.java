// Image loader internals missing from the first commit: a lifecycle that listeners join.
package unnamed;

/**
 * A lifecycle a request manager follows; a listener added late is told the current state at once.
 */
public interface Lifecycle {
    void addListener(LifecycleListener listener);
}
