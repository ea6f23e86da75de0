/*
 * Feeds a RecyclerView with one row per video path. Each row shows a thumbnail, the file's name
 * and its size in KB or MB. Each holder gets two listeners at creation: a tap anywhere on the row
 * plays the video, and the options area opens an action sheet. Both read the holder's position
 * when clicked. Rows reuse the image row layout.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardato.VideoCrop.MyVideoCreationActivity;
import com.gardato.VideoCrop.R;

import java.io.File;
import java.util.ArrayList;

public final class VideoAdapter extends RecyclerView.Adapter {
    ActionSheet popupMenu;
    final MyVideoCreationActivity activity;
    Context context;
    public ArrayList<String> videoPaths;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyVideoViewHolder videoViewHolder = (MyVideoViewHolder) viewHolder;
        String videoPath = this.videoPaths.get(i);
        // The name comes from the path, using the app-name folder with a trailing slash and the
        // ".mp4" extension.
        String name = MediaFileUtils.getFileName(videoPath, this.activity.getResources().getString(R.string.app_name) + "/", ".mp4");
        ImageLoader.getRequestManager(this.context).load(videoPath).withDefaults().into(videoViewHolder.thumbnail);
        videoViewHolder.sizeLabel.setVisibility(View.VISIBLE);
        videoViewHolder.nameLabel.setVisibility(View.VISIBLE);
        // The file length is cut to whole KB by integer division; a missing file has length 0 and
        // shows "0KB".
        int length = (int) (new File(videoPath).length() / 1024);
        // Above 1024 KB the size is shown in whole MB, truncated: 3,145,728 bytes is 3072 KB,
        // which shows "3MB", and 1536 KB shows "1MB". Exactly 1024 KB still shows "1024KB".
        if (length > 1024) {
            videoViewHolder.sizeLabel.setText((length / 1024) + "MB");
        } else {
            videoViewHolder.sizeLabel.setText(length + "KB");
        }
        videoViewHolder.nameLabel.setText(name);
    }

    public VideoAdapter(MyVideoCreationActivity myVideoCreationActivity, Context context, ArrayList<String> arrayList) {
        this.activity = myVideoCreationActivity;
        this.context = context;
        this.videoPaths = arrayList;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        if (this.videoPaths != null) {
            return this.videoPaths.size();
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.my_fe_image_item_row, parent, false);
        MyVideoViewHolder videoViewHolder = new MyVideoViewHolder(this.activity, itemView);
        // The click is set on the whole row view, unlike the image adapter, which sets it on the
        // thumbnail only.
        videoViewHolder.itemView.setOnClickListener(new MyVideoItemClickListener(this, videoViewHolder));
        videoViewHolder.optionsLayout.setOnClickListener(new VideoOptionsClickListener(this, videoViewHolder));
        return videoViewHolder;
    }
}
