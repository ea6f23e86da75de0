/*
 * Robolectric tests, with native graphics so bitmaps hold real pixels, of the image loader's
 * request manager. One test loads a photo, a video frame and a GIF into ImageViews and checks
 * sizes, pixels and animation. The other drives an activity through stop, restart and destroy,
 * checking that its requests pause, resume and are cancelled.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {
    private File dir;

    @Before
    public void setUp() {
        // storage() also sets MediaPaths.baseDir to this root, so each test starts with the app's
        // base path on emulated external storage.
        dir = MediaFixtures.storage();
    }

    /**
     * Fixed layout params give a request its target size without a layout pass.
     */
    private static ImageView sizedView(Activity activity, int width, int height) {
        ImageView view = new ImageView(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    /**
     * Decoding finishes on another thread, so this idles the main looper until a drawable appears
     * (up to 30 seconds); the cast means it suits only loads that end in a BitmapDrawable.
     */
    private static Bitmap shown(ImageView view) {
        MediaFixtures.await(() -> view.getDrawable() != null);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void loadsPhotoVideoFrameAndGifIntoViews() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RequestManager manager = ImageLoader.getRequestManager(activity);

        // A photo is sampled down by powers of two while it stays at least the view's size.
        String photo = MediaFixtures.picture(dir, "photo.png", 200, 100, Color.RED);
        ImageView photoView = sizedView(activity, 64, 48);
        manager.load(photo).withDefaults().into(photoView);
        Bitmap bitmap = shown(photoView);
        // The 200x100 photo halves once to 100x50, which still covers 64x48; halving again to
        // 50x25 would fall below it, so sampling stops here.
        assertEquals(100, bitmap.getWidth());
        assertEquals(50, bitmap.getHeight());
        assertEquals(Color.RED, bitmap.getPixel(10, 10));

        // A video gives its first frame, scaled to cover the view, which crops it at the centre.
        String video = MediaFixtures.clip(dir, "clip.mp4", 1, false);
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        // The shadow retriever gives back only frames registered this way, here a blue one at time
        // 0 for this file's data source.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video), 0, frame);
        ImageView videoView = sizedView(activity, 64, 48);
        manager.load(video).centerCrop().into(videoView);
        Bitmap thumb = shown(videoView);
        // Centre crop scales 320x240 by max(64/320, 48/240) = 0.2 to exactly 64x48, so with these
        // sizes nothing is actually cut away.
        assertEquals(64, thumb.getWidth());
        assertEquals(48, thumb.getHeight());
        assertEquals(Color.BLUE, thumb.getPixel(5, 5));
        assertEquals(ImageView.ScaleType.CENTER_CROP, videoView.getScaleType());

        // A GIF as a bitmap is its still first frame; into a target it animates.
        String gif = MediaFixtures.gif(dir, "anim.gif", 1);
        ImageView stillView = sizedView(activity, 160, 120);
        manager.load(gif).asBitmap().into(stillView);
        assertEquals(160, shown(stillView).getWidth());
        ImageView animatedView = sizedView(activity, 160, 120);
        manager.load(gif).into(new ImageViewTarget(animatedView));
        MediaFixtures.await(() -> animatedView.getDrawable() != null);
        assertTrue(((Animatable) animatedView.getDrawable()).isRunning());
    }

    @Test
    public void stoppedActivityPausesItsRequestsAndStartResumesThem() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        String photo = MediaFixtures.picture(dir, "photo.png", 80, 60, Color.GREEN);
        // Without a size the request waits for the view to be laid out.
        ImageView view = new ImageView(activity);
        RequestManager manager = ImageLoader.getRequestManager(activity);
        manager.load(photo).into(view);
        shadowOf(Looper.getMainLooper()).idle();
        // The loader keeps the request in the view's tag, which is how the test reaches it.
        LoadRequest request = (LoadRequest) view.getTag();
        assertTrue(request.isRunning());

        controller.pause().stop();
        assertFalse(request.isRunning());
        // Stopping pauses the running request but keeps it in the tracker's pending set so a later
        // start can resume it.
        assertTrue(manager.requestTracker.pendingRequests.contains(request));
        // A request made while stopped waits too.
        ImageView later = new ImageView(activity);
        later.setLayoutParams(new ViewGroup.LayoutParams(40, 30));
        manager.load(photo).into(later);
        shadowOf(Looper.getMainLooper()).idle();
        // This view has a size, so the missing drawable shows the new request is held while the
        // activity is stopped.
        assertNull(later.getDrawable());

        // The first view gets its size only now, so its request can complete once the activity
        // restarts.
        view.setLayoutParams(new ViewGroup.LayoutParams(40, 30));
        controller.restart();
        assertTrue(manager.requestTracker.pendingRequests.isEmpty());
        assertEquals(Color.GREEN, shown(view).getPixel(1, 1));
        shown(later);

        controller.pause().stop().destroy();
        assertTrue(request.isCancelled());
        assertTrue(manager.requestTracker.requests.isEmpty());
    }
}
