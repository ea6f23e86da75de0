/*
 * Keeps the fast-motion screen's seek bar and time label in step with the video view. Each run
 * copies the playback position and duration onto the bar, writes the formatted position to the
 * label, and re-posts itself on the activity's handler every 100 ms, roughly ten updates a second,
 * until it is removed from that handler.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_Fast_Motion_Activity;
import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;

public final class FastMotionProgressUpdater implements Runnable
{
    private Video_Fast_Motion_Activity activity;

    public FastMotionProgressUpdater(Video_Fast_Motion_Activity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        Video_Fast_Motion_Activity.getSeekBar(activity).setProgress(Video_Fast_Motion_Activity.getVideoView(activity).getCurrentPosition());
        Video_Fast_Motion_Activity.getSeekBar(activity).setMax(Video_Fast_Motion_Activity.getVideoView(activity).getDuration());
        Video_Fast_Motion_Activity.getHandler(activity).postDelayed(this, 100L);
        Video_Fast_Motion_Activity.getDurationText(activity).setText(Video_Trimming_Activity.formatTime(Video_Fast_Motion_Activity.getVideoView(activity).getCurrentPosition(), true));
    }
}
