/*
 * Registers the stored request manager as a listener of the stored lifecycle when run, so the
 * registration can be handed off as a Runnable and done later.
 */
package unnamed;

final class AddLifecycleListenerRunnable implements Runnable {
    private RequestManager owner;
    private Lifecycle task;

    AddLifecycleListenerRunnable(RequestManager requestManager, Lifecycle lifecycle) {
        this.owner = requestManager;
        this.task = lifecycle;
    }

    @Override
    public final void run() {
        this.task.addListener(this.owner);
    }
}
