/*
 * Handles Yes in the long-press delete dialog. It looks up the path at the stored position in a
 * fresh file listing and deletes that file if it exists. It then builds a new adapter over a new
 * listing and sets it on the activity's list view.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ListView;

import com.gardato.VideoCrop.All_My_Audio_Creation_Activity;
import com.gardato.VideoCrop.R;

import java.io.File;

final class DeleteAudioConfirmListener implements DialogInterface.OnClickListener
{
    private AudioItemLongClickListener listener;
    private int position;

    DeleteAudioConfirmListener(AudioItemLongClickListener listener, int position)
    {
        this.listener = listener;
        this.position = position;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        String path = MediaFileUtils.getAudioFiles(listener.owner.getResources().getString(R.string.app_name)).get(position);
        File file = new File(path);

        if (file.exists()) {
            file.delete();
        }

        All_My_Audio_Creation_Activity.setListView(listener.owner, (ListView) listener.owner.findViewById(R.id.lstfavouriteVideo));
        // Replacing the adapter with one over a new listing drops the deleted file from the list
        // without calling notifyDataSetChanged.
        listener.owner.adapter = new AudioListAdapter(listener.owner, listener.owner, MediaFileUtils.getAudioFiles(listener.owner.getResources().getString(R.string.app_name)));
        All_My_Audio_Creation_Activity.getListView(listener.owner).setAdapter(listener.owner.adapter);
    }
}
