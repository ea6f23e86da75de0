/*
 * Keeps the rotation screen's seek bar and time label in step with the video view. Each run copies
 * the position and duration onto the bar, writes the formatted position to the label, and re-posts
 * itself on the activity's handler after 100 ms, so it repeats until it is removed from that
 * handler.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_Rotation_Activity;
import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;

public final class RotationProgressUpdater implements Runnable
{
    private Video_Rotation_Activity activity;

    public RotationProgressUpdater(Video_Rotation_Activity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        Video_Rotation_Activity.getSeekBar(activity).setProgress(Video_Rotation_Activity.getVideoView(activity).getCurrentPosition());
        Video_Rotation_Activity.getSeekBar(activity).setMax(Video_Rotation_Activity.getVideoView(activity).getDuration());
        Video_Rotation_Activity.getHandler(activity).postDelayed(this, 100L);
        Video_Rotation_Activity.getTimeTextView(activity).setText(Video_Trimming_Activity.formatTime(Video_Rotation_Activity.getVideoView(activity).getCurrentPosition(), true) + "");
    }
}
