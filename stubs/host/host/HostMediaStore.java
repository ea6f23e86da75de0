// Stand-in for the phone's media store, which Robolectric lacks: answers the video and audio
// tables from the files that are on the emulated external storage at the time of the query.
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Queries with at least three path segments list files under external storage: video endings when
 * the second segment is "video", else audio ones.
 */
public class HostMediaStore extends ContentProvider {
    private static final List<String> VIDEO = Arrays.asList(".mp4", ".3gp", ".mkv", ".webm");
    private static final List<String> AUDIO = Arrays.asList(".aac", ".mp3", ".m4a", ".wav", ".ogg");

    /** Registers the stand-in under the media store's authority. */
    public static void install() {
        Robolectric.setupContentProvider(HostMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * The selection, its arguments and sortOrder are ignored, unlike the real media store, which
     * filters and orders by them.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 3) {
            return null;
        }
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(),
                "video".equals(segments.get(1)) ? VIDEO : AUDIO, files);
        files.sort(null);
        String[] columns = projection != null ? projection : new String[] {
                MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};
        MatrixCursor cursor = new MatrixCursor(columns);
        // The id of a file is its place in the sorted listing, counted from 1.
        long only = segments.size() > 3 ? Long.parseLong(segments.get(3)) : -1;
        for (int i = 0; i < files.size(); i++) {
            if (only == -1 || only == i + 1) {
                File file = files.get(i);
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    row[c] = value(columns[c], i + 1, file);
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    private static Object value(String column, long id, File file) {
        switch (column) {
            case MediaStore.MediaColumns._ID:
                return id;
            case MediaStore.MediaColumns.DATA:
                return file.getAbsolutePath();
            case MediaStore.MediaColumns.SIZE:
                return file.length();
            case MediaStore.MediaColumns.DATE_MODIFIED:
                return file.lastModified() / 1000;
            default:
                return file.getName();
        }
    }

    private static void collect(File dir, List<String> endings, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName().toLowerCase();
            if (child.isDirectory()) {
                collect(child, endings, out);
            } else if (name.contains(".") && endings.contains(name.substring(name.lastIndexOf('.')))) {
                out.add(child);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes are not kept: insert gives null, delete and update give 0.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
