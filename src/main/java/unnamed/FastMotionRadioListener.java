/*
 * Turns the speed radio buttons into the activity's playbackSpeed: rb1x through rb5x set 1 through
 * 5, and any other id leaves the previous value. FastMotionTask later reads playbackSpeed to
 * choose its setpts factor; checking rb3x, for example, stores 3, which the task turns into
 * "setpts=0.25*PTS".
 */
package unnamed;

import android.widget.RadioGroup;

import com.gardato.VideoCrop.Activity.Video_Fast_Motion_Activity;
import com.gardato.VideoCrop.R;

public final class FastMotionRadioListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{
    private Video_Fast_Motion_Activity activity;

    public FastMotionRadioListener(Video_Fast_Motion_Activity activity)
    {
        this.activity = activity;
    }

    public final void onCheckedChanged(RadioGroup group, int checkedId)
    {
        if (checkedId == R.id.rb1x)
        {
            activity.playbackSpeed = 1;
        } else
        if (checkedId == R.id.rb2x)
        {
            activity.playbackSpeed = 2;
        } else
        if (checkedId == R.id.rb3x)
        {
            activity.playbackSpeed = 3;
        } else
        if (checkedId == R.id.rb4x)
        {
            activity.playbackSpeed = 4;
        } else
        if (checkedId == R.id.rb5x)
        {
            activity.playbackSpeed = 5;
        }
    }
}
