package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the app's saved files by kind and cuts display names out of their paths. Listings are
 * sorted, so callers can look up a fresh listing by an adapter row's position.
 */
public final class MediaFileUtils {
    private MediaFileUtils() {
    }

    /**
     * Returns the text between the last occurrence of prefix and suffix.
     */
    public static String getFileName(String path, String prefix, String suffix) {
        // Example: path "/a/clip.mp4" with prefix "/" and suffix ".mp4" gives start 3 and the
        // result "clip". A missing suffix makes substring throw.
        int start = path.lastIndexOf(prefix) + prefix.length();
        return path.substring(start, path.lastIndexOf(suffix));
    }

    /**
     * The .mp4 files in the app folder.
     */
    public static ArrayList<String> getVideoPaths(String app) {
        return listFiles(MediaPaths.baseDir + app, ".mp4");
    }

    /**
     * The saved .jpg images in the app's images folder.
     */
    public static ArrayList<String> listMediaFiles(String app) {
        // Also records the images folder in MediaPaths.folderPath for later users.
        MediaPaths.folderPath = MediaPaths.baseDir + app + "/" + MediaPaths.imageFolder;
        return listFiles(MediaPaths.folderPath, ".jpg");
    }

    /**
     * The .gif files in the app folder.
     */
    public static ArrayList<String> listGifFiles(String app) {
        return listFiles(MediaPaths.baseDir + app, ".gif");
    }

    /**
     * The .aac files in the app folder.
     */
    public static ArrayList<String> getAudioFiles(String app) {
        return listFiles(MediaPaths.baseDir + app, ".aac");
    }

    /**
     * Absolute paths of the folder's files with the given ending, sorted; empty if the folder does
     * not exist yet. Going through File also turns a "//" in a written path into "/".
     */
    private static ArrayList<String> listFiles(String folder, String suffix) {
        ArrayList<String> paths = new ArrayList<String>();
        // listFiles returns null for a missing or unreadable folder. The check below turns that
        // into an empty list.
        File[] files = new File(folder).listFiles();
        if (files != null) {
            for (File file : files) {
                // isFile skips subfolders, such as the images folder inside the app folder.
                if (file.isFile() && file.getName().endsWith(suffix)) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        // Sorting by full path gives the same order on every call, which lookups by position
        // depend on.
        Collections.sort(paths);
        return paths;
    }
}
