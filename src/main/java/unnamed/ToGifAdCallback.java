/*
 * Ad-close callback for GIF conversion. It calls the activity's ad setup hook and starts a new
 * ToGifTask.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_To_Gif_Convert_Activity;

public final class ToGifAdCallback extends ActionCallback {
    private Video_To_Gif_Convert_Activity activity;

    public ToGifAdCallback(Video_To_Gif_Convert_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        Video_To_Gif_Convert_Activity.callSetUpInterstitialAd(activity);
            ToGifTask task = new ToGifTask(activity, (byte) 0);
            task.execute();
    }
}
