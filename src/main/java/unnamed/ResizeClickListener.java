/*
 * Click handler for the resize button. With an interstitial loaded, it installs ResizeAdCallback
 * and shows the ad, which starts CompressTask on close; otherwise it starts CompressTask right
 * away.
 */
package unnamed;

import android.view.View;

import com.gardato.VideoCrop.Activity.Video_Resize_Activity;

public final class ResizeClickListener implements View.OnClickListener
{
    /**
     * Package-visible so that ResizeAdCallback can reach the activity.
     */
    final Video_Resize_Activity activity;

    public ResizeClickListener(Video_Resize_Activity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        if (activity.interstitialAd.isLoaded())
        {
            activity.interstitialAd.setAdListener(new ResizeAdCallback(this));
            activity.interstitialAd.show();
        } else
        {
            Video_Resize_Activity.getRadioGroup(activity).getCheckedRadioButtonId();
            (new CompressTask(activity, (byte)0)).execute(new Void[0]);
        }
    }
}
