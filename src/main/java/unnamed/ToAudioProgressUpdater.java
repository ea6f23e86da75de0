/*
 * Self-repeating UI tick for the audio screen. Every 100 ms it mirrors the video's position and
 * duration on the seek bar, posts itself again on the activity's handler, and writes the formatted
 * position into the time view.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_To_Audio_convert_Activity;
import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;

public final class ToAudioProgressUpdater implements Runnable {
    private Video_To_Audio_convert_Activity activity;

    public ToAudioProgressUpdater(Video_To_Audio_convert_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Video_To_Audio_convert_Activity.getSeekBar(activity).setProgress(Video_To_Audio_convert_Activity.getVideoView(activity).getCurrentPosition());
        // VideoView returns -1 as the duration until the video is ready, so the max becomes
        // correct only on later ticks.
        Video_To_Audio_convert_Activity.getSeekBar(activity).setMax(Video_To_Audio_convert_Activity.getVideoView(activity).getDuration());
        Video_To_Audio_convert_Activity.getHandler(activity).postDelayed(this, 100L);
        Video_To_Audio_convert_Activity.getTimeTextView(activity).setText(Video_Trimming_Activity.formatTime(Video_To_Audio_convert_Activity.getVideoView(activity).getCurrentPosition(), true) + "");
    }
}
