/*
 * Home screen. onCreate starts loading one interstitial, wires five buttons to onClick, and shows
 * a non-cancellable storage prompt when either storage permission is missing. onClick maps each
 * button to its target screen and passes both an action callback and an intent to open. open
 * either shows the loaded ad with that callback as its listener or starts the intent at once.
 * checkAndRequestPermissions and missingPermissions share the STORAGE_PERMISSIONS list, and the
 * request uses REQUEST_STORAGE as its code.
 */
package com.gardato.VideoCrop;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.AdRequestBuilder;
import unnamed.InterstitialAd;
import unnamed.StoragePermissionDialogListener;
import unnamed.OpenCategoryAction;
import unnamed.OpenMyAudioAction;
import unnamed.OpenMyGifAction;
import unnamed.OpenMyImageAction;
import unnamed.OpenMyVideoAction;

/**
 * Home screen: opens the editor categories and the saved videos, images, GIFs and audio, showing
 * a loaded interstitial first. Asks for storage access when it is missing.
 */
public class Main_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * One icon per category, in the editor order of R.array.category_titles.
     */
    public static int[] featureIcons = {
            R.drawable.ic_cat_crop, R.drawable.ic_cat_trim, R.drawable.ic_cat_slow,
            R.drawable.ic_cat_fast, R.drawable.ic_cat_gif, R.drawable.ic_cat_mute,
            R.drawable.ic_cat_resize, R.drawable.ic_cat_audio, R.drawable.ic_cat_add_audio,
            R.drawable.ic_cat_snapshot, R.drawable.ic_cat_series, R.drawable.ic_cat_rotate};

    /**
     * Each permission is checked on its own, so any subset of the two may end up requested.
     */
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_STORAGE = 1;

    public InterstitialAd interstitialAd;

    /**
     * Replaces interstitialAd with a new ad and starts loading it. open reads this field on every
     * tap, so it must be set before any button can be clicked.
     */
    public static void loadInterstitialAdFor(Main_Activity activity) {
        activity.interstitialAd = new InterstitialAd(activity);
        activity.interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_full_screen));
        activity.interstitialAd.loadAd(new AdRequestBuilder().build());
    }

    /**
     * Returns true when storage access is granted; otherwise asks for the missing permissions.
     */
    public static boolean checkAndRequestPermissions(Main_Activity activity) {
        ArrayList<String> missing = missingPermissions(activity);
        if (missing.isEmpty()) {
            return true;
        }
        // Only the missing permissions are requested, and the answer arrives later, so false here
        // means not yet granted, not denied.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_STORAGE);
        return false;
    }

    /**
     * The result keeps the order of STORAGE_PERMISSIONS and is empty when both are granted. For
     * example, holding only read access gives a list with just the write permission.
     */
    private static ArrayList<String> missingPermissions(Context context) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Loaded before the listeners are attached, so the field is set by the time onClick can
        // run.
        loadInterstitialAdFor(this);
        findViewById(R.id.btnEditVideo).setOnClickListener(this);
        findViewById(R.id.btnMyVideo).setOnClickListener(this);
        findViewById(R.id.btnMyImage).setOnClickListener(this);
        findViewById(R.id.btnMyGif).setOnClickListener(this);
        findViewById(R.id.btnMyAudio).setOnClickListener(this);

        // Uses missingPermissions rather than checkAndRequestPermissions, so no system prompt
        // appears before the explanation dialog.
        if (!missingPermissions(this).isEmpty()) {
            // The listener asks for the permissions on the positive button only.
            StoragePermissionDialogListener listener = new StoragePermissionDialogListener(this);
            // Not cancellable, so the dialog closes only through one of its two buttons, both
            // handled by the same listener.
            new AlertDialog.Builder(this)
                    .setMessage("This app needs storage access to list your videos and save the edited files.")
                    .setCancelable(false)
                    .setPositiveButton("Allow", listener)
                    .setNegativeButton("Not now", listener)
                    .show();
        }
    }

    @Override
    public void onClick(View view) {
        // Ids other than the five wired in onCreate fall through without opening anything.
        int id = view.getId();
        if (id == R.id.btnEditVideo) {
            open(new OpenCategoryAction(this), new Intent(getApplicationContext(), All_Category_Activity.class));
        } else if (id == R.id.btnMyVideo) {
            open(new OpenMyVideoAction(this), new Intent(this, MyVideoCreationActivity.class));
        } else if (id == R.id.btnMyImage) {
            open(new OpenMyImageAction(this), new Intent(getApplicationContext(), MyImageCreationActivity.class));
        } else if (id == R.id.btnMyGif) {
            open(new OpenMyGifAction(this), new Intent(getApplicationContext(), All_My_Gif_Creation_Activity.class));
        } else if (id == R.id.btnMyAudio) {
            open(new OpenMyAudioAction(this), new Intent(getApplicationContext(), All_My_Audio_Creation_Activity.class));
        }
    }

    /**
     * Shows the loaded interstitial, whose callback then opens the screen; without one the screen
     * opens at once.
     */
    private void open(ActionCallback afterAd, Intent intent) {
        if (interstitialAd.isLoaded()) {
            // The listener is set just before each show, so the callback that runs after the ad is
            // the one for the button just tapped.
            interstitialAd.setAdListener(afterAd);
            interstitialAd.show();
        } else {
            startActivity(intent);
        }
    }
}
