/*
 * Speeds up the selected video off the UI thread. While a non-cancelable progress dialog is up, it
 * derives a setpts filter string from the activity's playbackSpeed and stores it in the activity's
 * videoFilter. It then writes a timestamped "Fast_" MP4 into the app-named folder under
 * MediaPaths.baseDir and asks the media scanner to index it. onPostExecute closes the dialog and
 * shows a toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.gardato.VideoCrop.Activity.Video_Fast_Motion_Activity;
import com.gardato.VideoCrop.R;

import java.io.File;
import java.util.Date;

public final class FastMotionTask extends AsyncTask
{
    private Video_Fast_Motion_Activity activity;
    private ProgressDialog progressDialog;
    private String outputPath;

    private FastMotionTask(Video_Fast_Motion_Activity activity)
    {
        this.activity = activity;
    }

    /**
     * The byte argument is never read; callers here pass 0.
     */
    public FastMotionTask(Video_Fast_Motion_Activity activity, byte marker)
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

    protected final void onPostExecute(Object result)
    {
        progressDialog.dismiss();
        // Shown on every completion, since the background step always returns null and this method
        // ignores the result.
        Toast.makeText(activity.getApplicationContext(), "Done", Toast.LENGTH_LONG).show();
    }

    protected final Object doInBackground(Object[] params)
    {
        String timestamp = DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString();
        outputPath = MediaPaths.baseDir + activity.getResources().getString(R.string.app_name) + "/Fast_" + timestamp + ".mp4";
        // mkdir creates only the last folder level, so baseDir must already exist and end with a
        // separator.
        File file = new File(MediaPaths.baseDir + activity.getResources().getString(R.string.app_name));
        if (!file.exists())
        {
            file.mkdir();
        }
        // Speed choice maps to a setpts factor: 1→0.50, 2→0.33, 3→0.25, 4→0.20, 5→0.16. Any other
        // value keeps the activity's previous videoFilter string.
        if (activity.playbackSpeed == 1)
        {
            // Multiplying PTS by 0.50 halves every frame timestamp, so a 10-second clip plays in
            // about 5 seconds; with 0.25 the same clip takes about 2.5 seconds.
            activity.videoFilter = "setpts=0.50*PTS";
        } else
        if (activity.playbackSpeed == 2)
        {
            activity.videoFilter = "setpts=0.33*PTS";
        } else
        if (activity.playbackSpeed == 3)
        {
            activity.videoFilter = "setpts=0.25*PTS";
        } else
        if (activity.playbackSpeed == 4)
        {
            activity.videoFilter = "setpts=0.20*PTS";
        } else
        if (activity.playbackSpeed == 5)
        {
            activity.videoFilter = "setpts=0.16*PTS";
        }
        // activity.videoFilter holds the filter string here, while this task's outputPath is the
        // destination file.
        MediaUtils.changeSpeed(Video_Fast_Motion_Activity.getVideoPath(activity), activity.videoFilter, outputPath);
        MediaScannerConnection.scanFile(activity, new String[] {
            outputPath
        }, new String[] {
            "video/mp4"
        }, null);
        return null;
    }
}
