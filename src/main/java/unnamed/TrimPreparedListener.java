/*
 * Once the video is prepared, this starts the progress ticks, hooks the start and end labels onto
 * the trim bar, and sizes the bar to the video's duration. It also sets the smallest selectable
 * gap to a tenth of that duration.
 */
package unnamed;

import android.media.MediaPlayer;

import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;
import com.gardato.VideoCrop.view.TrimVideoImgview;

public final class TrimPreparedListener implements MediaPlayer.OnPreparedListener
{
    public TrimPreparedListener(Video_Trimming_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer)
    {
        Video_Trimming_Activity.getVideoView(activity).getMeasuredHeight();
        Video_Trimming_Activity.getVideoView(activity).getMeasuredWidth();
        // The first tick runs one second after preparation, and TrimProgressUpdater reposts itself
        // from then on.
        Video_Trimming_Activity.getSeekBar(activity).postDelayed(Video_Trimming_Activity.getProgressUpdater(activity), 1000L);
        Video_Trimming_Activity.getSeekBar(activity).rangeChangeListener = new TrimRangeChangeListener(this);
        Video_Trimming_Activity.getSeekBar(activity).maxValue = mediaPlayer.getDuration();
        TrimVideoImgview seekBar = Video_Trimming_Activity.getSeekBar(activity);
        // The min thumb moves to the position of 0 only while selectedMax is greater than the
        // current minGap.
        if (seekBar.selectedMax - seekBar.minGap > 0)
            seekBar.minThumbPos = seekBar.valueToPos(0);
        seekBar.refresh();
        int duration = mediaPlayer.getDuration();
        // The max thumb moves to the end only when the duration exceeds minGap plus the selected
        // start.
        if (duration > seekBar.minGap + seekBar.selectedMinValue)
            seekBar.maxThumbPos = seekBar.valueToPos(duration);
        seekBar.refresh();
        // minGap is set only after both checks above, so they still compare against its earlier
        // value. For example, a 50,000 ms video gives a minGap of 5,000 ms, and minGapPos becomes
        // the bar position of 5,000.
        seekBar.minGap = (mediaPlayer.getDuration() / 10);
        seekBar.minGapPos = seekBar.valueToPos(seekBar.minGap);
    }

    final Video_Trimming_Activity activity;
}
