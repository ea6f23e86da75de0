/*
 * Rotates the activity's video into a new time-stamped MP4 in the app folder. The activity's
 * quality field picks a filter string, which is stored in videoFilter and passed with the input
 * and output paths to MediaUtils.rotateVideo. The new file is then handed to the media scanner. A
 * non-cancelable progress dialog covers the work, and a "Done" toast follows it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.gardato.VideoCrop.Activity.Video_Rotation_Activity;
import com.gardato.VideoCrop.R;

import java.io.File;
import java.util.Date;

public final class RotateVideoTask extends AsyncTask<Object, Object, Object> {
    /**
     * Shown before the background work and dismissed after it, both on the main thread.
     */
    private ProgressDialog progressDialog;
    private String outputPath;
    private Video_Rotation_Activity activity;

    private RotateVideoTask(Video_Rotation_Activity activity) {
        this.activity = activity;
    }

    public RotateVideoTask(Video_Rotation_Activity activity, byte b) {
        this(activity);
    }

    @Override
    final protected void onPreExecute() {
        // The activity serves as the dialog's context, so the dialog belongs to that screen's
        // window.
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
        // The file name is "Rotate_", then the underscored time fields, then ".mp4", placed
        // directly in the app folder.
        outputPath = MediaPaths.baseDir + activity.getResources().getString(R.string.app_name) + "/" + "Rotate_" + timestamp + ".mp4";
        // mkdir creates only the app folder, so MediaPaths.baseDir has to exist beforehand.
        File dir1 = new File(MediaPaths.baseDir + activity.getResources().getString(R.string.app_name));
        if (!dir1.exists()) {
            dir1.mkdir();
        }

        // scanFile takes parallel arrays, where path i is paired with MIME type i.
        String[] strarrpath = new String[]{outputPath};
        String[] strarrtype = new String[] {"video/mp4"};

        // The filter string is stored in the activity's videoFilter field and passed to
        // rotateVideo; any other quality keeps the last stored filter.
        if (activity.quality == 1) {
            // videoFilter is a field on the activity, written here from the worker thread.
            activity.videoFilter = "transpose=1";
        } else if (activity.quality == 2) {
            activity.videoFilter = "transpose=2,transpose=2";
        } else if (activity.quality == 3) {
            activity.videoFilter = "transpose=2";
        }

        MediaUtils.rotateVideo(Video_Rotation_Activity.getVideoPath(activity), activity.videoFilter, outputPath);
        // The scan runs after rotateVideo, so it sees the finished file.
        MediaScannerConnection.scanFile(activity, strarrpath, strarrtype, null);
        // Both lines print only after the rotation and the scan have returned.
        System.out.println("input = " + Video_Rotation_Activity.getVideoPath(activity));
        System.out.println("output = " + outputPath);

        return null;
    }
}
