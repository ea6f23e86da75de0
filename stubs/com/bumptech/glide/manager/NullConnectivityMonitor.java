// Stand-in for the image library's no-op connectivity monitor, used without the network-state permission.
package com.bumptech.glide.manager;

import unnamed.LifecycleListener;

/**
 * Follows the lifecycle and does nothing on it.
 */
public class NullConnectivityMonitor implements LifecycleListener {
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
