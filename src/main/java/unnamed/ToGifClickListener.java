/*
 * Click handler for GIF conversion. When the interstitial is loaded, it shows the ad and lets
 * ToGifClickAdCallback start the task. Otherwise ToGifTask runs at once.
 */
package unnamed;

import android.view.View;

import com.gardato.VideoCrop.Activity.Video_To_Gif_Convert_Activity;

public final class ToGifClickListener implements View.OnClickListener {
    /**
     * Package-private so that ToGifClickAdCallback can reach the activity.
     */
    final Video_To_Gif_Convert_Activity activity;

    public ToGifClickListener(Video_To_Gif_Convert_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.setAdListener(new ToGifClickAdCallback(this));
            // Shows the ad; the conversion then starts from the callback.
            activity.interstitialAd.show();
        } else {
            ToGifTask task = new ToGifTask(activity, (byte) 0);
            task.execute();

        }
    }
}
