/*
 * Ad listener that shares a video once an interstitial ad is closed. It first loads the next
 * interstitial, then sends the video at the row's current adapter position through a system share
 * chooser.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.gardato.VideoCrop.MyVideoCreationActivity;
import com.gardato.VideoCrop.R;

import java.io.File;

final class ShareVideoAction extends ActionCallback {
	private VideoMenuListener owner;

	ShareVideoAction(VideoMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onAdClosed() {
		super.onAdClosed();
		MyVideoCreationActivity
				.loadInterstitialAdFor(this.owner.itemContext.adapter.activity);
		// The position is read when the ad closes, not when it was shown, so it reflects the row's
		// place after any list changes.
		int adapterPosition = this.owner.itemContext.holder
				.getAdapterPosition();
		Uri uri = Uri.fromFile(new File(
				this.owner.itemContext.adapter.videoPaths.get(adapterPosition)));
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("*/*");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Video");
		sharingIntent.putExtra(Intent.EXTRA_TITLE, "Video");
		sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
		sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		this.owner.itemContext.adapter.context.startActivity(Intent
				.createChooser(sharingIntent,
						this.owner.itemContext.adapter.context
								.getString(R.string.share)));
	}
}
