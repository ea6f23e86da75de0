/*
 * Keeps the muting screen's seek bar and time label in step with the video view. Each run copies
 * the position and duration onto the bar, writes the formatted position, and re-posts itself on
 * the activity's handler after 100 ms, so it keeps repeating until it is removed from that
 * handler.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_Mutting_Activity;
import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;

public final class MutingProgressUpdater implements Runnable
{
    private Video_Mutting_Activity activity;

    public MutingProgressUpdater(Video_Mutting_Activity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        Video_Mutting_Activity.getSeekBar(activity).setProgress(Video_Mutting_Activity.getVideoView(activity).getCurrentPosition());
        Video_Mutting_Activity.getSeekBar(activity).setMax(Video_Mutting_Activity.getVideoView(activity).getDuration());
        Video_Mutting_Activity.getHandler(activity).postDelayed(this, 100L);
        Video_Mutting_Activity.getDurationText(activity).setText(Video_Trimming_Activity.formatTime(Video_Mutting_Activity.getVideoView(activity).getCurrentPosition(), true));
    }
}
