// Image loader internals missing from the first commit: the target tracker.
package unnamed;

/**
 * Made for each RequestManager and tracks nothing: targets keep their own requests.
 */
public class TargetTracker {
    public TargetTracker(RequestManager requestManager) {
    }
}
