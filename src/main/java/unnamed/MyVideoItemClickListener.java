package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gardato.VideoCrop.R;

final class MyVideoItemClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final MyVideoViewHolder holder;

    MyVideoItemClickListener(VideoAdapter videoAdapter, MyVideoViewHolder videoViewHolder) {
        this.adapter = videoAdapter;
        this.holder = videoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The ad check comes before the position is read, so the deferred path reads the position
        // only when the ad closes.
        if (this.adapter.activity.interstitialAd.isLoaded()) {
            this.adapter.activity.interstitialAd.setAdListener(new PlayVideoAfterAd(this));
            this.adapter.activity.interstitialAd.show();
            return;
        }
        int adapterPosition = this.holder.getAdapterPosition();
        // While the list is being laid out again the row has no position: the tap is ignored.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // The listing is read from storage on each tap, so the index matches the row only when
        // that listing is in the adapter's order.
        String videoPath = (String) MediaFileUtils.getVideoPaths(this.adapter.activity.getResources().getString(R.string.app_name)).get(adapterPosition);
        new Bundle().putString("key", videoPath);
        String str2 = (String) MediaFileUtils.getVideoPaths(this.adapter.activity.getResources().getString(R.string.app_name)).get(adapterPosition);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str2));
        // setDataAndType replaces the URI given to the constructor and adds the video type so a
        // player app can be matched.
        intent.setDataAndType(Uri.parse(videoPath), "video/*");
        this.adapter.activity.startActivity(intent);
    }
}
