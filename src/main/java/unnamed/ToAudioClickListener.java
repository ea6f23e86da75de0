/*
 * Click handler for audio extraction. A loaded interstitial is shown first, with
 * ToAudioClickAdCallback starting the task when it closes. Without one, ToAudioTask runs
 * immediately.
 */
package unnamed;

import android.view.View;

import com.gardato.VideoCrop.Activity.Video_To_Audio_convert_Activity;

public final class ToAudioClickListener implements View.OnClickListener {
    /**
     * Package-private so that ToAudioClickAdCallback can use it.
     */
    final Video_To_Audio_convert_Activity activity;

    public ToAudioClickListener(Video_To_Audio_convert_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.setAdListener(new ToAudioClickAdCallback(this));
            // Shows the ad; the task then starts from the callback.
            activity.interstitialAd.show();
        } else {
            ToAudioTask task = new ToAudioTask(activity,(byte) 0);
            task.execute();
        }
    }
}
