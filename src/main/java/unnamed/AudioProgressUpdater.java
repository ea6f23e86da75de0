/*
 * Runnable that copies the video's position and length, in milliseconds, into the seek bar, and
 * writes the position as text into the time label, for example 65000 ms as "01:05".
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Audio_Plus_Video_Activity;
import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;

/**
 * Updates the add-audio screen's seek bar and time label every 100 ms.
 */
public final class AudioProgressUpdater implements Runnable
{
    private Audio_Plus_Video_Activity activity;

    public AudioProgressUpdater(Audio_Plus_Video_Activity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        Audio_Plus_Video_Activity.getSeekBar(activity).setProgress(Audio_Plus_Video_Activity.getVideoView(activity).getCurrentPosition());
        Audio_Plus_Video_Activity.getSeekBar(activity).setMax(Audio_Plus_Video_Activity.getVideoView(activity).getDuration());
        // Because it reposts itself, the loop repeats every 100 ms until this runnable is removed
        // from the handler.
        Audio_Plus_Video_Activity.getHandler(activity).postDelayed(this, 100L);
        Audio_Plus_Video_Activity.getDurationText(activity).setText(Video_Trimming_Activity.formatTime(Audio_Plus_Video_Activity.getVideoView(activity).getCurrentPosition(), true));
    }
}
