/*
 * Ad listener used by ResizeClickListener: when the interstitial closes, it reloads the next one,
 * reads the radio group's checked id, and starts a CompressTask, which takes its target size from
 * the activity's quality field.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_Resize_Activity;

final class ResizeAdCallback extends ActionCallback
{
    private ResizeClickListener clickListener;

    ResizeAdCallback(ResizeClickListener clickListener)
    {
        super();
        this.clickListener = clickListener;
    }

    public final void onAdClosed()
    {
        super.onAdClosed();
        Video_Resize_Activity.reloadInterstitial(clickListener.activity);
        Video_Resize_Activity.getRadioGroup(clickListener.activity).getCheckedRadioButtonId();
        (new CompressTask(clickListener.activity, (byte)0)).execute(new Void[0]);
    }
}
