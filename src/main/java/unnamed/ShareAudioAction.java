package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.gardato.VideoCrop.All_My_Audio_Creation_Activity;

import java.io.File;

/**
 * Opens the share chooser for an audio file after the ad and reloads the ad.
 */
final class ShareAudioAction extends ActionCallback{

    private AudioListAdapter adapter;
    private String path;

    ShareAudioAction(AudioListAdapter adapter, String path)
    {
        super();
        this.adapter = adapter;
        this.path = path;

    }

    @Override
    public final void onAdClosed()
    {
        super.onAdClosed();
        All_My_Audio_Creation_Activity.reloadAd(this.adapter.activity);
        Uri uri = Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        adapter.activity.startActivity(Intent.createChooser(intent, "Share Sound File"));
    }
}
