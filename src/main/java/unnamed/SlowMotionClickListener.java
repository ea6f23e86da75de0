/*
 * Click handler for slow motion. When the interstitial is loaded, the ad is shown and the task is
 * left to SlowMotionClickAdCallback. Otherwise a SlowMotionVideoTask starts at once.
 */
package unnamed;

import android.view.View;

import com.gardato.VideoCrop.Activity.Video_Slow_Motion_Activity;

public final class SlowMotionClickListener implements View.OnClickListener {
    /**
     * Package-private so that SlowMotionClickAdCallback can reach it.
     */
    final Video_Slow_Motion_Activity activity;

    public SlowMotionClickListener(Video_Slow_Motion_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Video_Slow_Motion_Activity.getRadioGroup(activity).getCheckedRadioButtonId();
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.setAdListener(new SlowMotionClickAdCallback(this));
            // Shows the ad; the task then starts from the ad callback.
            activity.interstitialAd.show();
        } else {
            // No speed is passed here. The task reads activity.quality, which
            // SlowMotionSpeedListener sets.
            SlowMotionVideoTask task = new SlowMotionVideoTask(activity, (byte) 0);
            task.execute();
        }
    }
}
