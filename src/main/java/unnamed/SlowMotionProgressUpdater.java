/*
 * Self-repeating UI tick for the slow-motion screen. It sets the seek bar's progress and max from
 * the video's position and duration, schedules itself again 100 ms later on the activity's
 * handler, and shows the formatted position in the time view.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_Slow_Motion_Activity;
import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;

public final class SlowMotionProgressUpdater implements Runnable {
    private Video_Slow_Motion_Activity activity;

    public SlowMotionProgressUpdater(Video_Slow_Motion_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Video_Slow_Motion_Activity.getSeekBar(activity).setProgress(Video_Slow_Motion_Activity.getVideoView(activity).getCurrentPosition());
        Video_Slow_Motion_Activity.getSeekBar(activity).setMax(Video_Slow_Motion_Activity.getVideoView(activity).getDuration());
        // Re-posting mid-method means a failure in the text update below would not stop the next
        // tick from being scheduled.
        Video_Slow_Motion_Activity.getHandler(activity).postDelayed(this, 100L);
        Video_Slow_Motion_Activity.getTimeTextView(activity).setText(Video_Trimming_Activity.formatTime(Video_Slow_Motion_Activity.getVideoView(activity).getCurrentPosition(), true) + "");
    }
}
