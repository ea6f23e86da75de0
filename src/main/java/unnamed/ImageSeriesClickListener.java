/*
 * Starts image-series extraction from a click. When the interstitial is loaded, the ad is shown
 * and ImageSeriesClickAdCallback does the work after it closes. Otherwise the seconds text is
 * stored and checked here, and the task runs at once.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.gardato.VideoCrop.Activity.Video_To_ImageSeriesActivity;

public final class ImageSeriesClickListener implements View.OnClickListener {
    /**
     * Package-private so that the ad callback can use the same activity.
     */
    final Video_To_ImageSeriesActivity activity;

    public ImageSeriesClickListener(Video_To_ImageSeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.interstitialAd.isLoaded()) {
            this.activity.interstitialAd.setAdListener(new ImageSeriesClickAdCallback(this));
            this.activity.interstitialAd.show();
        } else {
            Video_To_ImageSeriesActivity.setSeconds(activity, Video_To_ImageSeriesActivity.getSecondsInput(activity).getText().toString());
            // An empty field shows the prompt and starts nothing. The empty value already stored
            // stays in the activity.
            if (Video_To_ImageSeriesActivity.getSecondsInput(activity).getText().length() == 0) {
                Toast.makeText(activity.getApplicationContext(), "Enter second..", Toast.LENGTH_LONG).show();
            } else {
                ImageSeriesTask task = new ImageSeriesTask(activity,(byte) 0);
                task.execute();
            }
        }
    }
}
