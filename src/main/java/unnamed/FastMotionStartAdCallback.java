/*
 * Ad listener that reloads the fast-motion screen's interstitial once the current one closes, and
 * then starts a FastMotionTask for the same activity.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_Fast_Motion_Activity;

public final class FastMotionStartAdCallback extends ActionCallback
{
    private Video_Fast_Motion_Activity activity;

    public FastMotionStartAdCallback(Video_Fast_Motion_Activity activity)
    {
        this.activity = activity;
    }

    public final void onAdClosed()
    {
        super.onAdClosed();
        Video_Fast_Motion_Activity.reloadInterstitialAd(activity);
        (new FastMotionTask(activity, (byte)0)).execute(new Void[0]);
    }
}
