/*
 * Handles a long press on an audio row by asking the user to confirm deletion of the file at that
 * position. When the interstitial ad is loaded, the question is handed to
 * ConfirmDeleteAudioAction, which shows the same dialog after the ad closes. Otherwise the dialog
 * is shown at once, with Yes going to DeleteAudioConfirmListener and No to
 * CancelAudioLongClickListener.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.gardato.VideoCrop.All_My_Audio_Creation_Activity;

public final class AudioItemLongClickListener implements AdapterView.OnItemLongClickListener {


    final All_My_Audio_Creation_Activity owner;

    public AudioItemLongClickListener (All_My_Audio_Creation_Activity owner)
    {
        this.owner = owner;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id)
    {
        if (owner.adManager.isLoaded())
        {
            owner.adManager.setAdListener(new ConfirmDeleteAudioAction(this, position));
            owner.adManager.show();
        }
        else
        {
            System.out.println("DDD-");
            AlertDialog.Builder builder = new AlertDialog.Builder(this.owner);
            builder.setMessage("Are you sure to fe_delete ?.");
            builder.setCancelable(true);
            builder.setPositiveButton("Yes", new DeleteAudioConfirmListener(this, position));
            builder.setNegativeButton("No", new CancelAudioLongClickListener(this));
            AlertDialog alert = builder.create();
            alert.show();

        }

        // True marks the long press as consumed in both branches.
        return true;
    }
}
