package com.gardato.VideoCrop.Activity;

import android.app.Activity;

import com.gardato.VideoCrop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;

import unnamed.MediaFixtures;

import static com.gardato.VideoCrop.Activity.EditorTasksTest.open;
import static org.junit.Assert.assertEquals;

/**
 * Each radio button of the slow, fast, resize and rotate editors gives the ffmpeg value (filter or
 * size) that the editor's task then uses; the button checked first in the layout is clicked last
 * so its own mapping is taken too.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorOptionsTest {
    private String clip;

    @Before
    public void setUp() {
        clip = MediaFixtures.clip(MediaFixtures.storage(), "in.mp4", 1, false);
    }

    /** ids[i] and values[i]: clicks each button, presses the action button, reads the value used. */
    private static <T extends Activity> void check(T activity, Function<T, String> used, int[] ids, String... values) {
        // ids and values pair by index, so values needs at least as many entries as ids.
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            // Each press runs the task again; the field is read only after awaitTask.
            activity.findViewById(R.id.btnMute).performClick();
            MediaFixtures.awaitTask();
            assertEquals(values[i], used.apply(activity));
        }
    }

    @Test
    public void radioButtonsPickTheTaskValue() {
        // The value doubles as a worked check: "2*PTS" doubles every timestamp, so a 2 s clip
        // lasts 4 s.
        check(open(Video_Slow_Motion_Activity.class, clip), a -> a.videoFilter,
                new int[] {R.id.rb2x, R.id.rb3x, R.id.rb4x, R.id.rb5x, R.id.rb1x},
                "setpts=2*PTS", "setpts=2.5*PTS", "setpts=3*PTS", "setpts=3.5*PTS", "setpts=1.5*PTS");
        // Factors below 1 shorten the clip: 0.50 halves 2 s to 1 s, and 0.33 is about a third.
        check(open(Video_Fast_Motion_Activity.class, clip), a -> a.videoFilter,
                new int[] {R.id.rb2x, R.id.rb3x, R.id.rb4x, R.id.rb5x, R.id.rb1x},
                "setpts=0.33*PTS", "setpts=0.25*PTS", "setpts=0.20*PTS", "setpts=0.16*PTS", "setpts=0.50*PTS");
        // Resize values are "WIDTHxHEIGHT" strings, not filters.
        check(open(Video_Resize_Activity.class, clip), a -> a.videoSize,
                new int[] {R.id.rb640, R.id.rb720, R.id.rb320},
                "640x480", "720x480", "320x240");
        check(open(Video_Rotation_Activity.class, clip), a -> a.videoFilter,
                new int[] {R.id.rb180, R.id.rb270, R.id.rb90},
                "transpose=2,transpose=2", "transpose=2", "transpose=1");
    }
}
