/*
 * Holds one GIF list row's views: thumbnail, video icon, options area, size text and name text.
 * They are looked up once when the row is created, so binding can reuse them without searching the
 * layout again.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardato.VideoCrop.All_My_Gif_Creation_Activity;
import com.gardato.VideoCrop.R;

public final class GifViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView thumbnail;
    ImageView videoIcon;
    LinearLayout optionsLayout;
    /**
     * Only GIF rows carry a size field; the image holder has none.
     */
    TextView sizeText;
    TextView nameText;

    public GifViewHolder(All_My_Gif_Creation_Activity myGifCreationActivity, View view) {
        super(view);
        // Each view is found by id in the row; a field stays null if the inflated layout lacks
        // that id.
        this.thumbnail = (ImageView) view.findViewById(R.id.ImageView);
        this.videoIcon = (ImageView) view.findViewById(R.id.video);
        this.optionsLayout = (LinearLayout) view.findViewById(R.id.option);
        this.sizeText = (TextView) view.findViewById(R.id.txtSize);
        this.nameText = (TextView) view.findViewById(R.id.txtName);
    }

    @Override
    public final void onClick(View view) {
    }
}
