/*
 * Runs after the interstitial ad closes on the video list screen. It asks the list activity to set
 * up the next ad, then starts Audio_Plus_Video_Activity with the stored extras. Finally it
 * finishes the list activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.gardato.VideoCrop.Activity.Audio_Plus_Video_Activity;
import com.gardato.VideoCrop.All_Get_Video_Activity;

final class OpenAudioPlusVideoAction extends ActionCallback{




    private VideoItemClickListener host;
    private Bundle extras;

    OpenAudioPlusVideoAction(VideoItemClickListener host, Bundle extras) {
        super();
        this.host = host;
        this.extras = extras;

    }

    @Override
    public final void onAdClosed()
    {
        super.onAdClosed();
        All_Get_Video_Activity.callSetUpInterstitialAd(this.host.adapter.activity);

        Intent intent = new Intent(this.host.adapter.activity, Audio_Plus_Video_Activity.class);
        intent.putExtras(this.extras);

        this.host.adapter.activity.startActivity(intent);

        this.host.adapter.activity.finish();

    }
}
