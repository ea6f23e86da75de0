package unnamed;

import android.content.DialogInterface;

import com.gardato.VideoCrop.Main_Activity;

/**
 * Acts only on the positive button of its dialog; any other button does nothing.
 */
public final class MainExitConfirmListener implements DialogInterface.OnClickListener {
    private Main_Activity activity;

    public MainExitConfirmListener(Main_Activity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // -1 is DialogInterface.BUTTON_POSITIVE
        if (i == -1) {
            Main_Activity.checkAndRequestPermissions(this.activity);
        }
    }
}
