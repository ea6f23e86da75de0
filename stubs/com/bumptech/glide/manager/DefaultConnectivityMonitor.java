// Stand-in for the image library's connectivity monitor: only local files are loaded, so it watches nothing.
package com.bumptech.glide.manager;

import android.content.Context;

import unnamed.LifecycleListener;
import unnamed.RequestTrackerWrapper;

/**
 * Follows the lifecycle and does nothing on it: no load waits on the network.
 */
public class DefaultConnectivityMonitor implements LifecycleListener {
    public DefaultConnectivityMonitor(Context context, RequestTrackerWrapper requestTracker) {
    }

    /**
     * Unlike Glide, registers no network receiver.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
