/*
 * Robolectric tests for the add-audio screen. One picks an audio file through the picker result
 * and checks that the merged file has both video and sound. The other checks that pressing merge
 * without a picked file stops at a toast.
 */
package com.gardato.VideoCrop.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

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

import host.HostMediaStore;
import unnamed.InterstitialAd;
import unnamed.MediaFixtures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddAudioTest {
    private File root;
    private String clip;

    @Before
    public void setUp() {
        root = MediaFixtures.storage();
        clip = MediaFixtures.clip(root, "clip.mp4", 2, false);
    }

    /** Picking a tone and pressing merge (no ad loaded) gives the silent clip that sound. */
    @Test
    public void mergesThePickedAudio() {
        HostMediaStore.install();
        new File(root, "Music").mkdirs();
        MediaFixtures.tone(new File(root, "Music"), "tone.aac", 2);
        Audio_Plus_Video_Activity activity = open();
        // A fresh ad is not loaded, so the merge click skips the ad and starts the task at once.
        activity.interstitial = new InterstitialAd(activity);

        activity.findViewById(R.id.btnAddAudio).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers the picker's result, a media store audio URI, as the audio picker would return
        // it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/audio/media/1")));
        assertEquals("Selected", ShadowToast.getTextOfLatestToast());

        // btnMute is this screen's merge button.
        activity.findViewById(R.id.btnMute).performClick();
        MediaFixtures.awaitTask();
        // Outputs are matched by the AudioVideo_ prefix that AudioMergeTask puts on its files.
        List<File> out = MediaFixtures.outputs(new File(root, "Video Editor"), "AudioVideo_");
        assertEquals(1, out.size());
        String probe = MediaFixtures.probe(out.get(0).getPath());
        // mergeAudio maps the first input's video and the second input's audio, so both stream
        // kinds must be present even though the clip itself had no sound.
        assertTrue(probe, probe.contains("codec_type=video"));
        assertTrue(probe, probe.contains("codec_type=audio"));
    }

    /** Merge without a picked audio only asks for one; no task starts. */
    @Test
    public void asksForAudioFirst() {
        Audio_Plus_Video_Activity activity = open();
        activity.findViewById(R.id.btnMute).performClick();
        assertEquals("Select Audio First", ShadowToast.getTextOfLatestToast());
        // No dialog means AudioMergeTask's onPreExecute never ran.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private Audio_Plus_Video_Activity open() {
        return Robolectric.buildActivity(Audio_Plus_Video_Activity.class,
                new Intent().putExtra("key", clip)).setup().get();
    }
}
