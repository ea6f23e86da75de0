/*
 * After the interstitial shown for a picked video closes, this reloads the list screen's ad and
 * opens Video_Cropping_Activity with the extras that carry the path under "key". It then finishes
 * the list screen, so Back from the editor does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.gardato.VideoCrop.Activity.Video_Cropping_Activity;
import com.gardato.VideoCrop.All_Get_Video_Activity;

final class CropAdCallback extends ActionCallback {
    CropAdCallback(VideoItemClickListener owner, Bundle extras) {
        this.owner = owner;
        this.extras = extras;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        All_Get_Video_Activity.callSetUpInterstitialAd(owner.adapter.activity);
        Intent intent = new Intent(owner.adapter.activity, Video_Cropping_Activity.class);
        intent.putExtras(extras);
        owner.adapter.activity.startActivity(intent);
        owner.adapter.activity.finish();
    }

    private Bundle extras;
    private VideoItemClickListener owner;
}
