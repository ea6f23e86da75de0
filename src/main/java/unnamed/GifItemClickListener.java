/*
 * Handles a tap on a GIF thumbnail in the RecyclerView. It reads the holder's current adapter
 * position and looks up the GIF path at that position in the listGifFiles result. It then shows
 * the image in a dialog. When the interstitial ad is loaded, the dialog is handed to
 * ShowGifAction, which builds it after the ad closes; otherwise the dialog is built here.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.gardato.VideoCrop.R;

final class GifItemClickListener implements View.OnClickListener {

    final GifListAdapter owner;
    /**
     * The holder is kept instead of a fixed position, so every tap reads the row's position at
     * that moment.
     */
    private GifViewHolder holder;

    GifItemClickListener(GifListAdapter owner, GifViewHolder holder)
    {
        this.owner = owner;
        this.holder = holder;
    }


    @Override
    public final void onClick(View view)
    {

        // getAdapterPosition returns NO_POSITION (-1) during layout changes: the tap is ignored.
        int position = this.holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION)
        {
            return;
        }

        String gifPath = MediaFileUtils.listGifFiles(this.owner.activity.getResources().getString(R.string.app_name)).get(position);

        Bundle extras = new Bundle();
        extras.putString("key", gifPath);

        String path = MediaFileUtils.listGifFiles(this.owner.activity.getResources().getString(R.string.app_name)).get(position);

        if (this.owner.activity.interstitialAd.isLoaded())
        {
            this.owner.activity.interstitialAd.setAdListener(new ShowGifAction(this, path));
            this.owner.activity.interstitialAd.show();
        }
        else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity);

            LayoutInflater inflater = this.owner.activity.getLayoutInflater();

            View dialogView = inflater.inflate(R.layout.dialog_show_img, null);

            dialogView.setBackgroundResource(android.R.color.transparent);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            ImageView image = (ImageView)dialogView.findViewById(R.id.image);


            // The image request goes through the request manager for the application context and
            // targets the dialog's ImageView.
            ImageViewTarget target = new ImageViewTarget(image);
            ImageLoader.getRequestManager(this.owner.activity.getApplicationContext()).load(path).into(target);
            dialog.show();
        }

    }
}
