package unnamed;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;
import com.gardato.VideoCrop.R;

import java.io.File;
import java.util.Date;

/**
 * Cuts the chosen range of the video at the activity's path into the app folder with a
 * time-stamped name, behind a blocking progress dialog.
 */
public final class TrimSaveTask extends AsyncTask {
    private String filePath;
    private TrimSaveTask(Video_Trimming_Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; it only selects this public constructor.
     */
    public TrimSaveTask(Video_Trimming_Activity activity, byte b) {
        this(activity);
    }

    @Override
    protected final void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the user cannot leave the dialog while the trim runs.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    @Override
    protected final void onPostExecute(Object result) {
        progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "Done", Toast.LENGTH_LONG).show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Names down to the second, so two saves in the same second share one name.
        String timestamp = DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString();
        filePath = MediaPaths.baseDir + activity.getResources().getString(R.string.app_name) + "/Trim_" + timestamp + ".mp4";
        File folder = new File(MediaPaths.baseDir + activity.getResources().getString(R.string.app_name));
        if (!folder.exists()) {
            // mkdir creates only the last folder, so baseDir itself must already exist.
            folder.mkdir();
        }
        MediaUtils.trimVideo(Video_Trimming_Activity.getVideoPath(activity), Video_Trimming_Activity.getStartSeconds(activity), Video_Trimming_Activity.getEndSeconds(activity), filePath);
        // The media scan runs after the trim, so it sees the finished file.
        MediaScannerConnection.scanFile(activity, new String[] { filePath }, new String[] { "video/mp4" }, null);
        return null;
    }

    private ProgressDialog progressDialog;
    private Video_Trimming_Activity activity;
}
