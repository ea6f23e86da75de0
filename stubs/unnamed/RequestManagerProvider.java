// Image loader internals missing from the first commit: hands out request managers tied to a lifecycle.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * One request manager per activity, following its start, stop and destroy, and one for the whole
 * application (for other contexts and other threads) that is started once and never stops.
 */
public class RequestManagerProvider implements Application.ActivityLifecycleCallbacks {
    private static final RequestManagerProvider INSTANCE = new RequestManagerProvider();

    private final Map<Activity, RequestManager> activityManagers = new HashMap<Activity, RequestManager>();
    private Application registeredApplication;
    private volatile RequestManager applicationManager;

    public static RequestManagerProvider getInstance() {
        return INSTANCE;
    }

    public RequestManager get(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        }
        Activity activity = Util.isOnMainThread() ? findActivity(context) : null;
        if (activity == null) {
            return getApplicationManager(context);
        }
        RequestManager manager = activityManagers.get(activity);
        if (manager == null) {
            Application application = activity.getApplication();
            if (registeredApplication != application) {
                application.registerActivityLifecycleCallbacks(this);
                registeredApplication = application;
            }
            manager = new RequestManager(activity, new ActivityLifecycle(), null);
            activityManagers.put(activity, manager);
        }
        return manager;
    }

    private RequestManager getApplicationManager(Context context) {
        if (applicationManager == null) {
            synchronized (this) {
                if (applicationManager == null) {
                    applicationManager = new RequestManager(context.getApplicationContext(), new ApplicationLifecycle(), null);
                }
            }
        }
        return applicationManager;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private ActivityLifecycle lifecycleOf(Activity activity) {
        RequestManager manager = activityManagers.get(activity);
        return manager == null ? null : (ActivityLifecycle) manager.lifecycle;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityLifecycle lifecycle = lifecycleOf(activity);
        if (lifecycle != null) {
            lifecycle.onStart();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityLifecycle lifecycle = lifecycleOf(activity);
        if (lifecycle != null) {
            lifecycle.onStop();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityLifecycle lifecycle = lifecycleOf(activity);
        activityManagers.remove(activity);
        if (lifecycle != null) {
            lifecycle.onDestroy();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * The application's lifecycle: a listener is started when added and never stopped.
     */
    private static final class ApplicationLifecycle implements Lifecycle {
        @Override
        public void addListener(LifecycleListener listener) {
            listener.onStart();
        }
    }

    /**
     * An activity's lifecycle, started when made (managers are asked for by running screens).
     */
    private static final class ActivityLifecycle implements Lifecycle {
        private final Set<LifecycleListener> listeners = new LinkedHashSet<LifecycleListener>();
        private boolean started = true;
        private boolean destroyed;

        @Override
        public void addListener(LifecycleListener listener) {
            listeners.add(listener);
            if (destroyed) {
                listener.onDestroy();
            } else if (started) {
                listener.onStart();
            } else {
                listener.onStop();
            }
        }

        void onStart() {
            started = true;
            for (LifecycleListener listener : Util.getSnapshot(listeners)) {
                listener.onStart();
            }
        }

        void onStop() {
            started = false;
            for (LifecycleListener listener : Util.getSnapshot(listeners)) {
                listener.onStop();
            }
        }

        void onDestroy() {
            destroyed = true;
            for (LifecycleListener listener : Util.getSnapshot(listeners)) {
                listener.onDestroy();
            }
        }
    }
}
