/*
 * Crops the selected video on a background thread. It follows the same shape as the other edit
 * tasks: a non-cancelable progress dialog, a timestamped "Crop_" MP4 in the app-named folder, a
 * media scan request, then a "Done" toast. The crop rectangle comes from the static
 * MediaPaths.cropX, cropY, cropWidth and cropHeight, which must hold the wanted values before
 * execute is called.
 */
package unnamed;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Toast;

import com.gardato.VideoCrop.Activity.Video_Cropping_Activity;
import com.gardato.VideoCrop.R;

import java.io.File;
import java.util.Date;

public final class CropVideoTask extends AsyncTask
{
    private Video_Cropping_Activity activity;
    private ProgressDialog progressDialog;
    private String outputPath;

    private CropVideoTask(Video_Cropping_Activity activity)
    {
        this.activity = activity;
    }

    /**
     * The byte argument is never read; callers here pass 0.
     */
    public CropVideoTask(Video_Cropping_Activity activity, byte marker)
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
        Toast.makeText(activity.getApplicationContext(), "Done", Toast.LENGTH_LONG).show();
    }

    protected final Object doInBackground(Object[] params)
    {
        String timestamp = DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString();
        outputPath = MediaPaths.baseDir + activity.getResources().getString(R.string.app_name) + "/Crop_" + timestamp + ".mp4";
        // mkdir makes only this final folder, so MediaPaths.baseDir must already exist.
        File file = new File(MediaPaths.baseDir + activity.getResources().getString(R.string.app_name));
        if (!file.exists())
        {
            file.mkdir();
        }
        // The output name uses the same HH_mm_ss_dd_MM_yyyy stamp, so two crops started within one
        // second share one path.
        MediaUtils.cropVideo(Video_Cropping_Activity.getVideoPath(activity), MediaPaths.cropX, MediaPaths.cropY, MediaPaths.cropWidth, MediaPaths.cropHeight, outputPath);
        MediaScannerConnection.scanFile(activity, new String[] {
            outputPath
        }, new String[] {
            "video/mp4"
        }, null);
        // Both paths are logged at error level after the scan request, whatever the crop call
        // produced.
        Log.e("input = ", Video_Cropping_Activity.getVideoPath(activity));
        Log.e("output = ", outputPath);
        return null;
    }
}
