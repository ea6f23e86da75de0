/*
 * Handles the "Yes" button of the GIF delete confirmation. It finds the path at the chosen
 * position in a fresh listing of the app's GIF folder and deletes that file. It then installs a
 * new adapter, built from another listing, on the list view. The position was captured by
 * GifMenuListener when the dialog opened.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.gardato.VideoCrop.All_My_Gif_Creation_Activity;
import com.gardato.VideoCrop.R;

import java.io.File;

final class DeleteGifConfirmListener implements DialogInterface.OnClickListener {
    private GifMenuListener listener;
    private int position;

    DeleteGifConfirmListener(GifMenuListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The index is applied to a listing read from storage now. It names the tapped row only
        // when that listing is in the same order as the adapter's items.
        String path = MediaFileUtils.listGifFiles(this.listener.parent.adapter.activity.getResources().getString(R.string.app_name)).get(this.position);
        File file = new File(path);
        // A file that is already gone is skipped without error, and the list is rebuilt either
        // way.
        if (file.exists()) {
            file.delete();
        }
        All_My_Gif_Creation_Activity.setRecyclerView(this.listener.parent.adapter.activity, (RecyclerView) this.listener.parent.adapter.activity.findViewById(R.id.lstfavouriteVideo));
        // A new adapter over a fresh listing replaces the old one, so the removed file drops out
        // without editing the old item list.
        GifListAdapter gifAdapter = new GifListAdapter(this.listener.parent.adapter.activity, this.listener.parent.adapter.activity, MediaFileUtils.listGifFiles(this.listener.parent.adapter.activity.getResources().getString(R.string.app_name)));
        All_My_Gif_Creation_Activity.getRecyclerView(this.listener.parent.adapter.activity).setAdapter(gifAdapter);
        gifAdapter.notifyDataSetChanged();
    }
}
