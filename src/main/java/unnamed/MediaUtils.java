package unnamed;

import android.content.Context;

import org.bytedeco.ffmpeg.ffmpeg;
import org.bytedeco.javacpp.Loader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * The editors' video operations, each run by the bundled ffmpeg binary and returning only once
 * ffmpeg has ended (a failed run throws a RuntimeException with ffmpeg's exit code). An instance is
 * the image loader's builder: ImageLoader fills in the parts that are still null.
 */
public final class MediaUtils {
    public final Context context;
    public ExecutorService executor;
    public ExecutorService singleThreadExecutor;
    public MemoryCache memoryCache;
    public BitmapPool bitmapPool;
    public CacheFactory cacheFactory;
    public LoadEngine engine;
    public DecodeSettings decodeFormat;

    public MediaUtils(Context context) {
        this.context = context;
    }

    /**
     * x, y, width and height are in video pixels; ffmpeg's crop filter takes them as w:h:x:y.
     */
    public static void cropVideo(String inputPath, int x, int y, int width, int height, String outputPath) {
        // Example: x 10, y 20, width 320, height 240 gives "crop=320:240:10:20". "-c:a copy" keeps
        // the sound without re-encoding.
        run("-i", inputPath, "-filter:v", "crop=" + width + ":" + height + ":" + x + ":" + y, "-c:a", "copy", outputPath);
    }

    public static void removeAudio(String inputPath, String outputPath) {
        // "-c:v copy" keeps the picture as is, and "-an" leaves out every audio stream.
        run("-i", inputPath, "-c:v", "copy", "-an", outputPath);
    }

    /**
     * size is a "WxH" string such as "640x480".
     */
    public static void resizeVideo(String inputPath, String size, String outputPath) {
        // Scaling the picture needs a video re-encode. Only the audio is copied.
        run("-i", inputPath, "-s", size, "-c:a", "copy", outputPath);
    }

    /**
     * filter is a video filter such as "setpts=0.50*PTS".
     */
    public static void changeSpeed(String inputPath, String filter, String outputPath) {
        // Only the picture is retimed, so the sound, which would no longer fit it, is dropped.
        run("-i", inputPath, "-filter:v", filter, "-an", outputPath);
    }

    /**
     * filter is a video filter such as "transpose=1".
     */
    public static void rotateVideo(String inputPath, String filter, String outputPath) {
        run("-i", inputPath, "-filter:v", filter, "-c:a", "copy", outputPath);
    }

    public static void extractAudio(String inputPath, String outputPath) {
        // "-vn" leaves out the picture. The sound is encoded as AAC, matching the .aac files the
        // app lists.
        run("-i", inputPath, "-vn", "-c:a", "aac", outputPath);
    }

    public static void convertToGif(String inputPath, String outputPath) {
        // ffmpeg chooses the output format from the ending of outputPath.
        run("-i", inputPath, outputPath);
    }

    /**
     * Writes one frame every seconds seconds; outputPattern holds %d for the frame number.
     */
    public static void extractImages(String inputPath, String outputPattern, String seconds) {
        // Example: seconds "2" gives "fps=1/2", one frame every 2 seconds, numbered 1, 2, 3 in the
        // pattern.
        run("-i", inputPath, "-vf", "fps=1/" + seconds, outputPattern);
    }

    /**
     * Keeps the part from startSeconds to endSeconds.
     */
    public static void trimVideo(String inputPath, long startSeconds, long endSeconds, String outputPath) {
        // Placed after -i, both times refer to the input timeline. Example: 5 and 12 keep 7
        // seconds.
        run("-i", inputPath, "-ss", String.valueOf(startSeconds), "-to", String.valueOf(endSeconds), outputPath);
    }

    /**
     * Gives the video the picked audio as its sound, ending with the shorter of the two.
     */
    public static void mergeAudio(String videoPath, String audioPath, String outputPath) {
        // Takes the first video stream of input 0 and the first audio stream of input 1, so the
        // video's own sound is left out.
        run("-i", videoPath, "-i", audioPath, "-map", "0:v:0", "-map", "1:a:0", "-c:v", "copy", "-c:a", "aac", "-shortest", outputPath);
    }

    private static void run(String... args) {
        List<String> command = new ArrayList<String>();
        // Loader.load extracts the bundled binary when needed and returns its file path.
        command.add(Loader.load(ffmpeg.class));
        // "-y" overwrites an existing output instead of waiting for a yes/no answer.
        command.add("-y");
        command.addAll(Arrays.asList(args));
        int exitCode;
        String lastLine = "";
        try {
            // ffmpeg logs to stderr. Merging it into stdout lets one reader drain everything.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            // ffmpeg's log is read to the end so a full pipe cannot stall it.
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Only the last line is kept, for the failure message.
                lastLine = line;
            }
            exitCode = process.waitFor();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller before failing.
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
        if (exitCode != 0) {
            throw new RuntimeException("ffmpeg exited with code " + exitCode + ": " + lastLine);
        }
    }
}
