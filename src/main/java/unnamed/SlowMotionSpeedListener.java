/*
 * Keeps the activity's quality field in step with the speed radio group, mapping its five buttons
 * to the values 1 through 5. SlowMotionVideoTask turns that number into a filter string when it
 * runs.
 */
package unnamed;

import android.widget.RadioGroup;

import com.gardato.VideoCrop.Activity.Video_Slow_Motion_Activity;
import com.gardato.VideoCrop.R;

public final class SlowMotionSpeedListener implements RadioGroup.OnCheckedChangeListener {
    private Video_Slow_Motion_Activity activity;

    public SlowMotionSpeedListener(Video_Slow_Motion_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb1x) {
            activity.quality = 1;
        } else if (checkedId == R.id.rb2x) {
            activity.quality = 2;
        } else if (checkedId == R.id.rb3x) {
            activity.quality = 3;
        } else if (checkedId == R.id.rb4x) {
            activity.quality = 4;
        } else if (checkedId == R.id.rb5x) {
            activity.quality = 5;
        }

    }
}
