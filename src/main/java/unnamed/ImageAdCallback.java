/*
 * Callback run when the interstitial closes. It calls the activity's ad setup hook, stores the
 * video's current playback position as the snapshot position, then asks the activity to capture
 * the snapshot.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_To_Img_Convert_Activity;

public final class ImageAdCallback extends ActionCallback {
    private Video_To_Img_Convert_Activity activity;

    public ImageAdCallback(Video_To_Img_Convert_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        Video_To_Img_Convert_Activity.callSetUpInterstitialAd(activity);
        Video_To_Img_Convert_Activity.getSecondsInput(activity).getText().toString();
        // The position is read when the ad closes, not when the capture was requested. If playback
        // moved on in between, the snapshot shows the later frame.
        Video_To_Img_Convert_Activity.setSnapshotPosition(activity, Video_To_Img_Convert_Activity.getVideoView(activity).getCurrentPosition());
        activity.captureSnapshot();
    }
}
