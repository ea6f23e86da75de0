/*
 * After the interstitial closes, requests the next ad for the main screen and then opens the video
 * creations screen. Here the activity, not the application context, builds the intent.
 */
package unnamed;

import android.content.Intent;

import com.gardato.VideoCrop.Main_Activity;
import com.gardato.VideoCrop.MyVideoCreationActivity;

public final class OpenMyVideoAction extends ActionCallback {
    private Main_Activity activity;

    public OpenMyVideoAction(Main_Activity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        Main_Activity.loadInterstitialAdFor(this.activity);
        Intent intent = new Intent(this.activity, MyVideoCreationActivity.class);
        this.activity.startActivity(intent);
    }
}
