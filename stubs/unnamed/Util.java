// Image loader internals missing from the first commit: thread checks and collection snapshots.
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Main-thread checks and copies of collections that may change while being walked.
 */
public final class Util {
    private Util() {
    }

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void assertMainThread() {
        if (!isOnMainThread()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    /**
     * A copy to iterate over, so the original may change during the loop.
     */
    public static <T> List<T> getSnapshot(Collection<T> other) {
        return new ArrayList<T>(other);
    }
}
