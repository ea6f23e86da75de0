/*
 * Ad listener that reloads the muting screen's interstitial after the current one closes, then
 * starts a MutingTask for that activity.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_Mutting_Activity;

public final class MutingStartAdCallback extends ActionCallback
{
    private Video_Mutting_Activity activity;

    public MutingStartAdCallback(Video_Mutting_Activity activity)
    {
        this.activity = activity;
    }

    public final void onAdClosed()
    {
        super.onAdClosed();
        Video_Mutting_Activity.reloadInterstitialAd(activity);
        (new MutingTask(activity, (byte)0)).execute(new Void[0]);
    }
}
