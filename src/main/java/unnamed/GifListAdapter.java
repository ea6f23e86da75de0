/*
 * Backs the GIF grid with a RecyclerView adapter over a list of file paths. onCreateViewHolder
 * inflates a row and attaches the thumbnail and options click listeners once per holder.
 * onBindViewHolder then fills the thumbnail, name and size for each bound position. popupMenu
 * holds the action sheet last opened by GifMenuClickListener.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardato.VideoCrop.All_My_Gif_Creation_Activity;
import com.gardato.VideoCrop.R;

import java.io.File;
import java.util.ArrayList;

public final class GifListAdapter extends RecyclerView.Adapter {

    Context context;
    public ArrayList items;
    ActionSheet popupMenu;
    final All_My_Gif_Creation_Activity activity;

    @Override
    public final int getItemCount()
    {
        // A null items list counts as empty, giving zero rows.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        ViewGroup itemView = (ViewGroup)inflater.inflate(R.layout.my_fe_image_item_row, parent, false);
        GifViewHolder holder = new GifViewHolder(activity, itemView);
        holder.thumbnail.setOnClickListener(new GifItemClickListener(this, holder));
        holder.optionsLayout.setOnClickListener(new GifMenuClickListener(this, holder));
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        GifViewHolder holder = (GifViewHolder)viewHolder;
        String path = (String)items.get(position);
        // The name is taken from the path, with the app name plus a slash and the .gif extension
        // passed to getFileName.
        String name = MediaFileUtils.getFileName(path, this.activity.getResources().getString(R.string.app_name) + "/", ".gif");


        ImageLoader.getRequestManager(this.context).load(path).asBitmap().into(holder.thumbnail);

        holder.sizeText.setVisibility(View.VISIBLE);
        holder.nameText.setVisibility(View.VISIBLE);
        File file = new File(path);
        // Same rule as the audio list, whole KB and then whole MB by integer division: 2,000,000
        // bytes gives 1953 KB, shown as 1MB.
        int fileSize = (int)(file.length() / 1024L);

        if (fileSize > 1024)
            holder.sizeText.setText(fileSize / 1024 + "MB");
        else {
            holder.sizeText.setText(fileSize + "KB");
        }


        // The videoIcon view is hidden on every bind.
        holder.videoIcon.setVisibility(View.GONE);

        holder.nameText.setText(name);
    }

    public GifListAdapter(All_My_Gif_Creation_Activity activity, Context context, ArrayList items)
    {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }
}
