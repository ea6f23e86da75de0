/*
 * Removes the audio track from the selected video on a background thread. It writes a timestamped
 * "Mute_" MP4 into the app-named folder under MediaPaths.baseDir and requests a media scan. A
 * non-cancelable dialog covers the work; unlike the other edit tasks here, onPostExecute only
 * closes it and shows no toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.text.format.DateFormat;

import com.gardato.VideoCrop.Activity.Video_Mutting_Activity;
import com.gardato.VideoCrop.R;

import java.io.File;
import java.util.Date;

public final class MutingTask extends AsyncTask
{
    private Video_Mutting_Activity activity;
    private ProgressDialog progressDialog;
    private String outputPath;

    private MutingTask(Video_Mutting_Activity activity)
    {
        this.activity = activity;
    }

    /**
     * The byte argument is never read; callers here pass 0.
     */
    public MutingTask(Video_Mutting_Activity activity, byte marker)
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
        String timestamp = DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString();
        outputPath = MediaPaths.baseDir + activity.getResources().getString(R.string.app_name) + "/Mute_" + timestamp + ".mp4";
        // mkdir creates only the final folder, so baseDir must already exist.
        File file = new File(MediaPaths.baseDir + activity.getResources().getString(R.string.app_name));
        if (!file.exists())
        {
            file.mkdir();
        }
        MediaUtils.removeAudio(Video_Mutting_Activity.getVideoPath(activity), outputPath);
        // The scan runs after removeAudio, so it sees the finished file.
        MediaScannerConnection.scanFile(activity, new String[] {
            outputPath
        }, new String[] {
            "video/mp4"
        }, null);
        return null;
    }

    /**
     * Runs on the UI thread after doInBackground returns, and is the only place the dialog is
     * closed.
     */
    protected final void onPostExecute(Object result)
    {
        progressDialog.dismiss();
    }
}
