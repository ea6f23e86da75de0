// Image loader internals missing from the first commit: the listener of a lifecycle.
package unnamed;

/**
 * Told when the screen (or the application) it listens to starts, stops or is destroyed.
 */
public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
