/*
 * Holds the views of one row in the video list: a thumbnail, an options area, and labels for the
 * name and size. Each view is looked up once, when the row view is created.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardato.VideoCrop.MyVideoCreationActivity;
import com.gardato.VideoCrop.R;

public final class MyVideoViewHolder extends RecyclerView.ViewHolder implements
		View.OnClickListener {

	ImageView thumbnail;
	LinearLayout optionsLayout;
	TextView nameLabel, sizeLabel;

	public MyVideoViewHolder(MyVideoCreationActivity activity,
			View itemView) {
		super(itemView);
		this.thumbnail = (ImageView) itemView.findViewById(R.id.ImageView);
		this.optionsLayout = (LinearLayout) itemView.findViewById(R.id.option);
		this.sizeLabel = (TextView) itemView.findViewById(R.id.txtSize);
		this.nameLabel = (TextView) itemView.findViewById(R.id.txtName);
	}

	/**
	 * Left empty, so clicks routed to this holder have no effect.
	 */
	@Override
	public final void onClick(View v) {
	}
}
