// Image loader internals missing from the first commit: runs loads on worker threads.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Runs a load on the executor and hands its result (null if it failed) to the request on the main
 * thread. Nothing is cached, so the pool, the cache factory and the disk-cache executor are unused.
 */
public class LoadEngine {
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LoadEngine(BitmapPool bitmapPool, CacheFactory cacheFactory, ExecutorService diskCacheExecutor, ExecutorService executor) {
        this.executor = executor;
    }

    Future<?> load(final Callable<?> job, final LoadRequest request) {
        return executor.submit(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                try {
                    result = job.call();
                } catch (Exception e) {
                    Log.w("ImageLoader", "Load failed", e);
                }
                final Object resource = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        request.onLoadDone(resource);
                    }
                });
            }
        });
    }
}
