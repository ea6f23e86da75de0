/*
 * Finishes a video tap once the interstitial closes. It requests the next ad for the video screen,
 * reads the row's position, and opens the matching path from a fresh storage listing in a video
 * player. It does the same work as the direct path in MyVideoItemClickListener.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.gardato.VideoCrop.MyVideoCreationActivity;
import com.gardato.VideoCrop.R;

final class PlayVideoAfterAd extends ActionCallback {
    private MyVideoItemClickListener listener;

    PlayVideoAfterAd(MyVideoItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        // Loading the next ad first keeps an interstitial ready for the next tap.
        MyVideoCreationActivity.loadInterstitialAdFor(this.listener.adapter.activity);
        // The position is read when the ad closes, not when the row was tapped.
        int adapterPosition = this.listener.holder.getAdapterPosition();
        String videoPath = MediaFileUtils.getVideoPaths(this.listener.adapter.activity.getResources().getString(R.string.app_name)).get(adapterPosition);
        new Bundle().putString("key", videoPath);
        String dataPath = MediaFileUtils.getVideoPaths(this.listener.adapter.activity.getResources().getString(R.string.app_name)).get(adapterPosition);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dataPath));
        // This replaces the constructor's URI and adds the video type.
        intent.setDataAndType(Uri.parse(videoPath), "video/*");
        this.listener.adapter.activity.startActivity(intent);
    }
}
