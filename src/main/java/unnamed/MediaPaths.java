package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;

import com.gardato.VideoCrop.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Where the app's files go, the crop rectangle handed from the crop view to the crop task, and the
 * two file helpers the editors call directly.
 */
public final class MediaPaths {
    /**
     * External storage root, ending with "/"; every output goes to baseDir + app name + "/".
     */
    public static String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    /**
     * Subfolder of the app folder that holds the saved images.
     */
    public static String imageFolder = "Images";
    /**
     * Full path of the images folder, without a trailing slash; set by the image listing and by
     * saveBitmap, which know the app name.
     */
    public static String folderPath;
    /**
     * Crop rectangle in video pixels, written by the crop view before the crop task reads it.
     */
    public static int cropX;
    /**
     * All four are 0 until the crop view first writes them.
     */
    public static int cropY;
    public static int cropWidth;
    public static int cropHeight;

    private MediaPaths() {
    }

    /**
     * Returns the file path of a media store item from its "_data" column.
     */
    public static String getPath(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null);
        try {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        } finally {
            cursor.close();
        }
    }

    /**
     * Saves the bitmap as a time-stamped JPEG in the images folder and asks for a media scan.
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        // Set here too, so saving works even if no image listing ran first.
        folderPath = baseDir + context.getResources().getString(R.string.app_name) + "/" + imageFolder;
        File folder = new File(folderPath);
        if (!folder.exists()) {
            // Unlike mkdir, mkdirs also creates a missing app folder above the images folder.
            folder.mkdirs();
        }
        // Names are unique only to the second. FileOutputStream truncates an existing file with
        // the same name.
        String timestamp = DateFormat.format("HH_mm_ss_dd_MM_yyyy", new Date()).toString();
        String path = folderPath + "/Image_" + timestamp + ".jpg";
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                // 100 is the highest JPEG quality. The bitmap itself is left as it was.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                // Closing in finally releases the file even when compress throws.
                out.close();
            }
        } catch (IOException e) {
            // Callers need not handle IOException. A failed write ends here, before any scan.
            throw new RuntimeException(e);
        }
        // The scan runs after close, so the media store sees the finished file.
        MediaScannerConnection.scanFile(context, new String[] {path}, new String[] {"image/jpeg"}, null);
    }
}
