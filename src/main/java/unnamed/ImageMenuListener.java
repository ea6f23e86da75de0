/*
 * Acts on the entry picked from an image row's action sheet, matching entries by title only.
 * "Delete" opens a confirmation dialog whose "Yes" button passes the row's position to
 * DeleteImageConfirmListener. "Share" sends the image file through the system chooser. If an
 * interstitial is loaded, the ad is shown first and sharing moves to ShareImageAfterAd. The
 * adapter and holder are reached through the options click listener that opened the sheet.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.gardato.VideoCrop.R;

import java.io.File;

final class ImageMenuListener implements MenuActionListener {
    final ImageOptionsClickListener listener;

    ImageMenuListener(ImageOptionsClickListener imageOptionsClickListener) {
        this.listener = imageOptionsClickListener;
    }

    @Override
    public final void onItemClick(ActionSheetItem item) {
        // Titles must equal "Delete" or "Share" exactly, as set by ImageOptionsClickListener;
        // anything else does nothing.
        String action = item.title;
        if (action.equals("Delete")) {
            // Captured when the dialog opens, so "Yes" acts on this position even if it is pressed
            // later.
            int adapterPosition = this.listener.holder.getAdapterPosition();
            AlertDialog.Builder builder = new AlertDialog.Builder(this.listener.adapter.context);
            builder.setMessage("Are you sure to fe_delete ?.");
            builder.setCancelable(true);
            builder.setPositiveButton("Yes", new DeleteImageConfirmListener(this, adapterPosition));
            builder.setNegativeButton("No", new CancelImageDialogListener(this));
            builder.create().show();
            return;
        }
        if (action.equals("Share")) {
            if (this.listener.adapter.activity.interstitialAd.isLoaded()) {
                this.listener.adapter.activity.interstitialAd.setAdListener(new ShareImageAfterAd(this));
                this.listener.adapter.activity.interstitialAd.show();
                return;
            }
            // Read at share time from the holder, indexing the adapter's shared path list.
            int adapterPosition = this.listener.holder.getAdapterPosition();
            Uri uri = Uri.fromFile(new File((String) this.listener.adapter.paths.get(adapterPosition)));
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The wildcard type accepts any image format, unlike the fixed GIF type used for GIF
            // rows.
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Image");
            intent.putExtra(Intent.EXTRA_TITLE, "Image");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            this.listener.adapter.context.startActivity(Intent.createChooser(intent, this.listener.adapter.context.getString(R.string.share)));
        }
    }
}
