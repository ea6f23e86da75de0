/*
 * Add-audio button listener that passes each click to the activity's pickAudio, which in the tests
 * starts an ACTION_PICK activity for a result.
 */
package unnamed;

import android.view.View;

import com.gardato.VideoCrop.Activity.Audio_Plus_Video_Activity;

/**
 * Add-audio button: opens the audio picker.
 */
public final class AudioPickClickListener implements View.OnClickListener
{
    final Audio_Plus_Video_Activity activity;

    public AudioPickClickListener(Audio_Plus_Video_Activity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.pickAudio();
    }
}
