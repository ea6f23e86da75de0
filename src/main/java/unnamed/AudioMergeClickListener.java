package unnamed;

import android.view.View;
import android.widget.Toast;

import com.gardato.VideoCrop.Activity.Audio_Plus_Video_Activity;

/**
 * Starts the add-audio task once an audio file is picked, putting a loaded interstitial first.
 */
public final class AudioMergeClickListener implements View.OnClickListener
{
    final Audio_Plus_Video_Activity activity;

    public AudioMergeClickListener(Audio_Plus_Video_Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Each tap with a picked audio starts exactly one merge, either now or after the ad closes.
     */
    public final void onClick(View view)
    {
        if (Audio_Plus_Video_Activity.getAudioPath(activity) == null)
        {
            // Without a picked audio file there is nothing to combine.
            Toast.makeText(activity.getApplicationContext(), "Select Audio First", Toast.LENGTH_LONG).show();
            return;
        }
        // Repeated taps start more merges. Nothing here stops a second task while one runs.
        if (activity.interstitial.isLoaded())
        {
            // The task is started only from the callback after the ad closes.
            activity.interstitial.setAdListener(new AudioMergeAdCallback(activity));
            activity.interstitial.show();
        } else
        {
            (new AudioMergeTask(activity, (byte)0)).execute(new Void[0]);
        }
    }
}
