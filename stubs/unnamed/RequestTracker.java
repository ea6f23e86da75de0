// Image loader internals missing from the first commit: the request tracker of a request manager.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Requests of one manager. The set holds them weakly (the target's view holds each request), so the
 * never-destroyed application manager keeps no view or bitmap alive.
 */
public class RequestTracker {
    final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
    final List<Request> pendingRequests = new ArrayList<Request>();
    boolean isPaused;

    /**
     * Tracks the request and begins it, or keeps it pending while the manager is paused.
     */
    void runRequest(Request request) {
        requests.add(request);
        if (isPaused) {
            pendingRequests.add(request);
        } else {
            request.begin();
        }
    }

    void removeRequest(Request request) {
        requests.remove(request);
        pendingRequests.remove(request);
    }
}
