/*
 * Self-repeating UI tick for the GIF screen. It sets the seek bar from the video's position and
 * duration, re-posts itself on the activity's handler every 100 ms, and shows the formatted
 * position in the duration text.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_To_Gif_Convert_Activity;
import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;

public final class ToGifProgressUpdater implements Runnable {
    private Video_To_Gif_Convert_Activity activity;

    public ToGifProgressUpdater(Video_To_Gif_Convert_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // SeekBar clamps progress to its current max, and that max is only set on the next line.
        // The bar can therefore lag one tick behind the video.
        Video_To_Gif_Convert_Activity.getSeekBar(activity).setProgress(Video_To_Gif_Convert_Activity.getVideoView(activity).getCurrentPosition());
        Video_To_Gif_Convert_Activity.getSeekBar(activity).setMax(Video_To_Gif_Convert_Activity.getVideoView(activity).getDuration());
        Video_To_Gif_Convert_Activity.getHandler(activity).postDelayed(this, 100L);
        Video_To_Gif_Convert_Activity.getDurationText(activity).setText(Video_Trimming_Activity.formatTime(Video_To_Gif_Convert_Activity.getVideoView(activity).getCurrentPosition(), true) + "");
    }
}
