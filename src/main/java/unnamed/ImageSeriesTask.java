/*
 * Makes sure the output folders exist under MediaPaths.baseDir, then builds a time-stamped image
 * path and passes it to MediaUtils.extractImages along with the activity's video path and seconds
 * value. AsyncTask runs onPreExecute on the main thread to show a modal dialog, doInBackground on
 * a worker thread, and onPostExecute back on the main thread to dismiss the dialog and toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.gardato.VideoCrop.Activity.Video_To_ImageSeriesActivity;
import com.gardato.VideoCrop.R;

import java.io.File;
import java.util.Date;

/**
 * Extracts one frame every typed number of seconds from the chosen video as numbered JPEG files
 * in an image subfolder.
 */
public final class ImageSeriesTask extends AsyncTask<Object, Object, Object> {
    /**
     * Created in onPreExecute and dismissed in onPostExecute, both on the main thread.
     */
    private ProgressDialog progressDialog;
    /**
     * Set on the worker thread in doInBackground, where it is also logged.
     */
    private String outputPath;
    private Video_To_ImageSeriesActivity activity;

    private ImageSeriesTask(Video_To_ImageSeriesActivity activity) {
        this.activity = activity;
    }

    public ImageSeriesTask(Video_To_ImageSeriesActivity activity, byte marker) {
        this(activity);
    }

    @Override
    final protected void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the user cannot close the dialog while extraction is running.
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
        // Hour, minute, second, day, month and four-digit year joined by underscores. Two runs
        // within the same second produce the same name.
        String timestamp = DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString();
        // The literal "%d" stays in the string in front of the timestamp and is passed to
        // extractImages unchanged.
        this.outputPath = MediaPaths.baseDir + activity.getResources().getString(R.string.app_name) + "/" + MediaPaths.imageFolder + "/" + "ImageSeries_%d" + timestamp + ".jpg";
        // File.mkdir makes only one level. The app folder must therefore be created before the
        // image folder inside it, and MediaPaths.baseDir itself must already exist.
        File dir1 = new File(MediaPaths.baseDir + activity.getResources().getString(R.string.app_name));
        if (!dir1.exists()) {
            dir1.mkdir();
        }
        File outputdir = new File(MediaPaths.baseDir + activity.getResources().getString(R.string.app_name) + "/" + MediaPaths.imageFolder);
        if (!outputdir.exists()) outputdir.mkdir();

        System.out.println("input = " + Video_To_ImageSeriesActivity.getVideoPath(activity));
        System.out.println("output = " + this.outputPath);
        // Blocks this worker thread until extractImages returns, and onPostExecute follows only
        // after that.
        MediaUtils.extractImages(Video_To_ImageSeriesActivity.getVideoPath(activity), this.outputPath, Video_To_ImageSeriesActivity.getSeconds(activity));
        return null;
    }
}
