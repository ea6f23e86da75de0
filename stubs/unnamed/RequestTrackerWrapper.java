// Image loader internals missing from the first commit: the tracker handle given to the connectivity monitor.
package unnamed;

/**
 * Hands a request tracker to the connectivity monitor; only local files are loaded, so the monitor
 * never restarts requests through it.
 */
public class RequestTrackerWrapper {
    public final RequestTracker requestTracker;

    public RequestTrackerWrapper(RequestTracker requestTracker) {
        this.requestTracker = requestTracker;
    }
}
