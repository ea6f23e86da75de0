/*
 * Ad-close callback for slow motion. It calls the activity's reloadInterstitial hook and starts a
 * fresh SlowMotionVideoTask, whose speed comes from the activity's quality field when the task
 * runs.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_Slow_Motion_Activity;

public final class SlowMotionAdCallback extends ActionCallback {
    private Video_Slow_Motion_Activity activity;

    public SlowMotionAdCallback(Video_Slow_Motion_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        Video_Slow_Motion_Activity.reloadInterstitial(activity);
            SlowMotionVideoTask task = new SlowMotionVideoTask(activity,(byte) 0);
            task.execute();
    }
}
