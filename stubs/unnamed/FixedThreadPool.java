// Image loader internals missing from the first commit: the loader's thread pool.
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A pool of a fixed number of threads with an unbounded queue.
 */
public class FixedThreadPool extends ThreadPoolExecutor {
    public FixedThreadPool(int threadCount) {
        super(threadCount, threadCount, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }
}
