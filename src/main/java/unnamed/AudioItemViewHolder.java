/*
 * Holds the views of one audio list row, which AudioListAdapter.getView fills in; the adapter
 * argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AudioItemViewHolder{
    TextView title;
    TextView duration;
    TextView size;
    ImageView thumbnail;
    LinearLayout shareButton;
    LinearLayout deleteButton;

    public AudioItemViewHolder(AudioListAdapter adapter){}
}
