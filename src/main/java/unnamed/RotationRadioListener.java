/*
 * Maps the rotation radio buttons to the activity's quality field: rb90, rb180 and rb270 set 1, 2
 * and 3, and any other checked id leaves the previous value in place.
 */
package unnamed;

import android.widget.RadioGroup;

import com.gardato.VideoCrop.Activity.Video_Rotation_Activity;
import com.gardato.VideoCrop.R;

public final class RotationRadioListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{
    private Video_Rotation_Activity activity;

    public RotationRadioListener(Video_Rotation_Activity activity)
    {
        this.activity = activity;
    }

    public final void onCheckedChanged(RadioGroup group, int checkedId)
    {
        if (checkedId == R.id.rb90)
        {
            activity.quality = 1;
        } else
        if (checkedId == R.id.rb180)
        {
            activity.quality = 2;
        } else
        if (checkedId == R.id.rb270)
        {
            activity.quality = 3;
        }
    }
}
