/*
 * Handles Yes in the delete dialog shown after the ad closes, reaching the activity and the
 * position through the stored ConfirmDeleteAudioAction. It deletes the file at that position of a
 * fresh listing if the file exists. It then sets a new adapter, built over a new listing, on the
 * list view.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ListView;

import com.gardato.VideoCrop.All_My_Audio_Creation_Activity;
import com.gardato.VideoCrop.R;

import java.io.File;

final class DeleteAudioPositiveListener implements DialogInterface.OnClickListener
{
    private ConfirmDeleteAudioAction action;

    DeleteAudioPositiveListener(ConfirmDeleteAudioAction action)
    {
        this.action = action;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // The path comes from a new listing, not from the current adapter's list.
        String path = MediaFileUtils.getAudioFiles(action.listener.owner.getResources().getString(R.string.app_name)).get(action.position);
        File file = new File(path);

        if (file.exists()) {
            file.delete();
        }

        All_My_Audio_Creation_Activity.setListView(action.listener.owner, (ListView) action.listener.owner.findViewById(R.id.lstfavouriteVideo));
        action.listener.owner.adapter = new AudioListAdapter(action.listener.owner, action.listener.owner, MediaFileUtils.getAudioFiles(action.listener.owner.getResources().getString(R.string.app_name)));
        All_My_Audio_Creation_Activity.getListView(action.listener.owner).setAdapter(action.listener.owner.adapter);
    }
}
