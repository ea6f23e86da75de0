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
        Uri localUri =Uri.fromFile(new File(path));
        Intent localIntent = new Intent("android.intent.action.SEND");
        localIntent.setType("audio/*");
        localIntent.putExtra("android.intent.extra.STREAM", localUri);

        adapter.activity.startActivity(Intent.createChooser(localIntent, "Share Sound File"));
    }
}
