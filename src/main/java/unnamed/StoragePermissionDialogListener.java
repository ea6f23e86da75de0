/*
 * Handles the storage-permission explanation dialog. Only the positive button starts the
 * permission check and request on the main screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.gardato.VideoCrop.Main_Activity;

public final class StoragePermissionDialogListener implements DialogInterface.OnClickListener {
    private Main_Activity activity;

    public StoragePermissionDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The negative and neutral buttons fall through and do nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Main_Activity.checkAndRequestPermissions(this.activity);
        }
    }
}
