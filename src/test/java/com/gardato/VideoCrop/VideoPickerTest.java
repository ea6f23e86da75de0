/*
 * Covers the path from the home screen to an editor. Home's Edit Video button opens the categories
 * list, and a category tap opens the device-video picker with the category's index in the
 * "position" extra. Tapping a listed video then opens the matching editor with the video path in
 * "key" and finishes the picker. setUp writes a 2 s clip named holiday.mp4 and calls
 * HostMediaStore.install before each test. The first test walks the chain once, and the second
 * builds a picker for each of the 12 positions, with and without a loaded ad.
 */
package com.gardato.VideoCrop;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gardato.VideoCrop.Activity.Audio_Plus_Video_Activity;
import com.gardato.VideoCrop.Activity.Video_Cropping_Activity;
import com.gardato.VideoCrop.Activity.Video_Fast_Motion_Activity;
import com.gardato.VideoCrop.Activity.Video_Mutting_Activity;
import com.gardato.VideoCrop.Activity.Video_Resize_Activity;
import com.gardato.VideoCrop.Activity.Video_Rotation_Activity;
import com.gardato.VideoCrop.Activity.Video_Slow_Motion_Activity;
import com.gardato.VideoCrop.Activity.Video_To_Audio_convert_Activity;
import com.gardato.VideoCrop.Activity.Video_To_Gif_Convert_Activity;
import com.gardato.VideoCrop.Activity.Video_To_ImageSeriesActivity;
import com.gardato.VideoCrop.Activity.Video_To_Img_Convert_Activity;
import com.gardato.VideoCrop.Activity.Video_Trimming_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import host.HostMediaStore;
import unnamed.InterstitialAd;
import unnamed.MediaFixtures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home -> categories -> device-video picker -> the category's editor. */
@RunWith(RobolectricTestRunner.class)
public class VideoPickerTest {
    /**
     * This is the path of the clip written in setUp, which each editor must receive back as its
     * "key" extra.
     */
    private String clip;

    @Before
    public void setUp() {
        File root = MediaFixtures.storage();
        clip = MediaFixtures.clip(root, "holiday.mp4", 2, false);
        HostMediaStore.install();
    }

    @Test
    public void homeCategoriesPickerEditorChain() {
        Main_Activity home = Robolectric.buildActivity(Main_Activity.class).setup().get();
        home.findViewById(R.id.btnEditVideo).performClick();
        // Robolectric only records started intents, so the categories activity is built by hand
        // from the one home started.
        All_Category_Activity categories = Robolectric.buildActivity(All_Category_Activity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        ListView list = (ListView) categories.findViewById(R.id.lstCategory);
        // There are twelve categories, indexed from 0, one for each editor in the second test's
        // table.
        assertEquals(12, list.getAdapter().getCount());
        // Calling getView with no recycled view inflates row 1 directly, so its label can be read
        // without relying on the list's layout.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Trim Video", ((TextView) row.findViewById(R.id.list_text)).getText().toString());
        // Loaded ad: the ad's callback opens the picker for the tapped category.
        list.performItemClick(row, 1, 1);
        Intent pick = shadowOf(categories).getNextStartedActivity();
        // The extra carries the tapped index, which is 1 for Trim Video.
        assertEquals(1, pick.getIntExtra("position", -1));
        // No ad: the picker opens at once with the tapped category.
        categories.interstitialAd = new InterstitialAd(categories);
        list.performItemClick(list.getAdapter().getView(5, null, list), 5, 5);
        assertEquals(5, shadowOf(categories).getNextStartedActivity().getIntExtra("position", -1));

        // The picker is built from the first pick intent (position 1), so its video must open the
        // trimming editor.
        All_Get_Video_Activity picker = Robolectric.buildActivity(All_Get_Video_Activity.class, pick).setup().get();
        View item = firstRow(picker);
        assertEquals("holiday.mp4", ((TextView) item.findViewById(R.id.name)).getText().toString());
        // The size is whole kilobytes, by integer division of the file length.
        assertEquals(new File(clip).length() / 1024 + "KB",
                ((TextView) item.findViewById(R.id.TextView)).getText().toString());
        item.performClick();
        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertEquals(Video_Trimming_Activity.class.getName(), editor.getComponent().getClassName());
        assertEquals(clip, editor.getStringExtra("key"));
        // isFinishing shows that the picker closed itself after starting the editor.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void everyCategoryOpensItsEditorWithAndWithoutAd() {
        Class<?>[] editors = {Video_Cropping_Activity.class, Video_Trimming_Activity.class,
                Video_Slow_Motion_Activity.class, Video_Fast_Motion_Activity.class,
                Video_To_Gif_Convert_Activity.class, Video_Mutting_Activity.class,
                Video_Resize_Activity.class, Video_To_Audio_convert_Activity.class,
                Audio_Plus_Video_Activity.class, Video_To_Img_Convert_Activity.class,
                Video_To_ImageSeriesActivity.class, Video_Rotation_Activity.class};
        for (int position = 0; position < editors.length; position++) {
            // Each category has its own after-ad callback and its own direct branch.
            for (boolean withAd : new boolean[] {true, false}) {
                // A new picker for each case keeps one case's ad state and started intents out of
                // the next.
                Intent pick = new Intent().putExtra("position", position);
                All_Get_Video_Activity picker =
                        Robolectric.buildActivity(All_Get_Video_Activity.class, pick).setup().get();
                if (!withAd) {
                    // A newly built ad replaces the loaded one for the no-ad case.
                    picker.interstitialAd = new InterstitialAd(picker);
                }
                firstRow(picker).performClick();
                Intent editor = shadowOf(picker).getNextStartedActivity();
                String where = "position " + position + (withAd ? " after ad" : " without ad");
                assertEquals(where, editors[position].getName(), editor.getComponent().getClassName());
                assertEquals(where, clip, editor.getStringExtra("key"));
                assertTrue(where, picker.isFinishing());
                // The after-ad path leaves a loaded ad, so isLoaded is true, while the no-ad path
                // keeps the unloaded one in place.
                assertEquals(where, withAd, picker.interstitialAd.isLoaded());
            }
        }
    }

    private static View firstRow(All_Get_Video_Activity picker) {
        RecyclerView recycler = (RecyclerView) picker.findViewById(R.id.recyclerVideo);
        // Idling the main looper lets the recycler bind its rows, so position 0 has a view holder.
        shadowOf(Looper.getMainLooper()).idle();
        return recycler.findViewHolderForAdapterPosition(0).itemView;
    }
}
