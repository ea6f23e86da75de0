/*
 * After the interstitial shown for the trim button closes, this sets the trimming activity's ad up
 * again and then starts the conversion.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;

final class TrimAdCallback extends ActionCallback
{
    TrimAdCallback(TrimButtonClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onAdClosed()
    {
        super.onAdClosed();
        Video_Trimming_Activity.callSetUpInterstitialAd(owner.activity);
        Video_Trimming_Activity.callStartConversion(owner.activity);
    }

    private TrimButtonClickListener owner;
}
