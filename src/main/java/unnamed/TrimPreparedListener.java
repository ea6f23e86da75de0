package unnamed;

import android.media.MediaPlayer;

import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;
import com.gardato.VideoCrop.view.TrimVideoImgview;

/**
 * When the video is ready, arms the progress updater and sizes the range seek bar to the video's
 * duration.
 */
public final class TrimPreparedListener implements MediaPlayer.OnPreparedListener
{
    public TrimPreparedListener(Video_Trimming_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer)
    {
        // These measured sizes are read and discarded.
        Video_Trimming_Activity.getVideoView(activity).getMeasuredHeight();
        Video_Trimming_Activity.getVideoView(activity).getMeasuredWidth();
        // The first progress tick runs one second after preparation.
        Video_Trimming_Activity.getSeekBar(activity).postDelayed(Video_Trimming_Activity.getProgressUpdater(activity), 1000L);
        Video_Trimming_Activity.getSeekBar(activity).rangeChangeListener = new TrimRangeChangeListener(this);
        // maxValue must be set before any valueToPos call below, since positions depend on it.
        Video_Trimming_Activity.getSeekBar(activity).maxValue = mediaPlayer.getDuration();
        TrimVideoImgview localTrimVideoImgview1 = Video_Trimming_Activity.getSeekBar(activity);
        // The start thumb moves to 0 only when the current selection still leaves at least minGap
        // before its end.
        if (localTrimVideoImgview1.selectedMax - localTrimVideoImgview1.minGap > 0)
            localTrimVideoImgview1.minThumbPos = localTrimVideoImgview1.valueToPos(0);
        localTrimVideoImgview1.refresh();
        TrimVideoImgview localTrimVideoImgview2 = Video_Trimming_Activity.getSeekBar(activity);
        int duration = mediaPlayer.getDuration();
        // The end thumb moves to the full duration only if that stays more than minGap past the
        // selected start.
        if (duration > localTrimVideoImgview2.minGap + localTrimVideoImgview2.selectedMinValue)
            localTrimVideoImgview2.maxThumbPos = localTrimVideoImgview2.valueToPos(duration);
        localTrimVideoImgview2.refresh();
        TrimVideoImgview localTrimVideoImgview3 = Video_Trimming_Activity.getSeekBar(activity);
        // The smallest allowed selection is a tenth of the duration, e.g. 60000 ms gives 6000 ms;
        // minGap is set after the thumbs move, so those checks used the earlier gap.
        localTrimVideoImgview3.minGap = (mediaPlayer.getDuration() / 10);
        localTrimVideoImgview3.minGapPos = localTrimVideoImgview3.valueToPos(localTrimVideoImgview3.minGap);
    }

    final Video_Trimming_Activity activity;
}
