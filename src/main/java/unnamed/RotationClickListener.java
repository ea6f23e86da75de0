/*
 * Click handler for the rotate button. With an interstitial loaded, it installs RotationAdCallback
 * and shows the ad, which starts RotateVideoTask on close; otherwise it starts RotateVideoTask at
 * once.
 */
package unnamed;

import android.view.View;

import com.gardato.VideoCrop.Activity.Video_Rotation_Activity;

public final class RotationClickListener implements View.OnClickListener
{
    /**
     * Package-visible so that RotationAdCallback can reach the activity.
     */
    final Video_Rotation_Activity activity;

    public RotationClickListener(Video_Rotation_Activity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        if (activity.interstitialAd.isLoaded())
        {
            activity.interstitialAd.setAdListener(new RotationAdCallback(this));
            activity.interstitialAd.show();
        } else
        {
            Video_Rotation_Activity.getRadioGroup(activity).getCheckedRadioButtonId();
            (new RotateVideoTask(activity, (byte)0)).execute(new Void[0]);
        }
    }
}
