/*
 * Binds the gallery's video items to RecyclerView rows. Each row gets a centre-cropped thumbnail
 * loaded from the item's path, the file size in KB or MB, and the item's name. Each created row
 * also gets a VideoItemClickListener, which opens the editor for the category the screen was
 * started with.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gardato.VideoCrop.All_Get_Video_Activity;
import com.gardato.VideoCrop.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class VideoListAdapter extends RecyclerView.Adapter {
    final All_Get_Video_Activity activity;
    private Context context;
    private List items;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        ImageLoader.getRequestManager(context).load(((VideoItem) items.get(i)).path).centerCrop().into(holder.thumbnail);
        // File size in KB
        int size = (int) (new File(((VideoItem) items.get(i)).path).length() / 1024L);
        // Sizes above 1024 KB are shown in whole MB by integer division, so 3,500 KB shows as 3MB,
        // while exactly 1024 KB still shows as 1024KB. A missing file has length 0 and shows 0KB.
        if (size > 1024) {
            holder.sizeLabel.setText(size / 1024 + "MB");
        } else {
            holder.sizeLabel.setText(size + "KB");
        }
        holder.nameView.setText(((VideoItem) items.get(i)).name);
    }

    public VideoListAdapter(All_Get_Video_Activity activity, Context context, ArrayList arrayList) {
        this.activity = activity;
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty instead of throwing.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but with attachToRoot set to false gives the row the parent's
        // layout params; RecyclerView adds the row itself.
        ViewGroup view = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_fe_gallery_video_item, viewGroup, false);
        VideoViewHolder videoViewHolder = new VideoViewHolder(activity, view);
        // The listener is attached once per created holder and looks up the position at tap time,
        // so rebinding a recycled row needs no new listener.
        videoViewHolder.itemView.setOnClickListener(new VideoItemClickListener(this, videoViewHolder));
        return videoViewHolder;
    }
}
