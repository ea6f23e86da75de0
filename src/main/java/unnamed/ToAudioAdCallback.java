/*
 * Ad-close callback for audio extraction. It calls the activity's reloadInterstitial hook and
 * starts a new ToAudioTask on that activity.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_To_Audio_convert_Activity;

public final class ToAudioAdCallback extends ActionCallback {
    private Video_To_Audio_convert_Activity activity;

    public ToAudioAdCallback(Video_To_Audio_convert_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        Video_To_Audio_convert_Activity.reloadInterstitial(activity);
            ToAudioTask task = new ToAudioTask(activity,(byte) 0);
            task.execute();
    }
}
