/*
 * Writes a slowed copy of the activity's video as a time-stamped MP4 in the app folder.
 * doInBackground maps quality to a filter string stored in videoFilter, calls
 * MediaUtils.changeSpeed with the input, filter and output, then hands the file to the media
 * scanner. A modal progress dialog spans the run, and a "Done" toast ends it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.gardato.VideoCrop.Activity.Video_Slow_Motion_Activity;
import com.gardato.VideoCrop.R;

import java.io.File;
import java.util.Date;

public final class SlowMotionVideoTask extends AsyncTask<Object, Object, Object> {
    private ProgressDialog progressDialog;
    private String outputPath;
    private Video_Slow_Motion_Activity activity;

    private SlowMotionVideoTask(Video_Slow_Motion_Activity activity) {
        this.activity = activity;
    }

    public SlowMotionVideoTask(Video_Slow_Motion_Activity activity, byte b) {
        this(activity);
    }

    @Override
    final protected void onPreExecute() {
        // Modal and not cancelable, so the screen stays blocked until onPostExecute.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    @Override
    final protected void onPostExecute(Object result) {
        progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "Done", Toast.LENGTH_LONG).show();
    }

    @Override
    final protected Object doInBackground(Object[] params) {
        String timestamp = DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString();
        // The name is "Slow_" plus the underscored hour, minute, second, day, month and year. The
        // same second twice gives the same path.
        this.outputPath = MediaPaths.baseDir + activity.getResources().getString(R.string.app_name) + "/" + "Slow_" + timestamp + ".mp4";
        // mkdir adds only the app folder, so MediaPaths.baseDir must already exist.
        File dir1 = new File(MediaPaths.baseDir + activity.getResources().getString(R.string.app_name));
        if (!dir1.exists()) {
            dir1.mkdir();
        }
        // The factor rises by 0.5 per step: quality 1 gives 1.5, 3 gives 2.5, and 5 gives 3.5. Any
        // other value leaves the filter already stored on the activity.
        if (activity.quality == 1) {
            activity.videoFilter = "setpts=1.5*PTS";
        } else if (activity.quality == 2) {
            activity.videoFilter = "setpts=2*PTS";
        } else if (activity.quality == 3) {
            activity.videoFilter = "setpts=2.5*PTS";
        } else if (activity.quality == 4) {
            activity.videoFilter = "setpts=3*PTS";
        } else if (activity.quality == 5) {
            activity.videoFilter = "setpts=3.5*PTS";
        }
        // Uses the filter string held in the activity's videoFilter field.
        MediaUtils.changeSpeed(Video_Slow_Motion_Activity.getVideoPath(activity), activity.videoFilter, this.outputPath);
        // Runs after changeSpeed returns, so the scanner is pointed at the written file. The null
        // callback means no completion notice is received.
        MediaScannerConnection.scanFile(activity, new String[]{this.outputPath}, new String[]{"video/mp4"}, null);
        return null;
    }
}
