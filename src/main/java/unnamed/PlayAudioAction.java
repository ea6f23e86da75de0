package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.gardato.VideoCrop.All_My_Audio_Creation_Activity;

import java.io.File;

/**
 * Plays the audio file once the ad closes; the ad is reloaded first so another is available next
 * time.
 */
final class PlayAudioAction extends ActionCallback{

    private AudioItemClickListener listener;
    private String path;

    PlayAudioAction(AudioItemClickListener listener, String path)
    {
        super();
        this.listener = listener;
        this.path = path;
    }

    @Override
    public final void onAdClosed()
    {
        super.onAdClosed();
        All_My_Audio_Creation_Activity.reloadAd(listener.owner);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "audio/*");
        this.listener.owner.startActivity(intent);
    }
}
