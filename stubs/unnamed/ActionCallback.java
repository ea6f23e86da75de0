// Stand-in for the ad SDK's ad listener (ads are not rebuilt).
package unnamed;

/**
 * Listener told when an interstitial closes; subclasses override {@link #onAdClosed()} with the
 * action that waited for the ad.
 */
public class ActionCallback {
    public ActionCallback() {
    }

    public void onAdClosed() {
    }
}
