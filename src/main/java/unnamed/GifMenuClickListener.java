/*
 * Opens an action sheet with Delete and Share items for a GIF row, anchored to the tapped options
 * view. It sets the colors, stores the sheet in the adapter's popupMenu field and shows it. Only
 * then does it attach a GifMenuListener to handle the chosen item.
 */
package unnamed;

import android.support.v4.content.res.ResourcesCompat;
import android.view.View;

import com.gardato.VideoCrop.R;

final class GifMenuClickListener implements View.OnClickListener {

    final GifListAdapter adapter;
    final GifViewHolder holder;

    GifMenuClickListener(GifListAdapter adapter, GifViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public final void onClick(View view)
    {
        // The static colors are set before the sheet is built; the per-sheet colors and the accent
        // are then set on the instance.
        ActionSheet.setPrimaryColor(ResourcesCompat.getColor(this.adapter.activity.getResources(), R.color.white, null));

        ActionSheet.setSecondaryColor(-16777216);

        ActionSheetItem deleteButton = new ActionSheetItem(2, "Delete", R.drawable.fe_delete);
        ActionSheetItem shareButton = new ActionSheetItem(1, "Share", R.drawable.fe_share);

        shareButton.selected = false;
        deleteButton.selected = false;

        ActionSheet sheet = new ActionSheet(this.adapter.activity.getApplicationContext(), 1);
        this.adapter.popupMenu = sheet;
        this.adapter.popupMenu.setPrimaryColorRes(R.color.white);
        this.adapter.popupMenu.setSecondaryColorRes(R.color.black);
        this.adapter.popupMenu.setItems(new ActionSheetItem[] { deleteButton, shareButton });
        this.adapter.popupMenu.accentColor = -256;

        this.adapter.popupMenu.show(view);

        this.adapter.popupMenu.listener = new GifMenuListener(this);
    }
}
