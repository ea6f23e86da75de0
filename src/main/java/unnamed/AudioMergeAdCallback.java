package unnamed;

import com.gardato.VideoCrop.Activity.Audio_Plus_Video_Activity;

/**
 * Ad-close hook that reloads an ad and starts the add-audio task.
 */
public final class AudioMergeAdCallback extends ActionCallback
{
    private Audio_Plus_Video_Activity activity;

    public AudioMergeAdCallback(Audio_Plus_Video_Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Called when the shown interstitial closes. The merge starts only then, after a new ad is
     * requested.
     */
    public final void onAdClosed()
    {
        super.onAdClosed();
        Audio_Plus_Video_Activity.reloadInterstitialAd(activity);
        (new AudioMergeTask(activity, (byte)0)).execute(new Void[0]);
    }
}
