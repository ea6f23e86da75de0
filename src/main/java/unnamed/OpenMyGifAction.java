/*
 * After the interstitial closes, requests the next ad for the main screen and then opens the GIF
 * creations screen. Requesting first keeps an ad ready for later taps.
 */
package unnamed;

import android.content.Intent;

import com.gardato.VideoCrop.All_My_Gif_Creation_Activity;
import com.gardato.VideoCrop.Main_Activity;

public final class OpenMyGifAction extends ActionCallback {
    private Main_Activity activity;

    public OpenMyGifAction(Main_Activity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        Main_Activity.loadInterstitialAdFor(this.activity);
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), All_My_Gif_Creation_Activity.class));
    }
}
