package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.bytedeco.ffmpeg.ffmpeg;
import org.bytedeco.ffmpeg.ffprobe;
import org.bytedeco.javacpp.Loader;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test media made on the spot with the same ffmpeg the app uses, read back with ffprobe, and the
 * waits a test needs for the app's background work.
 */
public final class MediaFixtures {
    /**
     * Static helpers only.
     */
    private MediaFixtures() {
    }

    /** Points the app's storage root at this test's emulated external storage. */
    public static File storage() {
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        // The trailing slash is kept. Tests call this in setUp so that activities started later
        // see this root.
        MediaPaths.baseDir = root.getAbsolutePath() + "/";
        return root;
    }

    /** A 320x240, 10 fps clip of the given length, with a 440 Hz tone when withAudio. */
    public static String clip(File dir, String name, int seconds, boolean withAudio) {
        String out = new File(dir, name).getAbsolutePath();
        List<String> args = new ArrayList<>(Arrays.asList("-f", "lavfi", "-i",
                "testsrc=duration=" + seconds + ":size=320x240:rate=10"));
        if (withAudio) {
            // -shortest ends the output with the shorter input. Both inputs last the given number
            // of seconds here.
            args.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-shortest"));
        }
        args.add(out);
        // run adds -y, so an existing file of that name is overwritten.
        run(ffmpeg.class, args);
        return out;
    }

    /** An AAC tone of the given length. */
    public static String tone(File dir, String name, int seconds) {
        String out = new File(dir, name).getAbsolutePath();
        run(ffmpeg.class, Arrays.asList("-f", "lavfi", "-i", "sine=frequency=880:duration=" + seconds, "-c:a", "aac", out));
        return out;
    }

    /** A 160x120, 5 fps animated GIF of the given length. */
    public static String gif(File dir, String name, int seconds) {
        String out = new File(dir, name).getAbsolutePath();
        run(ffmpeg.class, Arrays.asList("-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=160x120:rate=5", out));
        return out;
    }

    /** A picture of one colour saved with Bitmap.compress (JPEG for .jpg names, else PNG). */
    public static String picture(File dir, String name, int width, int height, int color) {
        dir.mkdirs();
        File out = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG ignores the quality and keeps exact colours. JPEG can shift them, so the pixel
            // checks use .png names.
            bitmap.compress(name.endsWith(".jpg") ? Bitmap.CompressFormat.JPEG
                    : Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return out.getAbsolutePath();
    }

    /** Taps the row titled title in the latest popup (the item sheet). */
    public static void tapSheetItem(String title) {
        ViewGroup rows = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            // Each sheet row's child 1 is expected to be its TextView title. A different layout
            // fails with a ClassCastException.
            if (title.equals(((TextView) row.getChildAt(1)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no sheet item " + title);
    }

    /** ffprobe's key=value lines for the file's streams and format, e.g. "codec_type=video". */
    public static String probe(String path) {
        // -count_frames is needed for nb_read_frames to be filled. default=nw=1 prints bare
        // key=value lines without section wrappers.
        return run(ffprobe.class, Arrays.asList("-v", "error", "-show_entries",
                "stream=codec_type,codec_name,width,height,nb_read_frames:format=duration,format_name",
                "-count_frames", "-of", "default=nw=1", path));
    }

    /** The number after "key=" in a probe, e.g. width or duration. */
    public static double value(String probe, String key) {
        for (String line : probe.split("\n")) {
            if (line.startsWith(key + "=")) {
                // The first matching line wins, so with several streams the first stream's value
                // is used. For example, "width=320" gives 320.0.
                return Double.parseDouble(line.substring(key.length() + 1).trim());
            }
        }
        throw new AssertionError(key + " not in " + probe);
    }

    /** Files of the app folder (or any folder) whose names start with prefix. */
    public static List<File> outputs(File dir, String prefix) {
        List<File> found = new ArrayList<>();
        File[] files = dir.listFiles();
        // listFiles gives null for a missing or unreadable folder. That yields an empty list.
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith(prefix)) {
                    found.add(file);
                }
            }
        }
        return found;
    }

    /** Idles the main looper until the latest dialog (a task's progress dialog) is gone. */
    public static void awaitTask() {
        // Two minutes, enough for ffmpeg-based tasks.
        long end = System.currentTimeMillis() + 120_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Returns at once if no dialog has been shown yet, so call this only after the task
            // has started its dialog.
            if (dialog == null || !dialog.isShowing()) {
                return;
            }
            sleep(50);
        }
        throw new AssertionError("task did not finish");
    }

    /** Idles the main looper until check holds, for work that finishes on another thread. */
    public static void await(java.util.function.BooleanSupplier check) {
        long end = System.currentTimeMillis() + 30_000;
        // A check that already holds returns without idling the looper.
        while (!check.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than shortening the wait.
            throw new AssertionError(e);
        }
    }

    private static String run(Class<?> tool, List<String> args) {
        List<String> command = new ArrayList<>();
        // Loader.load unpacks the bundled binary and gives its path.
        command.add(Loader.load(tool));
        if (tool == ffmpeg.class) {
            command.addAll(Arrays.asList("-y", "-v", "error"));
        }
        command.addAll(args);
        try {
            // stderr is merged into the output so that a failure message carries ffmpeg's errors.
            // The output is read fully before waitFor so a full pipe cannot block the process.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[8192];
                // read gives -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    output.write(buffer, 0, n);
                }
            }
            if (process.waitFor() != 0) {
                throw new AssertionError(command + " failed: " + output);
            }
            return output.toString("UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
