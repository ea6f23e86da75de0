/*
 * Handles the snapshot click. When the interstitial is loaded, it attaches ImageClickAdCallback,
 * shows the ad, and leaves the capture to that callback. Otherwise it stores the current position
 * and captures at once.
 */
package unnamed;

import android.view.View;

import com.gardato.VideoCrop.Activity.Video_To_Img_Convert_Activity;

public final class ImageClickListener implements View.OnClickListener {
    /**
     * Package-private so that ImageClickAdCallback can reach the same activity.
     */
    final Video_To_Img_Convert_Activity activity;

    public ImageClickListener(Video_To_Img_Convert_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.setAdListener(new ImageClickAdCallback(this));
            activity.interstitialAd.show();
        } else {
            Video_To_Img_Convert_Activity.getSecondsInput(activity).getText().toString();
            // VideoView reports the position in milliseconds, and it is stored before
            // captureSnapshot is called.
            Video_To_Img_Convert_Activity.setSnapshotPosition(activity, Video_To_Img_Convert_Activity.getVideoView(activity).getCurrentPosition());
            activity.captureSnapshot();
        }
    }
}
