/*
 * Ad-close callback made by ToGifClickListener. Through the listener's activity, it calls the ad
 * setup hook and then starts a fresh ToGifTask.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_To_Gif_Convert_Activity;

final class ToGifClickAdCallback extends ActionCallback {
    private ToGifClickListener clickListener;

    ToGifClickAdCallback(ToGifClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Called when the interstitial ad is closed. */
    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        Video_To_Gif_Convert_Activity.callSetUpInterstitialAd(clickListener.activity);
        ToGifTask task = new ToGifTask(clickListener.activity,(byte) 0);
        task.execute();
    }
}
