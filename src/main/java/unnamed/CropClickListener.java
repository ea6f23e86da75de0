package unnamed;

import android.view.View;

import com.gardato.VideoCrop.Activity.Video_Cropping_Activity;

/**
 * Starts the crop task, putting a loaded interstitial first.
 */
public final class CropClickListener implements View.OnClickListener
{
    final Video_Cropping_Activity activity;

    public CropClickListener(Video_Cropping_Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Each tap starts one crop, either now or once the ad closes. Repeated taps start more.
     */
    public final void onClick(View view)
    {
        if (activity.interstitial.isLoaded())
        {
            // The crop is started only from the callback after the ad closes.
            activity.interstitial.setAdListener(new CropStartCallback(activity));
            activity.interstitial.show();
        } else
        {
            // prepareCrop must run before the task starts, so the task works on the current
            // selection.
            Video_Cropping_Activity.getCropView(activity).prepareCrop();
            (new CropVideoTask(activity, (byte)0)).execute(new Void[0]);
        }
    }
}
