/*
 * Ad listener used by RotationClickListener: when the interstitial closes, it reloads the next ad,
 * reads the rotation radio group's checked id, and starts a RotateVideoTask for that listener's
 * activity.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_Rotation_Activity;

final class RotationAdCallback extends ActionCallback
{
    private RotationClickListener clickListener;

    RotationAdCallback(RotationClickListener clickListener)
    {
        super();
        this.clickListener = clickListener;
    }

    public final void onAdClosed()
    {
        super.onAdClosed();
        Video_Rotation_Activity.reloadInterstitial(clickListener.activity);
        Video_Rotation_Activity.getRadioGroup(clickListener.activity).getCheckedRadioButtonId();
        (new RotateVideoTask(clickListener.activity, (byte)0)).execute(new Void[0]);
    }
}
