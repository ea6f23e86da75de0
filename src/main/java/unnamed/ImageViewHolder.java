/*
 * Holds one image list row's views: thumbnail, video icon, options area and name text. They are
 * looked up once when the row is created, so ImageAdapter can bind and wire clicks without
 * searching the layout again. Its own click handler does nothing.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardato.VideoCrop.MyImageCreationActivity;
import com.gardato.VideoCrop.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView thumbnail;
    ImageView videoIcon;
    LinearLayout optionsLayout;
    TextView nameText;

    public ImageViewHolder(MyImageCreationActivity myImageCreationActivity, View view) {
        super(view);
        // Each view is found by id; a field stays null if the row layout lacks that id.
        this.thumbnail = (ImageView) view.findViewById(R.id.ImageView);
        this.videoIcon = (ImageView) view.findViewById(R.id.video);
        this.optionsLayout = (LinearLayout) view.findViewById(R.id.option);
        this.nameText = (TextView) view.findViewById(R.id.txtName);
    }

    @Override
    public final void onClick(View view) {
    }
}
