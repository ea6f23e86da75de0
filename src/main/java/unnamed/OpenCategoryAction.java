/*
 * After the interstitial closes, requests the next ad for the main screen and then opens the
 * category screen. Loading the next ad first keeps one ready for the next action.
 */
package unnamed;

import android.content.Intent;

import com.gardato.VideoCrop.All_Category_Activity;
import com.gardato.VideoCrop.Main_Activity;

public final class OpenCategoryAction extends ActionCallback {
    private Main_Activity activity;

    public OpenCategoryAction(Main_Activity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        Main_Activity.loadInterstitialAdFor(this.activity);
        Intent intent = new Intent(this.activity.getApplicationContext(), All_Category_Activity.class);
        this.activity.startActivity(intent);
    }
}
