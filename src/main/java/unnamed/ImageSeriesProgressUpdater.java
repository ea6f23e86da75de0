/*
 * Self-repeating UI tick for the image-series screen. It mirrors the video's position and duration
 * on the seek bar, re-posts itself on the activity's handler every 100 ms, and writes the
 * formatted position into the duration text.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_To_ImageSeriesActivity;
import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;

public final class ImageSeriesProgressUpdater implements Runnable {
    private Video_To_ImageSeriesActivity activity;

    public ImageSeriesProgressUpdater(Video_To_ImageSeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Video_To_ImageSeriesActivity.getSeekBar(activity).setProgress(Video_To_ImageSeriesActivity.getVideoView(activity).getCurrentPosition());
        Video_To_ImageSeriesActivity.getSeekBar(activity).setMax(Video_To_ImageSeriesActivity.getVideoView(activity).getDuration());
        // postDelayed queues this same runnable again, so each run schedules the next one. The
        // text update below it still completes in the current tick.
        Video_To_ImageSeriesActivity.getHandler(activity).postDelayed(this, 100L);
        Video_To_ImageSeriesActivity.getDurationText(activity).setText(Video_Trimming_Activity.formatTime(Video_To_ImageSeriesActivity.getVideoView(activity).getCurrentPosition(), true) + "");
    }
}
