/*
 * Drives the image-series screen through Robolectric. setUp writes a 6 s clip under fixture
 * storage and opens the activity with the clip's path in the "key" extra. Each test then clicks
 * the button with id btnMute, which on this screen starts the export. The first test lists the
 * written files under "Video Editor" and probes them, and the second checks that an empty seconds
 * field stops at a toast.
 */
package com.gardato.VideoCrop.Activity;

import android.content.Intent;
import android.widget.EditText;

import com.gardato.VideoCrop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import unnamed.MediaFileUtils;
import unnamed.MediaFixtures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImageSeriesTest {
    private File root;
    private Video_To_ImageSeriesActivity activity;

    @Before
    public void setUp() {
        root = MediaFixtures.storage();
        String clip = MediaFixtures.clip(root, "clip.mp4", 6, false);
        activity = Robolectric.buildActivity(Video_To_ImageSeriesActivity.class,
                new Intent().putExtra("key", clip)).setup().get();
    }

    /** Every 2 s of a 6 s clip gives frames at 0, 2 and 4 s, numbered from 1. */
    @Test
    public void writesOneImageEveryNSeconds() {
        ((EditText) activity.findViewById(R.id.edtSecond)).setText("2");
        activity.findViewById(R.id.btnMute).performClick();
        // The listing is read only after the task the click started has been awaited.
        MediaFixtures.awaitTask();

        List<String> images = MediaFileUtils.listMediaFiles("Video Editor");
        assertEquals(3, images.size());
        // Index i must hold image number i + 1, so the listing's order follows the frame
        // numbering.
        for (int i = 0; i < 3; i++) {
            assertTrue(images.get(i), images.get(i).contains("/ImageSeries_" + (i + 1)));
        }
        assertEquals(320, MediaFixtures.value(MediaFixtures.probe(images.get(0)), "width"), 0);
    }

    /** An empty seconds field only asks for a value; no task starts. */
    @Test
    public void asksForSeconds() {
        activity.findViewById(R.id.btnMute).performClick();
        assertEquals("Enter second..", ShadowToast.getTextOfLatestToast());
        // A null dialog means nothing was ever shown, so no progress dialog for a task appeared.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
