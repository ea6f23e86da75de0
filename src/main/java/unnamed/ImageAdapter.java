/*
 * Feeds a RecyclerView with one row per image path. Each row shows the image thumbnail and its
 * name, with the video icon hidden. At creation each holder gets two click listeners: the
 * thumbnail opens the image, and the options area opens an action sheet. Both read the holder's
 * position when clicked, so recycled rows act on their current entry. The path list is public and
 * shared: the delete listener removes from it and then calls notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardato.VideoCrop.MyImageCreationActivity;
import com.gardato.VideoCrop.R;

import java.util.ArrayList;
import java.util.List;

public final class ImageAdapter extends RecyclerView.Adapter {
    /**
     * The most recently opened action sheet; each options tap replaces it.
     */
    ActionSheet popupMenu;
    final MyImageCreationActivity activity;
    Context context;
    public List paths;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        ImageLoader.getRequestManager(this.context).load((String) this.paths.get(position)).withDefaults().into(imageViewHolder.thumbnail);
        imageViewHolder.nameText.setVisibility(View.VISIBLE);
        // Image rows hide the video icon.
        imageViewHolder.videoIcon.setVisibility(View.GONE);
        // The displayed name is derived from the path, using the folder path with a trailing slash
        // and the ".jpg" extension.
        String name = MediaFileUtils.getFileName((String) this.paths.get(position), MediaPaths.folderPath + "/", ".jpg");
        Log.e("name", name);
        imageViewHolder.nameText.setText(name);
    }

    public ImageAdapter(MyImageCreationActivity activity, Context context, ArrayList paths) {
        this.activity = activity;
        this.context = context;
        this.paths = paths;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so no rows are shown instead of failing.
        if (this.paths != null) {
            return this.paths.size();
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself.
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.my_fe_image_item_row, parent, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(this.activity, itemView);
        imageViewHolder.thumbnail.setOnClickListener(new ImageItemClickListener(this, imageViewHolder));
        imageViewHolder.optionsLayout.setOnClickListener(new ImageOptionsClickListener(this, imageViewHolder));
        return imageViewHolder;
    }
}
