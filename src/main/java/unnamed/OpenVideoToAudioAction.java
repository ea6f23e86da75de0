/*
 * Runs after the interstitial ad closes on the video list screen. It asks the list activity to set
 * up the next ad, then starts Video_To_Audio_convert_Activity with the stored extras. Finally it
 * finishes the list activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.gardato.VideoCrop.Activity.Video_To_Audio_convert_Activity;
import com.gardato.VideoCrop.All_Get_Video_Activity;

final class OpenVideoToAudioAction extends ActionCallback{




    private VideoItemClickListener host;
    private Bundle extras;

    OpenVideoToAudioAction(VideoItemClickListener host, Bundle extras) {
        super();
        this.host = host;
        this.extras = extras;

    }

    @Override
    public final void onAdClosed()
    {
        super.onAdClosed();
        All_Get_Video_Activity.callSetUpInterstitialAd(this.host.adapter.activity);

        Intent intent = new Intent(this.host.adapter.activity, Video_To_Audio_convert_Activity.class);
        intent.putExtras(this.extras);

        this.host.adapter.activity.startActivity(intent);

        this.host.adapter.activity.finish();

    }
}
