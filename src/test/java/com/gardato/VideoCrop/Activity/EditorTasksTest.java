/*
 * Robolectric tests that press each editor's action button on a 2 s clip with sound, wait for its
 * task, and probe the single output file in the app folder for streams, duration, size or codec.
 * The static open helper is shared with the option and playback tests. A shadow scanner checks
 * that the audio export asks for its media scan only after the file is written.
 */
package com.gardato.VideoCrop.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;

import com.gardato.VideoCrop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.InterstitialAd;
import unnamed.MediaFixtures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Each editor's action button, pressed on a 2 s clip with sound, writes its result into the app's
 * folder.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTasksTest {
    private File appDir;
    private String clip;

    @Before
    public void setUp() {
        File root = MediaFixtures.storage();
        // Tasks write into baseDir plus the app name, which is this folder.
        appDir = new File(root, "Video Editor");
        clip = MediaFixtures.clip(root, "in.mp4", 2, true);
    }

    static <T extends Activity> T open(Class<T> type, String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("key", path);
        // setup takes the activity through create, start and resume, so its views and listeners
        // are ready to click.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Presses the view with the given id, waits for the task, and probes the one output. */
    private String press(Activity activity, int buttonId, String prefix) {
        activity.findViewById(buttonId).performClick();
        MediaFixtures.awaitTask();
        List<File> outputs = MediaFixtures.outputs(appDir, prefix);
        // Exactly one match is required, so each test relies on the fresh storage from setUp.
        assertEquals(1, outputs.size());
        return MediaFixtures.probe(outputs.get(0).getAbsolutePath());
    }

    @Test
    public void muteWritesClipWithoutAudioAndReloadsAd() {
        Video_Mutting_Activity activity = open(Video_Mutting_Activity.class, clip);
        String probe = press(activity, R.id.btnMute, "Mute_");
        assertTrue(probe.contains("codec_type=video"));
        assertFalse(probe.contains("codec_type=audio"));
        // Muting keeps the length; the check allows 0.2 s of slack on the 2 s clip.
        assertEquals(2.0, MediaFixtures.value(probe, "duration"), 0.2);
        // The shown ad was used up; the after-ad hook loads the next one.
        assertTrue(activity.interstitial.isLoaded());
    }

    @Test
    public void slowMotionStretchesByDefaultFactor() {
        String probe = press(open(Video_Slow_Motion_Activity.class, clip), R.id.btnMute, "Slow_");
        // The slow editor's default is setpts=1.5*PTS, so 2 s becomes 3 s.
        assertEquals(3.0, MediaFixtures.value(probe, "duration"), 0.2);
    }

    @Test
    public void fastMotionShortensByDefaultFactor() {
        String probe = press(open(Video_Fast_Motion_Activity.class, clip), R.id.btnMute, "Fast_");
        assertTrue(probe.contains("codec_type=video"));
        // The fast default setpts=0.50*PTS halves 2 s to 1 s, and changeSpeed drops the sound, so
        // only the video stream is checked.
        assertEquals(1.0, MediaFixtures.value(probe, "duration"), 0.2);
    }

    @Test
    public void resizeWritesCheckedSize() {
        Video_Resize_Activity activity = open(Video_Resize_Activity.class, clip);
        // rb640 maps to "640x480", which is handed to ffmpeg's -s option.
        activity.findViewById(R.id.rb640).performClick();
        String probe = press(activity, R.id.btnMute, "Compress_");
        assertEquals(640, MediaFixtures.value(probe, "width"), 0);
        assertEquals(480, MediaFixtures.value(probe, "height"), 0);
        assertTrue(probe.contains("codec_type=audio"));
    }

    @Test
    public void rotateTurnsByDefaultQuarter() {
        String probe = press(open(Video_Rotation_Activity.class, clip), R.id.btnMute, "Rotate_");
        // The default transpose=1 turns the picture a quarter, so the 320x240 frame becomes
        // 240x320.
        assertEquals(240, MediaFixtures.value(probe, "width"), 0);
        assertEquals(320, MediaFixtures.value(probe, "height"), 0);
        assertTrue(probe.contains("codec_type=audio"));
    }

    /** The media scan is asked for once the file is written, so the scanner finds it. */
    @Test
    @Config(shadows = FileCheckingScanner.class)
    public void toAudioWritesAacOfTheSound() {
        FileCheckingScanner.written.clear();
        String probe = press(open(Video_To_Audio_convert_Activity.class, clip), R.id.btnExtractAudio, "Audio_");
        assertTrue(probe.contains("codec_name=aac"));
        assertFalse(probe.contains("codec_type=video"));
        assertEquals(2.0, MediaFixtures.value(probe, "duration"), 0.2);
        // There must be exactly one scan request, and the file must already have had bytes when it
        // came.
        assertEquals(Collections.singletonList(true), FileCheckingScanner.written);
    }

    /** The media scanner, noting for each path asked for whether the file was written by then. */
    @Implements(MediaScannerConnection.class)
    public static class FileCheckingScanner {
        /**
         * The list is static and so shared across tests, which is why the audio test clears it
         * first.
         */
        static final List<Boolean> written = new ArrayList<>();

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                // length() is also 0 for a missing file, so false covers both a missing file and
                // an empty one.
                written.add(new File(path).length() > 0);
            }
        }
    }

    @Test
    public void toGifWithoutAdWritesAnimatedGif() {
        Video_To_Gif_Convert_Activity activity = open(Video_To_Gif_Convert_Activity.class, clip);
        // An unloaded ad lets the click start the GIF task directly.
        activity.interstitialAd = new InterstitialAd(activity);
        String probe = press(activity, R.id.btnMute, "Gif");
        assertTrue(probe.contains("codec_name=gif"));
        // More than one decoded frame shows the GIF is animated rather than a single still.
        assertTrue(MediaFixtures.value(probe, "nb_read_frames") > 1);
    }
}
