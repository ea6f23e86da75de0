/*
 * Ad-close callback for rotation. It calls the activity's reloadInterstitial hook and starts a new
 * RotateVideoTask, which takes its rotation from the activity's quality field.
 */
package unnamed;

import com.gardato.VideoCrop.Activity.Video_Rotation_Activity;

public final class RotateAdCallback extends ActionCallback {
    private Video_Rotation_Activity activity;

    public RotateAdCallback(Video_Rotation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        Video_Rotation_Activity.reloadInterstitial(activity);
        Video_Rotation_Activity.getRadioGroup(activity).getCheckedRadioButtonId();
            // The task reads quality on its worker thread, so the value at that moment decides the
            // rotation.
            RotateVideoTask task = new RotateVideoTask(activity,(byte) 0);
            task.execute();
    }
}
