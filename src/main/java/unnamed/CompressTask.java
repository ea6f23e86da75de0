/*
 * Runs a video resize off the UI thread for the resize screen. It shows a blocking progress
 * dialog, picks a target size from the activity's quality choice, writes a timestamped MP4 into an
 * app-named folder under MediaPaths.baseDir, asks the media scanner to index it, and then closes
 * the dialog with a toast. The task reads and writes fields of the activity it holds, so it must
 * be built with that activity and run while the activity is alive.
 */
package unnamed;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.gardato.VideoCrop.Activity.Video_Resize_Activity;
import com.gardato.VideoCrop.R;

import java.io.File;
import java.util.Date;

public final class CompressTask extends AsyncTask
{
    private Video_Resize_Activity activity;
    private ProgressDialog progressDialog;
    private String outputPath;

    private CompressTask(Video_Resize_Activity activity)
    {
        this.activity = activity;
    }

    /**
     * The byte argument is never read; it only forwards to the private constructor, and callers
     * here pass 0.
     */
    public CompressTask(Video_Resize_Activity activity, byte marker)
    {
        this(activity);
    }

    protected final void onPreExecute()
    {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the user cannot dismiss the dialog while the background work runs;
        // only onPostExecute closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    protected final void onPostExecute(Object result)
    {
        progressDialog.dismiss();
        // The toast appears whatever happened in the background, because doInBackground returns
        // null in every case and the result is ignored.
        Toast.makeText(activity.getApplicationContext(), "Done", Toast.LENGTH_LONG).show();
    }

    protected final Object doInBackground(Object[] params)
    {
        // The stamp is hour, minute, second, day, month and four-digit year joined by underscores,
        // so two runs within the same second produce the same file name.
        String timestamp = DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString();
        outputPath = MediaPaths.baseDir + activity.getResources().getString(R.string.app_name) + "/Compress_" + timestamp + ".mp4";
        // mkdir creates only this last folder level, so baseDir must already exist and must end
        // with a path separator for the concatenation to form a valid path.
        File file = new File(MediaPaths.baseDir + activity.getResources().getString(R.string.app_name));
        if (!file.exists())
        {
            file.mkdir();
        }
        // quality 1/2/3 selects 320x240, 640x480 or 720x480. Any other value keeps the activity's
        // previous videoSize string.
        if (activity.quality == 1)
        {
            activity.videoSize = "320x240";
        } else
        if (activity.quality == 2)
        {
            activity.videoSize = "640x480";
        } else
        if (activity.quality == 3)
        {
            activity.videoSize = "720x480";
        }
        MediaUtils.resizeVideo(Video_Resize_Activity.getVideoPath(activity), activity.videoSize, outputPath);
        MediaScannerConnection.scanFile(activity, new String[] {
            outputPath
        }, new String[] {
            "video/mp4"
        }, null);
        return null;
    }
}
