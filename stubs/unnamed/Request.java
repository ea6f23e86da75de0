// Image loader internals missing from the first commit: what a request manager does with a request.
package unnamed;

/**
 * A load the request manager starts, pauses and clears with its lifecycle.
 */
public interface Request {
    void begin();

    void pause();

    void clear();

    boolean isRunning();

    boolean isComplete();

    boolean isCancelled();
}
