/*
 * Keeps the crop screen's seek bar and time label in step with the video view. Each run copies the
 * playback position and duration onto the bar, writes the formatted position to the label, and
 * re-posts itself on the activity's handler with a 100 ms delay, so once posted it repeats until
 * it is removed from that handler.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_Cropping_Activity;
import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;

public final class CropProgressUpdater implements Runnable
{
    private Video_Cropping_Activity activity;

    public CropProgressUpdater(Video_Cropping_Activity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        Video_Cropping_Activity.getSeekBar(activity).setProgress(Video_Cropping_Activity.getVideoView(activity).getCurrentPosition());
        Video_Cropping_Activity.getSeekBar(activity).setMax(Video_Cropping_Activity.getVideoView(activity).getDuration());
        Video_Cropping_Activity.getHandler(activity).postDelayed(this, 100L);
        Video_Cropping_Activity.getDurationText(activity).setText(Video_Trimming_Activity.formatTime(Video_Cropping_Activity.getVideoView(activity).getCurrentPosition(), true));
    }
}
