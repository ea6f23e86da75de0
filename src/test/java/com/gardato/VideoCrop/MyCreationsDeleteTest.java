/*
 * Checks deletion from each creations list. The video, image and GIF lists delete through
 * deleteRow, which opens a row's option sheet, picks "Delete" and confirms. The audio list deletes
 * through its delete button, then through long presses with and without a loaded ad. Each step
 * checks that the file is gone and how many rows remain.
 */
package com.gardato.VideoCrop;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.InterstitialAd;
import unnamed.MediaFixtures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCreationsDeleteTest {
    private File app;

    @Before
    public void setUp() {
        app = new File(MediaFixtures.storage(), "Video Editor");
        app.mkdirs();
    }

    /**
     * The positive button confirms, and idling the main looper then runs what the click posted, so
     * the file and adapter are updated before the caller checks them.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Deletes the row through its sheet and the confirm dialog; returns the rows left. */
    private static RecyclerView.Adapter deleteRow(Activity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.lstfavouriteVideo);
        list.getChildAt(position).findViewById(R.id.option).performClick();
        MediaFixtures.tapSheetItem("Delete");
        confirm();
        // The adapter is read after the deletion, so its count gives the rows left.
        return list.getAdapter();
    }

    @Test
    public void deletesAskThenRemoveTheFileAndItsRow() {
        String first = MediaFixtures.clip(app, "a.mp4", 1, false);
        String second = MediaFixtures.clip(app, "b.mp4", 1, false);
        MyVideoCreationActivity videos = Robolectric.setupActivity(MyVideoCreationActivity.class);
        // Row 1 is b.mp4 here, so only the second file goes and one row stays.
        assertEquals(1, deleteRow(videos, 1).getItemCount());
        assertFalse(new File(second).exists());
        assertTrue(new File(first).exists());

        // Pictures are listed from the "Images" subfolder, so the picture is written there.
        File images = new File(app, "Images");
        String image = MediaFixtures.picture(images, "Image_1.jpg", 8, 8, Color.RED);
        MyImageCreationActivity pictures = Robolectric.setupActivity(MyImageCreationActivity.class);
        assertEquals(0, deleteRow(pictures, 0).getItemCount());
        assertFalse(new File(image).exists());
        // Deleting the last picture empties the list, and the screen reports that with this toast.
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());

        String gif = MediaFixtures.gif(app, "g.gif", 1);
        All_My_Gif_Creation_Activity gifs = Robolectric.setupActivity(All_My_Gif_Creation_Activity.class);
        assertEquals(0, deleteRow(gifs, 0).getItemCount());
        assertFalse(new File(gif).exists());

        String[] tones = {MediaFixtures.tone(app, "t1.aac", 1), MediaFixtures.tone(app, "t2.aac", 1),
                MediaFixtures.tone(app, "t3.aac", 1)};
        All_My_Audio_Creation_Activity audio = Robolectric.setupActivity(All_My_Audio_Creation_Activity.class);
        ListView list = (ListView) audio.findViewById(R.id.lstfavouriteVideo);
        // The delete button asks at once; a long press asks after the ad, or at once without one.
        list.getChildAt(2).findViewById(R.id.btnDelete).performClick();
        confirm();
        assertFalse(new File(tones[2]).exists());
        // Deleting row 2 (t3.aac) leaves two rows, with t2 at row 1 and t1 at row 0.
        assertEquals(2, list.getAdapter().getCount());
        // The listener is called directly for row 1 while the ad is still loaded, so it takes the
        // after-ad path.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        confirm();
        assertFalse(new File(tones[1]).exists());
        // A newly built ad replaces the loaded one, so the last long press takes the no-ad path.
        audio.adManager = new InterstitialAd(audio);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        confirm();
        assertFalse(new File(tones[0]).exists());
        assertEquals(0, list.getAdapter().getCount());
    }
}
