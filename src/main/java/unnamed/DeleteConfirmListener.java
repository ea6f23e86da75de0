/*
 * Positive-button handler for the delete confirmation. It removes the video file at the chosen
 * list position, then rebuilds the list screen's adapter from a fresh scan so the removed entry
 * disappears.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.gardato.VideoCrop.MyVideoCreationActivity;
import com.gardato.VideoCrop.R;

import java.io.File;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

	private VideoMenuListener owner;
	/**
	 * Row position captured when the dialog opened; it indexes the freshly fetched path list.
	 */
	private int position;

	DeleteConfirmListener(VideoMenuListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String path = MediaFileUtils.getVideoPaths(
				this.owner.itemContext.adapter.activity.getResources()
						.getString(R.string.app_name)).get(position);
		File file = new File(path);
		if (file.exists()) {
			file.delete();
		}
		MyVideoCreationActivity
				.setRecyclerView(
						this.owner.itemContext.adapter.activity,
						(RecyclerView) this.owner.itemContext.adapter.activity
								.findViewById(R.id.lstfavouriteVideo));
		// Replacing the whole adapter with a rescanned list keeps the rows in step with the files
		// now on disk.
		VideoAdapter adapter = new VideoAdapter(
				this.owner.itemContext.adapter.activity,
				this.owner.itemContext.adapter.activity,
				MediaFileUtils.getVideoPaths(this.owner.itemContext.adapter.activity
						.getResources().getString(R.string.app_name)));
		MyVideoCreationActivity.getRecyclerView(
				this.owner.itemContext.adapter.activity).setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
}
