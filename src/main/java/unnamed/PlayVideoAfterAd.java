package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.gardato.VideoCrop.MyVideoCreationActivity;
import com.gardato.VideoCrop.R;

/**
 * Plays a video deferred until the interstitial closed.
 */
final class PlayVideoAfterAd extends ActionCallback {
    private MyVideoItemClickListener listener;

    PlayVideoAfterAd(MyVideoItemClickListener videoItemClickListener2) {
        this.listener = videoItemClickListener2;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        // Requests the next interstitial before playback.
        MyVideoCreationActivity.loadInterstitialAdFor(this.listener.adapter.activity);
        // The position is read when the ad closes, not at tap time.
        int adapterPosition = this.listener.holder.getAdapterPosition();
        String str = (String) MediaFileUtils.getVideoPaths(this.listener.adapter.activity.getResources().getString(R.string.app_name)).get(adapterPosition);
        // This bundle is discarded.
        new Bundle().putString("key", str);
        String str2 = (String) MediaFileUtils.getVideoPaths(this.listener.adapter.activity.getResources().getString(R.string.app_name)).get(adapterPosition);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str2));
        intent.setDataAndType(Uri.parse(str), "video/*");
        this.listener.adapter.activity.startActivity(intent);
    }
}
