/*
 * After the interstitial closes, requests the next ad for the main screen and then opens the image
 * creations screen. Requesting first keeps an ad ready for later taps.
 */
package unnamed;

import android.content.Intent;

import com.gardato.VideoCrop.Main_Activity;
import com.gardato.VideoCrop.MyImageCreationActivity;

public final class OpenMyImageAction extends ActionCallback {
    private Main_Activity activity;

    public OpenMyImageAction(Main_Activity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        Main_Activity.loadInterstitialAdFor(this.activity);
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), MyImageCreationActivity.class));
    }
}
