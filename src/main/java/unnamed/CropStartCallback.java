/*
 * Ad listener that waits for the interstitial to close, reloads the next ad, calls prepareCrop on
 * the crop view and then starts a CropVideoTask, so cropping begins only after the ad is gone.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_Cropping_Activity;

public final class CropStartCallback extends ActionCallback
{
    private Video_Cropping_Activity activity;

    public CropStartCallback(Video_Cropping_Activity activity)
    {
        this.activity = activity;
    }

    public final void onAdClosed()
    {
        super.onAdClosed();
        Video_Cropping_Activity.reloadInterstitialAd(activity);
        // prepareCrop runs here on the UI thread, before the task is created.
        Video_Cropping_Activity.getCropView(activity).prepareCrop();
        (new CropVideoTask(activity, (byte)0)).execute(new Void[0]);
    }
}
