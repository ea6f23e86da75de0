/*
 * Tests the video, image and GIF creations lists with native graphics, so thumbnails carry real
 * pixels. Each test writes files into "Video Editor", opens the list and checks the first row's
 * name and thumbnail. It then follows taps: a video plays through an ACTION_VIEW intent, while
 * pictures and GIFs open a dialog. Sharing goes through the row's option sheet and is read back
 * from the started chooser by shared().
 */
package com.gardato.VideoCrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.RandomAccessFile;

import unnamed.InterstitialAd;
import unnamed.MediaFixtures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationsTest {
    private File app;

    @Before
    public void setUp() {
        app = new File(MediaFixtures.storage(), "Video Editor");
        app.mkdirs();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A thumbnail may be set after setup returns, so the view is handed back only once
     * MediaFixtures.await sees a drawable on it.
     */
    private static ImageView loaded(View root, int id) {
        ImageView view = (ImageView) root.findViewById(id);
        MediaFixtures.await(() -> view.getDrawable() != null);
        return view;
    }

    /** The file shared through the latest started chooser. */
    private static Intent shared(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent as its EXTRA_INTENT, which holds the stream and the
        // type checked by the callers.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void videoListShowsRowsPlaysAndSharesAVideo() throws Exception {
        String video = MediaFixtures.clip(app, "a_clip.mp4", 1, false);
        Bitmap frame = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        // The frame is registered at time 0 for the clip's data source, so the retriever shadow
        // has a frame to return for the thumbnail.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video), 0, frame);
        // Only the size of this second row matters: 3000 KB shows in whole MB.
        try (RandomAccessFile big = new RandomAccessFile(new File(app, "b_long.mp4"), "rw")) {
            big.setLength(3000 * 1024);
        }
        MyVideoCreationActivity activity = Robolectric.setupActivity(MyVideoCreationActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.lstfavouriteVideo);
        View row = list.getChildAt(0);
        assertEquals("a_clip", text(row, R.id.txtName));
        assertEquals(new File(video).length() / 1024 + "KB", text(row, R.id.txtSize));
        assertEquals("2MB", text(list.getChildAt(1), R.id.txtSize));
        loaded(row, R.id.ImageView);

        row.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The intent's data is a file Uri, so its path equals the clip path.
        assertEquals(video, play.getData().getPath());
        assertEquals("video/*", play.getType());

        // Without a loaded ad the share runs at once.
        activity.interstitialAd = new InterstitialAd(activity);
        row.findViewById(R.id.option).performClick();
        MediaFixtures.tapSheetItem("Share");
        assertEquals(Uri.fromFile(new File(video)), shared(activity).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void imageListShowsPicturesInADialogAndSharesThem() {
        String picture = MediaFixtures.picture(new File(app, "Images"), "Image_1.jpg", 64, 48, Color.RED);
        MyImageCreationActivity activity = Robolectric.setupActivity(MyImageCreationActivity.class);
        View row = ((RecyclerView) activity.findViewById(R.id.lstfavouriteVideo)).getChildAt(0);
        assertEquals("Image_1", text(row, R.id.txtName));
        // On image rows the view with id video is gone.
        assertEquals(View.GONE, row.findViewById(R.id.video).getVisibility());
        loaded(row, R.id.ImageView).performClick();
        // Tapping the thumbnail opens a dialog, and its decor view is searched for the image,
        // which must also load.
        loaded(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.image);

        row.findViewById(R.id.option).performClick();
        MediaFixtures.tapSheetItem("Share");
        Intent send = shared(activity);
        assertEquals(Uri.fromFile(new File(picture)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/*", send.getType());
    }

    @Test
    public void gifListShowsFirstFramesAndAnimatesTheTappedGif() {
        String gif = MediaFixtures.gif(app, "Gif_1.gif", 1);
        All_My_Gif_Creation_Activity activity = Robolectric.setupActivity(All_My_Gif_Creation_Activity.class);
        View row = ((RecyclerView) activity.findViewById(R.id.lstfavouriteVideo)).getChildAt(0);
        assertEquals("Gif_1", text(row, R.id.txtName));
        ImageView thumb = loaded(row, R.id.ImageView);
        // The row thumbnail is a still BitmapDrawable, while the dialog below shows an Animatable
        // that is already running.
        assertTrue(thumb.getDrawable() instanceof BitmapDrawable);
        thumb.performClick();
        ImageView shown = loaded(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.image);
        assertTrue(((Animatable) shown.getDrawable()).isRunning());

        row.findViewById(R.id.option).performClick();
        MediaFixtures.tapSheetItem("Share");
        Intent send = shared(activity);
        assertEquals(Uri.fromFile(new File(gif)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/gif", send.getType());
    }
}
