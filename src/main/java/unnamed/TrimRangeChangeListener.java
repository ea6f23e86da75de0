/*
 * Keeps the trimming screen's start and end labels in step with the trim bar. Each value the bar
 * reports is formatted through formatTime and shown in its label.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;

final class TrimRangeChangeListener implements RangeChangeListener
{
    TrimRangeChangeListener(TrimPreparedListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onRangeChanged(int minValue, int maxValue)
    {
        Video_Trimming_Activity.getMinDurationText(owner.activity).setText(Video_Trimming_Activity.formatTime(minValue, true));
        Video_Trimming_Activity.getMaxDurationText(owner.activity).setText(Video_Trimming_Activity.formatTime(maxValue, true));
    }

    private TrimPreparedListener owner;
}
