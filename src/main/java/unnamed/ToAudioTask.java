package unnamed;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.gardato.VideoCrop.Activity.Video_To_Audio_convert_Activity;
import com.gardato.VideoCrop.R;

import java.io.File;
import java.util.Date;

public final class ToAudioTask extends AsyncTask<Object, Object, Object> {
    private ProgressDialog progressDialog;
    private String outputPath;
    private Video_To_Audio_convert_Activity activity;

    private ToAudioTask(Video_To_Audio_convert_Activity activity) {
        super();
        this.activity = activity;
    }

    public ToAudioTask(Video_To_Audio_convert_Activity activity, byte b) {
        this(activity);
    }

    @Override
    final protected void onPreExecute() {
        // Created on the main thread in onPreExecute, before doInBackground starts.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    @Override
    final protected void onPostExecute(Object result) {
        progressDialog.dismiss();
        // Shown whenever doInBackground returns, because the null result carries no outcome from
        // extractAudio.
        Toast.makeText(activity.getApplicationContext(), "Done", Toast.LENGTH_LONG).show();
    }

    @Override
    final protected Object doInBackground(Object[] params) {
        String timestamp = DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString();
        // The name is "Audio_" followed by the underscored time fields and ".aac".
        this.outputPath = MediaPaths.baseDir + activity.getResources().getString(R.string.app_name) + "//" + "Audio_" + timestamp + ".aac";
        // mkdir creates one level only, so MediaPaths.baseDir has to be there already.
        File dir1 = new File(MediaPaths.baseDir + activity.getResources().getString(R.string.app_name));
        if (!dir1.exists()) {
            dir1.mkdir();
        }

        String[] strarrpath = new String[]{outputPath};
        String[] strarrtype = new String[] {"audio/*"};

        System.out.println("input = " + Video_To_Audio_convert_Activity.getVideoPath(activity));
        System.out.println("output = " + this.outputPath);


        MediaUtils.extractAudio(Video_To_Audio_convert_Activity.getVideoPath(activity), this.outputPath);
        // The scan runs after extractAudio, so it sees the finished file.
        MediaScannerConnection.scanFile(activity, strarrpath, strarrtype, null);
        return null;
    }
}
