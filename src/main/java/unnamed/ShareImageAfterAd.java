package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.gardato.VideoCrop.MyImageCreationActivity;
import com.gardato.VideoCrop.R;

import java.io.File;

final class ShareImageAfterAd extends ActionCallback {
    private ImageMenuListener listener;

    ShareImageAfterAd(ImageMenuListener imageMenuListener) {
        this.listener = imageMenuListener;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        MyImageCreationActivity.loadInterstitialAdFor(this.listener.listener.adapter.activity);
        // The position is read when the ad closes, not when the menu entry was picked.
        int adapterPosition = this.listener.listener.holder.getAdapterPosition();
        Uri uri = Uri.fromFile(new File((String) this.listener.listener.adapter.paths.get(adapterPosition)));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Image");
        intent.putExtra(Intent.EXTRA_TITLE, "Image");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        this.listener.listener.adapter.context.startActivity(Intent.createChooser(intent, this.listener.listener.adapter.context.getString(R.string.share)));
    }
}
