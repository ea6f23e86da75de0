/*
 * Ad listener that reloads the resize screen's interstitial once it closes, reads the checked
 * radio id, and then starts a CompressTask for the same activity.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_Resize_Activity;

public final class ResizeStartAdCallback extends ActionCallback
{
    private Video_Resize_Activity activity;

    public ResizeStartAdCallback(Video_Resize_Activity activity)
    {
        this.activity = activity;
    }

    public final void onAdClosed()
    {
        super.onAdClosed();
        Video_Resize_Activity.reloadInterstitial(activity);
        Video_Resize_Activity.getRadioGroup(activity).getCheckedRadioButtonId();
        (new CompressTask(activity, (byte)0)).execute(new Void[0]);
    }
}
