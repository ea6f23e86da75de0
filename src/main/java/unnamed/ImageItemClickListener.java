/*
 * Opens the tapped image in a dialog. When an interstitial is loaded, the ad is shown first and
 * the dialog is left to ShowImageAfterAd, which receives the position read at tap time.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.gardato.VideoCrop.R;

final class ImageItemClickListener implements View.OnClickListener {
    final ImageAdapter adapter;
    private ImageViewHolder holder;

    ImageItemClickListener(ImageAdapter imageAdapter, ImageViewHolder imageViewHolder) {
        this.adapter = imageAdapter;
        this.holder = imageViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int adapterPosition = this.holder.getAdapterPosition();
        // While the list is being laid out again the row has no position: the tap is ignored.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // The ad replaces the image for now; the position captured above travels with the
        // callback, so it is not read again later.
        if (this.adapter.activity.interstitialAd.isLoaded()) {
            this.adapter.activity.interstitialAd.setAdListener(new ShowImageAfterAd(this, adapterPosition));
            this.adapter.activity.interstitialAd.show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
        View dialogView = this.adapter.activity.getLayoutInflater().inflate(R.layout.dialog_show_img, null);
        // A transparent background keeps the area around the image clear.
        dialogView.setBackgroundResource(android.R.color.transparent);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.image);
        // The file at the tapped position is loaded into the dialog's image view before the dialog
        // is shown.
        ImageLoader.getRequestManager(this.adapter.context).load((String) this.adapter.paths.get(adapterPosition)).withDefaults().into(imageView);
        dialog.show();
    }
}
