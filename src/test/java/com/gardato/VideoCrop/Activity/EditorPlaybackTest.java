package com.gardato.VideoCrop.Activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.gardato.VideoCrop.Main_Activity;
import com.gardato.VideoCrop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.MediaFixtures;

import static com.gardato.VideoCrop.Activity.EditorTasksTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The editors share one preview shape (shown here on the mute editor): play/pause swaps the
 * button image, the progress updater follows playback, releasing the seek bar seeks, and the home
 * item returns to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorPlaybackTest {

    private static int image(ImageView view) {
        // Drawables don't compare by content, so the resource id each was created from is compared
        // instead.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void previewPlaysSeeksAndGoesHome() {
        String clip = MediaFixtures.clip(MediaFixtures.storage(), "in.mp4", 2, true);
        Video_Mutting_Activity activity = open(Video_Mutting_Activity.class, clip);
        ImageView play = (ImageView) activity.findViewById(R.id.btnvideoPlay);
        VideoView video = (VideoView) activity.findViewById(R.id.vvVideoView);
        SeekBar seek = (SeekBar) activity.findViewById(R.id.seekVideo);
        TextView time = (TextView) activity.findViewById(R.id.txtDuration);
        // The path from the "key" extra goes to the VideoView as is.
        assertEquals(clip, shadowOf(video).getVideoURIString());

        play.performClick();
        assertTrue(video.isPlaying());
        assertEquals(R.drawable.ic_pause, image(play));

        // A 1:30 clip: the first tick takes its length, a later one follows playback to 1:05.
        shadowOf(video).setDuration(90_000);
        // 100 ms lets one pending updater tick run; the position is still 0, hence "00:00".
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("00:00", time.getText().toString());
        video.seekTo(65_000);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Duration and position are in ms, so the bar's max and progress are too; 65 000 ms shows
        // as "01:05".
        assertEquals(90_000, seek.getMax());
        assertEquals(65_000, seek.getProgress());
        assertEquals("01:05", time.getText().toString());

        // Releasing the bar at 0:30 seeks the video there, and the updater follows.
        seek.setProgress(30_000);
        // setProgress alone does not seek; only the stop-tracking callback does, so it is called
        // directly.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        assertEquals(30_000, video.getCurrentPosition());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("00:30", time.getText().toString());

        play.performClick();
        assertFalse(video.isPlaying());
        assertEquals(R.drawable.fe_play, image(play));

        // The home item must start Main_Activity with CLEAR_TOP and finish this activity.
        shadowOf(activity).clickMenuItem(R.id.action_home);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main_Activity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }
}
