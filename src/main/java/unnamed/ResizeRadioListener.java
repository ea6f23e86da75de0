/*
 * Maps the resize radio buttons to the activity's quality field: rb320, rb640 and rb720 set 1, 2
 * and 3, and any other id leaves the old value. Checking rb640, for example, stores 2, which
 * CompressTask turns into "640x480".
 */
package unnamed;

import android.widget.RadioGroup;

import com.gardato.VideoCrop.Activity.Video_Resize_Activity;
import com.gardato.VideoCrop.R;

public final class ResizeRadioListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{
    private Video_Resize_Activity activity;

    public ResizeRadioListener(Video_Resize_Activity activity)
    {
        this.activity = activity;
    }

    public final void onCheckedChanged(RadioGroup group, int checkedId)
    {
        if (checkedId == R.id.rb320)
        {
            activity.quality = 1;
        } else
        if (checkedId == R.id.rb640)
        {
            activity.quality = 2;
        } else
        if (checkedId == R.id.rb720)
        {
            activity.quality = 3;
        }
    }
}
