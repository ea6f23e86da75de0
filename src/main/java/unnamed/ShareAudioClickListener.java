/*
 * Handles the share button of an audio row, using the path captured when the row was built. With a
 * loaded interstitial ad, it hands the share to ShareAudioAction and shows the ad. Otherwise it
 * starts the same ACTION_SEND chooser at once.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

final class ShareAudioClickListener implements View.OnClickListener {

    private AudioListAdapter adapter;
    private String path;

    ShareAudioClickListener(AudioListAdapter adapter, String path)
    {
        this.adapter = adapter;
        this.path = path;
    }


    @Override
    public final void onClick(View view)
    {
            AudioListAdapter adapter = this.adapter;
            String path = this.path;
            if (adapter.activity.adManager.isLoaded())
            {
                adapter.activity.adManager.setAdListener(new ShareAudioAction(adapter, path));
                adapter.activity.adManager.show();
                // Returning here leaves the share to the ad listener, so the chooser opens only
                // once.
                return;
            }

            Uri uri =Uri.fromFile(new File(path));

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("audio/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);

            adapter.activity.startActivity(Intent.createChooser(intent, "Share Sound File"));

    }
}
