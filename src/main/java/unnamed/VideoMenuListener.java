/*
 * Handles choices from a video row's action sheet, matched by item title. "Delete" opens a
 * confirmation dialog whose Yes button deletes the file and whose No button cancels. "Share"
 * either shows a loaded interstitial ad and shares after it closes, or shares right away through a
 * system chooser. Any other title does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.gardato.VideoCrop.R;

import java.io.File;

final class VideoMenuListener implements MenuActionListener {

	final VideoOptionsClickListener itemContext;

	VideoMenuListener(final VideoOptionsClickListener itemContext) {
		this.itemContext = itemContext;
	}

	@Override
	public final void onItemClick(final ActionSheetItem item) {
		String actionName = item.title;
		if (actionName.equals("Delete")) {
			// The position is fixed now and handed to the confirm listener, which uses it only
			// after the user answers.
			final int adapterPosition = this.itemContext.holder
					.getAdapterPosition();
			AlertDialog.Builder builder = new AlertDialog.Builder(
					this.itemContext.adapter.activity);
			builder.setMessage("Are you sure to fe_delete ?.");
			builder.setCancelable(true);
			builder.setPositiveButton("Yes", new DeleteConfirmListener(this,
					adapterPosition));
			builder.setNegativeButton("No", new CancelVideoDeleteDialogListener(this));
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		} else if (actionName.equals("Share")) {
			// Show the loaded interstitial first; sharing then happens when it closes
			if (this.itemContext.adapter.activity.interstitialAd.isLoaded()) {
				this.itemContext.adapter.activity.interstitialAd
						.setAdListener(new ShareVideoAction(this));
				this.itemContext.adapter.activity.interstitialAd.show();
			} else {
				// Same share intent as the after-ad path: any MIME type, subject and title set to
				// "Video", and the file URI as the stream.
				final int adapterPosition = this.itemContext.holder
						.getAdapterPosition();
				final Uri uri = Uri.fromFile(new File(
						this.itemContext.adapter.videoPaths
								.get(adapterPosition)));
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("*/*");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Video");
				sharingIntent.putExtra(Intent.EXTRA_TITLE, "Video");
				sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
				sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				this.itemContext.adapter.context.startActivity(Intent
						.createChooser(sharingIntent,
								this.itemContext.adapter.context
										.getString(R.string.share)));
			}
		}
	}
}
