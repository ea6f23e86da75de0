/*
 * Tests the audio creations list. A 2 s tone named Audio_1.aac is written into "Video Editor", and
 * its duration is registered with the retriever shadow. The list's first row is checked for name,
 * time, size, icon and button words. The row is then clicked to play the file, and its share
 * button is clicked to share it.
 */
package com.gardato.VideoCrop;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import unnamed.MediaFixtures;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyAudioCreationTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The share and delete buttons are view groups whose first child holds the word, so the text
     * is read from child 0.
     */
    private static String word(View row, int buttonId) {
        return ((TextView) ((ViewGroup) row.findViewById(buttonId)).getChildAt(0)).getText().toString();
    }

    @Test
    public void audioListShowsTonesPlaysAndSharesThem() {
        File app = new File(MediaFixtures.storage(), "Video Editor");
        app.mkdirs();
        String tone = MediaFixtures.tone(app, "Audio_1.aac", 2);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(tone),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        All_My_Audio_Creation_Activity activity = Robolectric.setupActivity(All_My_Audio_Creation_Activity.class);
        ListView list = (ListView) activity.findViewById(R.id.lstfavouriteVideo);
        View row = list.getChildAt(0);
        assertEquals("Audio_1", text(row, R.id.textView1));
        assertEquals("00:02", text(row, R.id.txtTime));
        // The size is whole kilobytes by integer division, so a 2,500-byte file would read "2KB".
        assertEquals(new File(tone).length() / 1024 + "KB", text(row, R.id.txtSize));
        ImageView icon = (ImageView) row.findViewById(R.id.imageView1);
        // getCreatedFromResId reports which drawable resource the icon was loaded from.
        assertEquals(R.drawable.fe_music, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("Share", word(row, R.id.btnShare));
        assertEquals("Delete", word(row, R.id.btnDelete));

        Uri file = Uri.fromFile(new File(tone));
        list.performItemClick(row, 0, 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(file, play.getData());
        assertEquals("audio/*", play.getType());

        row.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and its stream is the same file
        // Uri.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(file, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("audio/*", send.getType());
    }
}
