/*
 * Tests the trimming screen. The first test fakes a prepared 10 s player and drags both thumbs of
 * the range bar with synthetic touches. It then checks that the mm:ss labels hold through progress
 * ticks and a play-pause, and probes the trim output. The second test blanks the start label and
 * checks that no trim runs. Outputs are found by the "Trim_" prefix in the "Video Editor" folder
 * under fixture storage.
 */
package com.gardato.VideoCrop.Activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.gardato.VideoCrop.R;
import com.gardato.VideoCrop.view.TrimVideoImgview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.MediaFixtures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrimVideoTest {
    private File root;

    @Before
    public void setUp() {
        root = MediaFixtures.storage();
    }

    /**
     * The range dragged on the bar, kept while the progress ticks run and through a play and a
     * pause (which rewrites the start label), is what the trim button cuts out.
     */
    @Test
    public void trimsTheRangeSetOnTheBar() throws Exception {
        String clip = MediaFixtures.clip(root, "clip.mp4", 10, true);
        // MediaInfo gives the player shadow a 10000 ms duration and no preparation delay, so
        // prepare() below completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(10000, 0));
        Video_Trimming_Activity activity = Robolectric.buildActivity(Video_Trimming_Activity.class,
                new Intent().putExtra("key", clip)).setup().get();
        VideoView video = (VideoView) activity.findViewById(R.id.vvVideoView);
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(clip);
        player.prepare();
        // The screen's own prepared listener is invoked by hand with this prepared player, so the
        // screen reads the 10000 ms duration from it.
        shadowOf(video).getOnPreparedListener().onPrepared(player);

        TrimVideoImgview bar = (TrimVideoImgview) activity.findViewById(R.id.seek_bar);
        // The left thumb goes from 0 to 2500 ms and the right from 10000 to 7500 ms. The labels
        // keep whole seconds only, so they read 00:02 and 00:07.
        drag(bar, 0, 2500);
        drag(bar, 10000, 7500);
        // Three seconds of main-looper time run any posted progress updates, which must leave the
        // labels alone.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        TextView start = (TextView) activity.findViewById(R.id.tvminduration);
        TextView end = (TextView) activity.findViewById(R.id.tvmaxduration);
        assertEquals("00:02", start.getText().toString());
        assertEquals("00:07", end.getText().toString());

        View play = activity.findViewById(R.id.btnvideoPlay);
        play.performClick();
        play.performClick();
        assertEquals("00:02", start.getText().toString());

        activity.findViewById(R.id.btnMute).performClick();
        MediaFixtures.awaitTask();
        List<File> out = MediaFixtures.outputs(new File(root, "Video Editor"), "Trim_");
        assertEquals(1, out.size());
        // The cut lasts 5 s whether it is taken from the labels (2 to 7 s) or the dragged values
        // (2.5 to 7.5 s). The 0.3 s tolerance lets the probed length differ slightly.
        assertEquals(5, MediaFixtures.value(MediaFixtures.probe(out.get(0).getPath()), "duration"), 0.3);
    }

    /** A range label that holds no mm:ss time starts no trim, and a toast says so. */
    @Test
    public void unreadableRangeStartsNoTrim() {
        String clip = MediaFixtures.clip(root, "clip.mp4", 1, false);
        Video_Trimming_Activity activity = Robolectric.buildActivity(Video_Trimming_Activity.class,
                new Intent().putExtra("key", clip)).setup().get();
        ((TextView) activity.findViewById(R.id.tvminduration)).setText("");

        activity.findViewById(R.id.btnMute).performClick();
        assertEquals("Something may be Wrong...", ShadowToast.getTextOfLatestToast());
        assertTrue(MediaFixtures.outputs(new File(root, "Video Editor"), "Trim_").isEmpty());
    }

    /** Drags the thumb at value from to value to (both in ms). */
    private static void drag(TrimVideoImgview bar, int from, int to) {
        // valueToPos maps a value in ms to a position, and the left padding is added to give the x
        // the touch is dispatched at.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getPaddingLeft() + bar.valueToPos(from));
        touch(bar, MotionEvent.ACTION_MOVE, bar.getPaddingLeft() + bar.valueToPos(to));
        touch(bar, MotionEvent.ACTION_UP, bar.getPaddingLeft() + bar.valueToPos(to));
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Each event is placed at half the view's height, with down time and event time both set
        // to now and no meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        // obtain hands out pooled events, so each one is recycled once it has been dispatched.
        event.recycle();
    }
}
