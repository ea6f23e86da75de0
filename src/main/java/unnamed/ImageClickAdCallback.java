/*
 * Ad-close callback built by ImageClickListener. It reaches the activity through that listener's
 * package-private field, calls the ad setup hook, then records the playback position and captures
 * a snapshot, as the listener does when no ad is shown.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_To_Img_Convert_Activity;

final class ImageClickAdCallback extends ActionCallback {
    private ImageClickListener clickListener;

    ImageClickAdCallback(ImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Called when the interstitial ad is closed. */
    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        Video_To_Img_Convert_Activity.callSetUpInterstitialAd(clickListener.activity);
        Video_To_Img_Convert_Activity.getSecondsInput(clickListener.activity).getText().toString();
        // getCurrentPosition is read after the ad has closed, so the frame is taken from where the
        // video stands at that moment.
        Video_To_Img_Convert_Activity.setSnapshotPosition(clickListener.activity, Video_To_Img_Convert_Activity.getVideoView(clickListener.activity).getCurrentPosition());
        clickListener.activity.captureSnapshot();
    }
}
