/*
 * Tests the single-frame snapshot screen with native graphics, so bitmaps hold real pixels that
 * can be read back. setUp writes a 2 s clip, and each test opens the activity on it through open()
 * and clicks btnMute. The retriever shadow returns only frames that were registered for the clip's
 * data source. The first test registers one such frame, and the second registers none.
 */
package com.gardato.VideoCrop.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.VideoView;

import com.gardato.VideoCrop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.MediaFileUtils;
import unnamed.MediaFixtures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SnapshotTest {
    private File root;
    private String clip;

    @Before
    public void setUp() {
        root = MediaFixtures.storage();
        clip = MediaFixtures.clip(root, "clip.mp4", 2, false);
    }

    /** The frame at the playback position is shown, saved as a JPEG and listed. */
    @Test
    public void savesTheFrameAtThePosition() {
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        // The shadow's time is in microseconds: 1_500_000 µs is 1500 ms, the same position the
        // video view is seeked to below, so the capture finds this frame.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(clip), 1_500_000, frame);
        Video_To_Img_Convert_Activity activity = open();
        ((VideoView) activity.findViewById(R.id.vvVideoView)).seekTo(1500);

        activity.findViewById(R.id.btnMute).performClick();
        assertEquals("Captured Snapshot", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView shown = (ImageView) dialog.findViewById(R.id.imgSnapshot);
        // (160, 120) is the centre of the 320 by 240 bitmap, so this reads a pixel of the shown
        // frame.
        assertEquals(Color.BLUE, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(160, 120));
        // Advancing the main looper by one second lets whatever closes the dialog run before
        // isShowing is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());

        List<String> saved = MediaFileUtils.listMediaFiles("Video Editor");
        assertEquals(1, saved.size());
        String probe = MediaFixtures.probe(saved.get(0));
        // The probe must report the mjpeg codec, which is how a JPEG file shows up, and the
        // frame's width of 320.
        assertTrue(probe, probe.contains("codec_name=mjpeg"));
        assertEquals(320, MediaFixtures.value(probe, "width"), 0);
    }

    /** With no frame at the position nothing is shown or saved. */
    @Test
    public void reportsAMissingFrame() {
        Video_To_Img_Convert_Activity activity = open();
        activity.findViewById(R.id.btnMute).performClick();
        assertEquals("Something may be Wrong...", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(MediaFileUtils.listMediaFiles("Video Editor").isEmpty());
    }

    /**
     * Each call builds a new activity, created and resumed, with the clip path in the "key" extra.
     */
    private Video_To_Img_Convert_Activity open() {
        return Robolectric.buildActivity(Video_To_Img_Convert_Activity.class,
                new Intent().putExtra("key", clip)).setup().get();
    }
}
