/*
 * Ad-close callback made by ToAudioClickListener. It reaches the activity through the listener's
 * field, calls the reloadInterstitial hook, then starts a fresh ToAudioTask.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_To_Audio_convert_Activity;

final class ToAudioClickAdCallback extends ActionCallback {
    private ToAudioClickListener clickListener;

    ToAudioClickAdCallback(ToAudioClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Called when the interstitial ad is closed. */
    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        Video_To_Audio_convert_Activity.reloadInterstitial(clickListener.activity);
        ToAudioTask task = new ToAudioTask(clickListener.activity,(byte) 0);
        task.execute();
    }
}
