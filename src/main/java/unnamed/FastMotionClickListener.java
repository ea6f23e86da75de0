/*
 * Click handler for the fast-motion start button. If an interstitial is loaded, it hands control
 * to FastMotionAdCallback and shows the ad, and that callback starts the task on close; otherwise
 * it starts FastMotionTask at once.
 */
package unnamed;

import android.view.View;

import com.gardato.VideoCrop.Activity.Video_Fast_Motion_Activity;

public final class FastMotionClickListener implements View.OnClickListener
{
    /**
     * Package-visible so that FastMotionAdCallback can reach the activity through this listener.
     */
    final Video_Fast_Motion_Activity activity;

    public FastMotionClickListener(Video_Fast_Motion_Activity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        Video_Fast_Motion_Activity.getSpeedGroup(activity).getCheckedRadioButtonId();
        if (activity.interstitial.isLoaded())
        {
            activity.interstitial.setAdListener(new FastMotionAdCallback(this));
            activity.interstitial.show();
            return;
        } else
        {
            (new FastMotionTask(activity, (byte)0)).execute(new Void[0]);
            return;
        }
    }
}
