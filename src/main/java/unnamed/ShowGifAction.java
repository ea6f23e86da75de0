/*
 * Shows a GIF in a dialog once the interstitial ad closes, repeating the no-ad branch of
 * GifItemClickListener. It asks the GIF activity to load the next ad and inflates the image dialog
 * layout with a transparent background. It then loads the stored path into the dialog's ImageView
 * through the request manager for the application context, and shows the dialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.gardato.VideoCrop.All_My_Gif_Creation_Activity;
import com.gardato.VideoCrop.R;

final class ShowGifAction extends ActionCallback{
    private GifItemClickListener listener;
    private String path;

    ShowGifAction(GifItemClickListener listener, String path)
    {
        super();
        this.listener = listener;
        this.path = path;
    }

    @Override
    public final void onAdClosed()
    {
        super.onAdClosed();

        All_My_Gif_Creation_Activity.loadInterstitialAdFor(listener.owner.activity);

        AlertDialog.Builder builder = new AlertDialog.Builder(listener.owner.activity);

        LayoutInflater inflater = listener.owner.activity.getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.dialog_show_img, null);

        dialogView.setBackgroundResource(android.R.color.transparent);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        ImageView image = (ImageView)dialogView.findViewById(R.id.image);

        ImageViewTarget target = new ImageViewTarget(image);

        ImageLoader.getRequestManager(listener.owner.activity.getApplicationContext()).load(path).into(target);

        dialog.show();
    }
}
