/*
 * Ad-close callback for the image series. It calls the activity's ad setup hook and stores the
 * typed seconds text. If the field is empty it toasts a prompt; otherwise it starts a new
 * ImageSeriesTask.
 */
package unnamed;

import android.widget.Toast;

import com.gardato.VideoCrop.Activity.Video_To_ImageSeriesActivity;

public final class ImageSeriesAdCallback extends ActionCallback {
    private Video_To_ImageSeriesActivity activity;

    public ImageSeriesAdCallback(Video_To_ImageSeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        Video_To_ImageSeriesActivity.callSetUpInterstitialAd(activity);
        // The text is stored before the emptiness check, so an empty string is kept in the
        // activity even when no task starts.
        Video_To_ImageSeriesActivity.setSeconds(activity, Video_To_ImageSeriesActivity.getSecondsInput(activity).getText().toString());
        // Only emptiness is checked. Any other text, such as "0", reaches the task exactly as
        // typed.
        if (Video_To_ImageSeriesActivity.getSecondsInput(activity).getText().length() == 0) {
            Toast.makeText(activity.getApplicationContext(), "Enter second..", Toast.LENGTH_LONG).show();
        } else {
            ImageSeriesTask task = new ImageSeriesTask(activity,(byte) 0);
            task.execute();
        }
    }
}
