/*
 * Wraps a Dialog in a Runnable so that whoever runs it, such as a Handler or a view post, closes
 * the dialog at that time.
 */
package unnamed;

import android.app.Dialog;

import com.gardato.VideoCrop.Activity.Video_To_Img_Convert_Activity;

public final class DialogDismisser implements Runnable {
    private Dialog dialog;

    public DialogDismisser(Video_To_Img_Convert_Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
    }
}
