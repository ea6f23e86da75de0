/*
 * Click handler for the mute button. With an interstitial loaded, it installs MutingAdCallback and
 * shows the ad, which starts the task on close; without one, it starts MutingTask immediately.
 */
package unnamed;

import android.view.View;

import com.gardato.VideoCrop.Activity.Video_Mutting_Activity;

public final class MutingClickListener implements View.OnClickListener
{
    /**
     * Package-visible so that MutingAdCallback can read the activity.
     */
    final Video_Mutting_Activity activity;

    public MutingClickListener(Video_Mutting_Activity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        if (activity.interstitial.isLoaded())
        {
            activity.interstitial.setAdListener(new MutingAdCallback(this));
            activity.interstitial.show();
            return;
        } else
        {
            (new MutingTask(activity, (byte)0)).execute(new Void[0]);
            return;
        }
    }
}
