package unnamed;

import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;

/**
 * Shows the chosen start and end times in the two duration labels whenever the range on the seek
 * bar moves.
 */
final class TrimRangeChangeListener implements RangeChangeListener
{
    TrimRangeChangeListener(TrimPreparedListener paramOnPreparedListener)
    {
        owner = paramOnPreparedListener;
    }

    @Override
    public final void onRangeChanged(int paramInt1, int paramInt2)
    {
        // Both values are in milliseconds, as given by the player duration.
        Video_Trimming_Activity.getMinDurationText(owner.activity).setText(Video_Trimming_Activity.formatTime(paramInt1, true));
        Video_Trimming_Activity.getMaxDurationText(owner.activity).setText(Video_Trimming_Activity.formatTime(paramInt2, true));
    }

    private TrimPreparedListener owner;
}
