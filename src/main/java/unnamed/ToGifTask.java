/*
 * Converts the activity's video to a time-stamped GIF in the app folder by calling
 * MediaUtils.convertToGif on an AsyncTask worker thread. A modal progress dialog is shown before
 * the work and a "Done" toast after it.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.gardato.VideoCrop.Activity.Video_To_Gif_Convert_Activity;
import com.gardato.VideoCrop.R;

import java.io.File;
import java.util.Date;

public final class ToGifTask extends AsyncTask<Object, Object, Object> {
    private ProgressDialog progressDialog;
    private String outputPath;
    private Video_To_Gif_Convert_Activity activity;

    private ToGifTask(Video_To_Gif_Convert_Activity activity) {
        super();
        this.activity = activity;
    }

    public ToGifTask(Video_To_Gif_Convert_Activity activity, byte b) {
        this(activity);
    }

    @Override
    final protected void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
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
        // The name is "Gif" directly followed by the underscored time fields, then ".gif".
        this.outputPath = MediaPaths.baseDir + activity.getResources().getString(R.string.app_name) + "/" + "Gif" + timestamp + ".gif";
        // mkdir creates only the app folder, so MediaPaths.baseDir must exist already.
        File dir1 = new File(MediaPaths.baseDir + activity.getResources().getString(R.string.app_name));
        if (!dir1.exists()) {
            dir1.mkdir();
        }

        System.out.println("input = " + Video_To_Gif_Convert_Activity.getVideoPath(activity));
        System.out.println("output = " + this.outputPath);

        // Runs after the folder check, so the app folder exists when conversion starts.
        MediaUtils.convertToGif(Video_To_Gif_Convert_Activity.getVideoPath(activity), this.outputPath);
        return null;
    }
}
