package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.gardato.VideoCrop.Activity.Video_Mutting_Activity;
import com.gardato.VideoCrop.All_Get_Video_Activity;

/**
 * After the ad, sets up the next ad and opens the muting editor with the saved video path, then
 * closes the list.
 */
final class OpenMuteVideoAction extends ActionCallback {
    OpenMuteVideoAction(VideoItemClickListener paramOnClickListener, Bundle paramBundle) {
        owner = paramOnClickListener;
        extras = paramBundle;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        // Ad set-up comes first so the next screen has an ad ready to show.
        All_Get_Video_Activity.callSetUpInterstitialAd(owner.adapter.activity);
        Intent localIntent = new Intent(owner.adapter.activity, Video_Mutting_Activity.class);
        localIntent.putExtras(extras);
        owner.adapter.activity.startActivity(localIntent);
        owner.adapter.activity.finish();
    }

    private Bundle extras;
    private VideoItemClickListener owner;
}
