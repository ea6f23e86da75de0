package unnamed;

import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;

/**
 * Ticks once a second, showing the current playback time while playing and rescheduling itself
 * on the seek bar.
 */
public final class TrimProgressUpdater implements Runnable {
    public TrimProgressUpdater(Video_Trimming_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The seek bar doubles as the handler that posts this runnable, so nothing is shown
        // without it. Only a playing video moves the start label: while paused it keeps the start
        // the bar's thumb or the pause set, which the trim reads.
        if (Video_Trimming_Activity.getSeekBar(activity) != null && Video_Trimming_Activity.getVideoView(activity).isPlaying()) {
            Video_Trimming_Activity.getMinDurationText(activity).setText(Video_Trimming_Activity.formatTime(Video_Trimming_Activity.getVideoView(activity).getCurrentPosition(), true));
        }
        if (Video_Trimming_Activity.getVideoView(activity).isPlaying()) {
            Video_Trimming_Activity.getSeekBar(activity).postDelayed(Video_Trimming_Activity.getProgressUpdater(activity), 1000L);
            return;
        }
        // When paused, the player is sought to its own position before the next tick is scheduled.
        Video_Trimming_Activity.getVideoView(activity).seekTo(Video_Trimming_Activity.getVideoView(activity).getCurrentPosition());
        Video_Trimming_Activity.getSeekBar(activity).postDelayed(Video_Trimming_Activity.getProgressUpdater(activity), 1000L);
    }

    private Video_Trimming_Activity activity;
}
