package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.gardato.VideoCrop.All_My_Audio_Creation_Activity;
import com.gardato.VideoCrop.R;

import java.io.File;

public final class AudioItemClickListener implements AdapterView.OnItemClickListener {

    final All_My_Audio_Creation_Activity owner;

    public AudioItemClickListener(All_My_Audio_Creation_Activity owner)
    {
        this.owner = owner;


    }
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        String audioPath = MediaFileUtils.getAudioFiles(owner.getResources().getString(R.string.app_name)).get(position);

        Bundle extras = new Bundle();
        extras.putString("key", audioPath);

        String path = MediaFileUtils.getAudioFiles(owner.getResources().getString(R.string.app_name)).get(position);

        if (owner.adManager.isLoaded())
        {
            owner.adManager.setAdListener(new PlayAudioAction(this, path));
            owner.adManager.show();
            // Returning here skips the intent below, so the file is opened once, by the ad
            // listener after the ad closes.
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "audio/*");
        owner.startActivity(intent);
    }
}
