/*
 * Ad listener used by FastMotionClickListener: when the interstitial closes, it reloads the next
 * ad for that listener's activity and then starts a FastMotionTask, so processing waits until the
 * ad is dismissed.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_Fast_Motion_Activity;

final class FastMotionAdCallback extends ActionCallback
{
    private FastMotionClickListener clickListener;

    FastMotionAdCallback(FastMotionClickListener clickListener)
    {
        super();
        this.clickListener = clickListener;
    }

    public final void onAdClosed()
    {
        super.onAdClosed();
        Video_Fast_Motion_Activity.reloadInterstitialAd(clickListener.activity);
        (new FastMotionTask(clickListener.activity, (byte)0)).execute(new Void[0]);
    }
}
