/*
 * Acts on the entry picked from a GIF row's action sheet, telling entries apart only by their
 * title. "Delete" opens a confirmation dialog whose "Yes" button goes to DeleteGifConfirmListener
 * with the row's position. "Share" sends the GIF file through the system chooser. If an
 * interstitial is loaded, it shows the ad first and leaves the sharing to ShareGifAfterAd. The
 * activity, item list and row holder are all reached through the parent click listener.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.gardato.VideoCrop.R;

import java.io.File;

final class GifMenuListener implements MenuActionListener {
    /**
     * The click listener that opened the sheet; its holder and adapter supply the row and the list
     * this menu acts on.
     */
    final GifMenuClickListener parent;

    GifMenuListener(GifMenuClickListener clickListener) {
        this.parent = clickListener;
    }

    @Override
    public final void onItemClick(ActionSheetItem item) {
        // Titles must equal "Delete" or "Share" exactly; any other title does nothing.
        String action = item.title;
        if (action.equals("Delete")) {
            // The position is fixed here, when the dialog opens, and passed to the confirm
            // listener.
            int adapterPosition = this.parent.holder.getAdapterPosition();
            System.out.println("DDD-");
            AlertDialog.Builder builder = new AlertDialog.Builder(this.parent.adapter.activity);
            builder.setMessage("Are you sure to fe_delete ?.");
            builder.setCancelable(true);
            builder.setPositiveButton("Yes", new DeleteGifConfirmListener(this, adapterPosition));
            builder.setNegativeButton("No", new CancelGifDialogListener(this));
            builder.create().show();
            return;
        }
        if (action.equals("Share")) {
            // Show the pending interstitial first; sharing continues once it is closed
            if (this.parent.adapter.activity.interstitialAd.isLoaded()) {
                this.parent.adapter.activity.interstitialAd.setAdListener(new ShareGifAfterAd(this));
                this.parent.adapter.activity.interstitialAd.show();
                return;
            }
            // The file comes from the adapter's item list at the holder's current position.
            int adapterPosition = this.parent.holder.getAdapterPosition();
            Uri uri = Uri.fromFile(new File((String) this.parent.adapter.items.get(adapterPosition)));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/gif");
            intent.putExtra(Intent.EXTRA_SUBJECT, "GIF");
            intent.putExtra(Intent.EXTRA_TITLE, "GIF");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The chosen target is cleared from the task when the task is reset.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            this.parent.adapter.context.startActivity(Intent.createChooser(intent, this.parent.adapter.context.getString(R.string.share)));
        }
    }
}
