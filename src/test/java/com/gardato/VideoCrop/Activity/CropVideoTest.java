/*
 * Robolectric tests for the crop screen. One drags the crop rectangle into the frame's far corner,
 * presses crop, and checks both the shared crop fields and the output size. The other checks that
 * the screen still builds a 320x240 image when only the width and height metadata are known.
 */
package com.gardato.VideoCrop.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.gardato.VideoCrop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;

import unnamed.MediaFixtures;
import unnamed.MediaPaths;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CropVideoTest {
    private File root;

    @Before
    public void setUp() {
        root = MediaFixtures.storage();
    }

    /** Dragging the rectangle to the frame's far corner and pressing crop writes that part. */
    @Test
    public void cropsTheDraggedRectangle() {
        String clip = MediaFixtures.clip(root, "clip.mp4", 1, true);
        // Registering a 320x240 frame for the clip gives the crop view the video's pixel size.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(clip), 1000,
                Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        Video_Cropping_Activity activity = Robolectric.buildActivity(Video_Cropping_Activity.class,
                new Intent().putExtra("key", clip)).setup().get();

        View crop = activity.findViewById(R.id.ivSet);
        float x = crop.getWidth() / 2f;
        float y = crop.getHeight() / 2f;
        // The centre lies inside the rectangle, which spans 10% to 90% of each side.
        touch(crop, MotionEvent.ACTION_DOWN, x, y);
        // A 5000 px move overshoots any view size, so the rectangle ends pinned at the frame's
        // right and bottom edges.
        touch(crop, MotionEvent.ACTION_MOVE, x + 5000, y + 5000);
        touch(crop, MotionEvent.ACTION_UP, x + 5000, y + 5000);
        activity.findViewById(R.id.btnMute).performClick();
        MediaFixtures.awaitTask();

        // The rectangle starts a tenth in from each side (256x192) and stops at the frame's edge.
        assertEquals(64, MediaPaths.cropX);
        // Pinned there, the corner sits at 320 - 256 = 64 and 240 - 192 = 48.
        assertEquals(48, MediaPaths.cropY);
        List<File> out = MediaFixtures.outputs(new File(root, "Video Editor"), "Crop_");
        assertEquals(1, out.size());
        String probe = MediaFixtures.probe(out.get(0).getPath());
        // cropVideo gives ffmpeg w:h:x:y, so the file keeps the rectangle's own 256x192 size.
        assertEquals(256, MediaFixtures.value(probe, "width"), 0);
        assertEquals(192, MediaFixtures.value(probe, "height"), 0);
    }

    /** A video whose first frame does not decode still opens, the crop view sized to the video. */
    @Test
    public void opensWhenNoFrameDecodes() {
        String clip = MediaFixtures.clip(root, "clip.mp4", 1, false);
        DataSource source = DataSource.toDataSource(clip);
        // No frame is registered here, only these two metadata values.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        Video_Cropping_Activity activity = Robolectric.buildActivity(Video_Cropping_Activity.class,
                new Intent().putExtra("key", clip)).setup().get();

        Bitmap image = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivSet)).getDrawable()).getBitmap();
        assertEquals(320, image.getWidth());
        assertEquals(240, image.getHeight());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, and a metaState of 0 means no modifier keys are
        // held.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Recycling returns the event to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }
}
