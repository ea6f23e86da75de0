/*
 * Keeps the resize screen's seek bar and time label in step with the video view. Each run copies
 * the position and duration onto the bar, writes the formatted position, and re-posts itself on
 * the activity's handler every 100 ms until it is removed from that handler.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_Resize_Activity;
import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;

public final class ResizeProgressUpdater implements Runnable
{
    private Video_Resize_Activity activity;

    public ResizeProgressUpdater(Video_Resize_Activity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        Video_Resize_Activity.getSeekBar(activity).setProgress(Video_Resize_Activity.getVideoView(activity).getCurrentPosition());
        Video_Resize_Activity.getSeekBar(activity).setMax(Video_Resize_Activity.getVideoView(activity).getDuration());
        Video_Resize_Activity.getHandler(activity).postDelayed(this, 100L);
        Video_Resize_Activity.getTimeTextView(activity).setText(Video_Trimming_Activity.formatTime(Video_Resize_Activity.getVideoView(activity).getCurrentPosition(), true) + "");
    }
}
