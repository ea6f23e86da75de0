/*
 * Manages image load requests bound to a lifecycle. The constructor registers this object and a
 * connectivity monitor with the lifecycle. load creates RequestBuilder instances that share this
 * manager's tracker, lifecycle and target tracker. onStop pauses running requests and records them
 * as pending; onStart begins each request that is neither complete, cancelled nor running and
 * empties the pending set; onDestroy clears every tracked request.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.manager.DefaultConnectivityMonitor;
import com.bumptech.glide.manager.NullConnectivityMonitor;

import java.util.Iterator;

public class RequestManager implements LifecycleListener {
    public final Context appContext;
    public final Lifecycle lifecycle;
    public final RequestTracker requestTracker;
    public final ImageLoader imageLoader;
    public final TargetTracker targetTracker;

    public RequestManager(Context context, Lifecycle lifecycle, RequestManagerFactory treeFactory) {
        this(context, lifecycle, treeFactory, new RequestTracker(), new ConnectivityMonitorFactory());
    }

    private RequestManager(Context context, Lifecycle lifecycle, RequestManagerFactory treeFactory, RequestTracker requestTracker, ConnectivityMonitorFactory factory) {
        this.appContext = context.getApplicationContext();
        this.lifecycle = lifecycle;
        this.requestTracker = requestTracker;
        this.imageLoader = ImageLoader.getInstance(context);
        this.targetTracker = new TargetTracker(this);

        RequestTrackerWrapper wrapper = new RequestTrackerWrapper(requestTracker);
        // 0 is PackageManager.PERMISSION_GRANTED; without the network-state permission, a no-op
        // monitor is registered instead.
        boolean hasNetworkStatePermission = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        LifecycleListener connectivityMonitor;
        if(hasNetworkStatePermission) {
            connectivityMonitor = new DefaultConnectivityMonitor(context, wrapper);
        } else {
            connectivityMonitor = new NullConnectivityMonitor();
        }

        // On the main thread, registering this listener is posted to the main looper and runs
        // later; off it, the listener is added at once. The connectivity monitor below is added
        // immediately in both cases.
        if(Util.isOnMainThread()) {
            (new Handler(Looper.getMainLooper())).post(new AddLifecycleListenerRunnable(this, lifecycle));
        } else {
            lifecycle.addListener(this);
        }

        lifecycle.addListener(connectivityMonitor);
    }


    /**
     * Empties the bitmap pool and memory cache; it must run on the main
     * thread.
     */
    public final void clearMemory()
    {
        Util.assertMainThread();
        imageLoader.bitmapPool.clearMemory();
        imageLoader.memoryCache.clearMemory();

    }

    @Override
    public final void onDestroy()
    {
        RequestTracker requestTracker = this.requestTracker;

        Iterator iterator = Util.getSnapshot(requestTracker.requests).iterator();
        while (iterator.hasNext()) {
            ((Request)iterator.next()).clear();
        }
        requestTracker.pendingRequests.clear();

    }

    public final RequestBuilder load(String string)
    {
        // Both a stream loader and a file-descriptor loader are looked up for String models, and
        // load fails only when neither exists.
        ModelLoader streamModelLoader = ImageLoader.buildInputStreamLoader(String.class, appContext);
        ModelLoader fileDescriptorModelLoader = ImageLoader.buildFileDescriptorLoader(String.class, appContext);

        if ((streamModelLoader == null) && (fileDescriptorModelLoader == null)) {
            throw new IllegalArgumentException("Unknown type " + String.class + ". You must provide a Model of a type for which there is a registered ModelLoader, if you are using a custom model, you must first call Glide#register with a ModelLoaderFactory for your custom model class");
        }

        return new RequestBuilder(String.class, streamModelLoader,  fileDescriptorModelLoader, appContext, imageLoader, requestTracker, lifecycle, targetTracker).load(string);

    }

    @Override
    public final void onStart()
    {
        Util.assertMainThread();

        RequestTracker requestTracker = this.requestTracker;
        requestTracker.isPaused = false;
        Iterator iterator = Util.getSnapshot(requestTracker.requests).iterator();
        while (iterator.hasNext())
        {
            Request request = (Request)iterator.next();
            // Finished, cancelled and already running requests are skipped, so this loop never
            // begins a request twice.
            if ((request.isComplete()) || (request.isCancelled()) || (request.isRunning())) {
                continue;
            }
            request.begin();
        }

        // The pending set is emptied because every request that could restart has just been begun.
        requestTracker.pendingRequests.clear();
    }

    @Override
    public final void onStop()
    {
        Util.assertMainThread();

        RequestTracker requestTracker = this.requestTracker;
        requestTracker.isPaused = true;
        Iterator iterator = Util.getSnapshot(requestTracker.requests).iterator();
        while (iterator.hasNext())
        {
            Request request = (Request)iterator.next();
            // Only running requests are paused and remembered as pending; complete or cancelled
            // ones are left alone.
            if (request.isRunning())
            {
                request.pause();
                requestTracker.pendingRequests.add(request);
            }
        }

    }

    /**
     * Returns value unchanged when it is 0, 1 or 1000 and throws IllegalArgumentException
     * otherwise: 2 throws, and a negative value skips the search and throws.
     */
    public static int checkEnumBoolean(int value)
    {
        if (value >= 0)
        {
            int[] arrayOfInt;
            int j = (arrayOfInt = new int[] { 0, 1, 1000 }).length;
            for (int i = 0; i < j; i++) {
                if (value == arrayOfInt[i]) {
                    return value;
                }
            }
        }
        throw new IllegalArgumentException(value + " is not a valid enum EnumBoolean");
    }
}
