/*
 * Finishes an image tap once the interstitial closes. It requests the next ad for the image
 * screen, then shows the image in a dialog. The position is the one captured at tap time by
 * ImageItemClickListener, not one read again now.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.gardato.VideoCrop.MyImageCreationActivity;
import com.gardato.VideoCrop.R;

final class ShowImageAfterAd extends ActionCallback {
    private ImageItemClickListener clickListener;
    private int position;

    ShowImageAfterAd(ImageItemClickListener imageItemClickListener, int i) {
        this.clickListener = imageItemClickListener;
        this.position = i;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        MyImageCreationActivity.loadInterstitialAdFor(this.clickListener.adapter.activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.clickListener.adapter.context);
        View inflate = this.clickListener.adapter.activity.getLayoutInflater().inflate(R.layout.dialog_show_img, null);
        // A transparent background keeps only the image visible inside the dialog.
        inflate.setBackgroundResource(android.R.color.transparent);
        builder.setView(inflate);
        AlertDialog show = builder.create();
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image);
        // The path is looked up in the adapter's shared list, so a delete made while the ad was
        // showing shifts which file this index names.
        ImageLoader.getRequestManager(this.clickListener.adapter.context).load((String) this.clickListener.adapter.paths.get(this.position)).withDefaults().into(imageView);
        show.show();
    }
}
