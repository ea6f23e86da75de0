/*
 * Builds an action sheet with "Delete" and "Share" for a video row, anchors it to the tapped
 * options view, and hands the chosen entry to VideoMenuListener. The sheet is stored on the video
 * adapter, so each tap replaces the previous one. It follows the same steps as the image options
 * listener.
 */
package unnamed;

import android.support.v4.content.res.ResourcesCompat;
import android.view.View;

import com.gardato.VideoCrop.R;

final class VideoOptionsClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final MyVideoViewHolder holder;

    VideoOptionsClickListener(VideoAdapter videoAdapter, MyVideoViewHolder videoViewHolder) {
        this.adapter = videoAdapter;
        this.holder = videoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // These colors are set through static ActionSheet methods, not on this sheet instance.
        ActionSheet.setPrimaryColor(ResourcesCompat.getColor(this.adapter.activity.getResources(), R.color.white, null));
        ActionSheet.setSecondaryColor(-16777216);
        // These titles are the text the menu listener receives for each entry.
        ActionSheetItem deleteItem = new ActionSheetItem(2, "Delete", R.drawable.fe_delete);
        ActionSheetItem shareItem = new ActionSheetItem(1, "Share", R.drawable.fe_share);
        // Both entries start unselected.
        shareItem.selected = false;
        deleteItem.selected = false;
        // The sheet is built on the application context, not the activity.
        this.adapter.popupMenu = new ActionSheet(this.adapter.activity.getApplicationContext(), 1);
        this.adapter.popupMenu.setPrimaryColorRes(R.color.white);
        this.adapter.popupMenu.setSecondaryColorRes(R.color.black);
        this.adapter.popupMenu.setItems(deleteItem, shareItem);
        this.adapter.popupMenu.accentColor = -256;
        this.adapter.popupMenu.show(view);
        this.adapter.popupMenu.listener = new VideoMenuListener(this);
    }
}
