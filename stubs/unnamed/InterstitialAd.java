// Stand-in for the ad SDK's interstitial ad (ads are not rebuilt): no network, nothing shown;
// loadAd makes it ready at once and show() reports the ad as closed straight away.
package unnamed;

import android.content.Context;

/**
 * Full-screen ad stand-in: loaded as soon as {@link #loadAd} is called; {@link #show()} consumes
 * the loaded ad and calls the listener's {@link ActionCallback#onAdClosed()}.
 */
public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;
    private ActionCallback listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(ActionCallback listener) {
        this.listener = listener;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
