/*
 * Tests the home screen. The launch test resolves the launcher activity from the package manager
 * and checks the five buttons in BUTTONS. The navigation test clicks each button with the
 * interstitial loaded, then once with a fresh unloaded ad. The permission test answers the storage
 * dialog that the home screen shows at setup, first with its negative button and then with its
 * positive one.
 */
package com.gardato.VideoCrop;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import unnamed.InterstitialAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: launch, its five entries and the storage permission request. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Index i pairs with the i-th label in the launch test and the i-th screen class in the
     * navigation test.
     */
    private static final int[] BUTTONS = {R.id.btnEditVideo, R.id.btnMyVideo, R.id.btnMyImage,
            R.id.btnMyGif, R.id.btnMyAudio};

    @Test
    public void launcherActivityStartsAndShowsFiveEntries() throws Exception {
        // The launch intent comes from the manifest's launcher entry, so the check covers which
        // activity the app really starts.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The component's class is loaded by reflection and built as a plain Activity; the assert
        // below then pins it to Main_Activity.
        Activity home = Robolectric.buildActivity(type, launch).setup().get();

        assertEquals(Main_Activity.class, type);
        String[] texts = new String[BUTTONS.length];
        for (int i = 0; i < BUTTONS.length; i++) {
            Button button = (Button) home.findViewById(BUTTONS[i]);
            // isShown is true only when the button and each of its ancestors are visible.
            assertTrue(button.isShown());
            texts[i] = button.getText().toString();
        }
        assertEquals(Arrays.asList("Edit Video", "My Videos", "My Images", "My GIFs", "My Audio"),
                Arrays.asList(texts));
    }

    @Test
    public void entriesOpenTheirScreensAfterTheAdAndWithoutOne() {
        Main_Activity home = Robolectric.buildActivity(Main_Activity.class).setup().get();
        Class<?>[] screens = {All_Category_Activity.class, MyVideoCreationActivity.class,
                MyImageCreationActivity.class, All_My_Gif_Creation_Activity.class,
                All_My_Audio_Creation_Activity.class};
        for (int i = 0; i < BUTTONS.length; i++) {
            // Loaded ad: the ad's callback opens the screen and loads the next ad.
            home.findViewById(BUTTONS[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // Each after-ad open must leave a loaded ad behind, so every button in the loop takes
            // the same path.
            assertTrue(home.interstitialAd.isLoaded());
        }
        // No ad: the screen opens at once.
        home.interstitialAd = new InterstitialAd(home);
        // A newly built InterstitialAd has replaced the loaded one, so this click takes the no-ad
        // branch.
        home.findViewById(R.id.btnEditVideo).performClick();
        assertEquals(All_Category_Activity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingStorageAccessIsAskedForOnAllowOnly() {
        Main_Activity home = Robolectric.buildActivity(Main_Activity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work the dialog's click posted before the permission
        // request is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(home).getLastRequestedPermission());

        home = Robolectric.buildActivity(Main_Activity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Both storage permissions are requested in one call, read first and then write.
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));

        // Once granted, no dialog is shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Dialogs from the earlier activities would otherwise still count as the latest one, so
        // the record is cleared before the launch with permissions granted.
        ShadowDialog.reset();
        Robolectric.buildActivity(Main_Activity.class).setup();
        // This passes when no dialog exists at all, or when one exists but is not showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
