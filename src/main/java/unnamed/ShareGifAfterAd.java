/*
 * Finishes a GIF share once the interstitial closes. It requests the next ad for the GIF screen,
 * then sends the file at the row's position through the system chooser as "image/gif". The intent
 * it builds matches GifMenuListener's direct share path.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.gardato.VideoCrop.All_My_Gif_Creation_Activity;
import com.gardato.VideoCrop.R;

import java.io.File;

final class ShareGifAfterAd extends ActionCallback {
    private GifMenuListener listener;

    ShareGifAfterAd(GifMenuListener gifMenuListener) {
        this.listener = gifMenuListener;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        All_My_Gif_Creation_Activity.loadInterstitialAdFor(this.listener.parent.adapter.activity);
        // The position is read now, when the ad closes, from the holder of the row whose menu was
        // used.
        int adapterPosition = this.listener.parent.holder.getAdapterPosition();
        Uri uri = Uri.fromFile(new File((String) this.listener.parent.adapter.items.get(adapterPosition)));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/gif");
        intent.putExtra(Intent.EXTRA_SUBJECT, "GIF");
        intent.putExtra(Intent.EXTRA_TITLE, "GIF");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        this.listener.parent.adapter.context.startActivity(Intent.createChooser(intent, this.listener.parent.adapter.context.getString(R.string.share)));
    }
}
