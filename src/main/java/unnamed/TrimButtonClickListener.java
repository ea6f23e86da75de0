/*
 * Handles the trim button. A loaded interstitial is shown first, and TrimAdCallback starts the
 * conversion once it closes. Otherwise the conversion starts straight away and the ad is not
 * reloaded.
 */
package unnamed;

import android.view.View;

import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;

public final class TrimButtonClickListener implements View.OnClickListener {
    public TrimButtonClickListener(Video_Trimming_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        if (activity.interstitialAd.isLoaded())
        {
            activity.interstitialAd.setAdListener(new TrimAdCallback(this));
            activity.interstitialAd.show();
        }
        else
        {
            Video_Trimming_Activity.callStartConversion(activity);
        }
    }
    final Video_Trimming_Activity activity;
}
