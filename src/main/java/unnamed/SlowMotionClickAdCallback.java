/*
 * Ad-close callback made by SlowMotionClickListener. Through that listener's activity, it calls
 * the reloadInterstitial hook and then starts a SlowMotionVideoTask.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_Slow_Motion_Activity;

final class SlowMotionClickAdCallback extends ActionCallback {
    private SlowMotionClickListener clickListener;

    SlowMotionClickAdCallback(SlowMotionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Called when the interstitial ad is closed. */
    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        Video_Slow_Motion_Activity.reloadInterstitial(clickListener.activity);
        // A new instance is created on each run, since an AsyncTask can execute only once.
        SlowMotionVideoTask task = new SlowMotionVideoTask(clickListener.activity,(byte) 0);
        task.execute();
    }
}
