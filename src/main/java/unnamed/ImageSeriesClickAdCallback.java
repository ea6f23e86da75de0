/*
 * Ad-close callback built by ImageSeriesClickListener. Through that listener's activity, it calls
 * the ad setup hook, then repeats the listener's direct path: store the seconds text, check it,
 * and start the task.
 */
package unnamed;

import android.widget.Toast;

import com.gardato.VideoCrop.Activity.Video_To_ImageSeriesActivity;

final class ImageSeriesClickAdCallback extends ActionCallback {
    private ImageSeriesClickListener clickListener;

    ImageSeriesClickAdCallback(ImageSeriesClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Called when the interstitial ad is closed. */
    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        Video_To_ImageSeriesActivity.callSetUpInterstitialAd(clickListener.activity);
        Video_To_ImageSeriesActivity.setSeconds(clickListener.activity, Video_To_ImageSeriesActivity.getSecondsInput(clickListener.activity).getText().toString());
        // On an empty field the early return skips the task, and the toast is the only feedback.
        if (Video_To_ImageSeriesActivity.getSecondsInput(clickListener.activity).getText().length() == 0) {
            Toast.makeText(clickListener.activity.getApplicationContext(), "Enter second..", Toast.LENGTH_LONG).show();
            return;
        }
        // A fresh task is needed on every run, because an AsyncTask instance can be executed only
        // once.
        ImageSeriesTask task = new ImageSeriesTask(clickListener.activity,(byte) 0);
        task.execute();
    }
}
