/*
 * Runs the add-audio merge off the main thread behind a modal progress dialog. onPreExecute shows
 * the dialog. doInBackground builds a timestamped output path in the app folder, has ffmpeg
 * combine the activity's video with the picked audio, and then asks the media scanner to index the
 * result. onPostExecute dismisses the dialog and shows "Done".
 */
package unnamed;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.gardato.VideoCrop.Activity.Audio_Plus_Video_Activity;
import com.gardato.VideoCrop.R;

import java.io.File;
import java.util.Date;

/**
 * Writes the video with the picked audio as its sound to a timestamped MP4 in the app folder.
 */
public final class AudioMergeTask extends AsyncTask
{
    private Audio_Plus_Video_Activity activity;
    private ProgressDialog progressDialog;
    private String outputPath;

    public AudioMergeTask(Audio_Plus_Video_Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Both callers pass 0, and the byte is never read, so this behaves exactly like the
     * one-argument constructor.
     */
    public AudioMergeTask(Audio_Plus_Video_Activity activity, byte marker)
    {
        this(activity);
    }

    protected final void onPreExecute()
    {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    protected final Object doInBackground(Object[] params)
    {
        // The name has one-second resolution, so two merges started in the same second get the
        // same name, and ffmpeg runs with -y, so the later file overwrites the earlier one.
        String timestamp = DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString();
        outputPath = MediaPaths.baseDir + activity.getResources().getString(R.string.app_name) + "/AudioVideo_" + timestamp + ".mp4";
        File file = new File(MediaPaths.baseDir + activity.getResources().getString(R.string.app_name));
        if (!file.exists())
        {
            // mkdir creates only this last folder, so baseDir must already exist.
            file.mkdir();
        }
        MediaUtils.mergeAudio(Audio_Plus_Video_Activity.getVideoPath(activity), Audio_Plus_Video_Activity.getAudioPath(activity), outputPath);
        // The scan runs after mergeAudio, so it sees the finished file.
        MediaScannerConnection.scanFile(activity, new String[] {
            outputPath
        }, new String[] {
            "video/mp4"
        }, null);
        return null;
    }

    protected final void onPostExecute(Object result)
    {
        progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "Done", Toast.LENGTH_LONG).show();
    }
}
