/*
 * Ad listener used by MutingClickListener: when the interstitial closes, it reloads the next ad
 * for that listener's activity and then starts a MutingTask.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_Mutting_Activity;

final class MutingAdCallback extends ActionCallback
{
    private MutingClickListener clickListener;

    MutingAdCallback(MutingClickListener clickListener)
    {
        super();
        this.clickListener = clickListener;
    }

    public final void onAdClosed()
    {
        super.onAdClosed();
        Video_Mutting_Activity.reloadInterstitialAd(clickListener.activity);
        (new MutingTask(clickListener.activity, (byte)0)).execute(new Void[0]);
    }
}
