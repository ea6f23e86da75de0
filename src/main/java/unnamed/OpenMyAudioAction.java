/*
 * After the interstitial closes, requests the next ad for the main screen and then opens the audio
 * creations screen. Requesting first keeps an ad loading while the new screen is shown.
 */
package unnamed;

import android.content.Intent;

import com.gardato.VideoCrop.All_My_Audio_Creation_Activity;
import com.gardato.VideoCrop.Main_Activity;

public final class OpenMyAudioAction extends ActionCallback {
    private Main_Activity activity;

    public OpenMyAudioAction(Main_Activity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        Main_Activity.loadInterstitialAdFor(this.activity);
        Intent intent = new Intent(this.activity.getApplicationContext(), All_My_Audio_Creation_Activity.class);
        this.activity.startActivity(intent);
    }
}
