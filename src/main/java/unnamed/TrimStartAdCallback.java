/*
 * When its interstitial closes, this reloads the trimming activity's ad and starts the conversion.
 * It works like TrimAdCallback, but holds the activity directly instead of a listener.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;

public final class TrimStartAdCallback extends ActionCallback {
    private Video_Trimming_Activity activity;
    public TrimStartAdCallback(Video_Trimming_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        Video_Trimming_Activity.callSetUpInterstitialAd(activity);
        Video_Trimming_Activity.callStartConversion(activity);
    }
}
