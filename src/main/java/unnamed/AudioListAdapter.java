/*
 * Backs the audio list with a BaseAdapter over a list of file path Strings. getView builds each
 * row from scratch and fills its title from the path, its size from the file length and its
 * duration from the media metadata. It then attaches share and delete listeners that carry this
 * adapter plus the row's path or position. The delete listeners later read and change the files
 * list and use the context held here.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;
import com.gardato.VideoCrop.All_My_Audio_Creation_Activity;
import com.gardato.VideoCrop.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class AudioListAdapter extends BaseAdapter {

    Context context;
    /**
     * Paths as Strings; ConfirmDeleteAudioListener removes entries from this list and then calls
     * notifyDataSetChanged.
     */
    ArrayList files;
    final All_My_Audio_Creation_Activity activity;
    private LayoutInflater inflater = null;

    public AudioListAdapter(All_My_Audio_Creation_Activity activity, Activity context, ArrayList files)
    {

        this.activity = activity;
        this.files = files;
        this.context = context;
        this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

    }

    @Override
    public final int getCount()
    {
        return this.files.size();
    }
    @Override
    public final Object getItem(int position)
    {
        // Returns the position boxed as an Integer, not the path stored there.
        return position;
    }
    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        AudioItemViewHolder viewHolder = new AudioItemViewHolder(this);

        // A new row is inflated on every call and convertView is not reused, so each row gets its
        // own holder and listeners.
        convertView = this.inflater.inflate(R.layout.list_fe_favouritevideo, null);



        viewHolder.title = ((TextView)convertView.findViewById(R.id.textView1));
        viewHolder.duration = ((TextView)convertView.findViewById(R.id.txtTime));
        viewHolder.size = ((TextView)convertView.findViewById(R.id.txtSize));
        viewHolder.thumbnail = ((ImageView)convertView.findViewById(R.id.imageView1));
        viewHolder.shareButton = ((LinearLayout)convertView.findViewById(R.id.btnShare));
        viewHolder.deleteButton = ((LinearLayout)convertView.findViewById(R.id.btnDelete));


        String path = (String)this.files.get(position);
        Log.e("Log Adapter Video:- ", path);

        String audioName = MediaFileUtils.getFileName(path, this.activity.getResources().getString(R.string.app_name) + "/", ".aac");


        File file = new File(path);
        // Whole KB, then whole MB above 1024 KB, by integer division: 3,500,000 bytes gives 3417
        // KB, shown as 3MB, while exactly 1024 KB stays 1024KB. A missing file has length 0 and
        // shows 0KB.
        int fileSize = (int)(file.length() / 1024L);

        if (fileSize > 1024)
            viewHolder.size.setText(fileSize / 1024 + "MB");
        else {
            viewHolder.size.setText(fileSize + "KB");
        }
        viewHolder.shareButton.setOnClickListener(new ShareAudioClickListener(this, path));

        // The listener keeps the position, not the path, and reads files at that position when Yes
        // is pressed.
        viewHolder.deleteButton.setOnClickListener(new DeleteAudioClickListener(this, position));
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try
        {
            mediaMetadataRetriever.setDataSource(this.context, Uri.parse(path));
            // The duration is in milliseconds; a missing value makes parseLong throw, which
            // the catch turns into 00:00.
            String videoTime = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long duration = Long.parseLong(videoTime);




            // The millisecond duration is narrowed to int for formatTime.
            viewHolder.duration.setText(Video_Trimming_Activity.formatTime((int) duration, true));
        }
        catch (Exception e)
        {
            viewHolder.duration.setText("00:00");

            e.printStackTrace();
        }
        finally
        {
            // release runs whether or not the metadata read succeeded, so each row's retriever is
            // freed.
            try
            {
                mediaMetadataRetriever.release();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        viewHolder.title.setText(audioName);
        viewHolder.thumbnail.setImageResource(R.drawable.fe_music);

        return convertView;
    }
}
