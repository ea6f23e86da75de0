/*
 * Holds the thumbnail, size label and name views of one video row in a RecyclerView, looking each
 * up by id once when the holder is created. The activity argument is not stored, and onClick has
 * an empty body.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardato.VideoCrop.All_Get_Video_Activity;
import com.gardato.VideoCrop.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    ImageView thumbnail;
    TextView sizeLabel;
    TextView nameView;

    public VideoViewHolder(All_Get_Video_Activity activity, View view) {
        super(view);
        this.thumbnail = (ImageView)view.findViewById(R.id.ImageView);
        this.sizeLabel = (TextView)view.findViewById(R.id.TextView);
        view.findViewById(R.id.txtSize);
        this.nameView = (TextView)view.findViewById(R.id.name);
    }


    @Override
    public final void onClick(View view){}
}
