/*
 * Builds the saved-image screen in onCreate. It starts loading a new interstitial and fills a
 * one-column list with an ImageAdapter over MediaFileUtils.listMediaFiles for the app name string.
 */
package com.gardato.VideoCrop;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import unnamed.AdRequestBuilder;
import unnamed.ImageAdapter;
import unnamed.InterstitialAd;
import unnamed.MediaFileUtils;

/**
 * Lists the images saved in the app's image folder; rows preview, share or delete them.
 */
public class MyImageCreationActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;

    /**
     * Each call overwrites interstitialAd with a fresh ad and starts its load.
     */
    public static void loadInterstitialAdFor(MyImageCreationActivity activity) {
        activity.interstitialAd = new InterstitialAd(activity);
        activity.interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_full_screen));
        activity.interstitialAd.loadAd(new AdRequestBuilder().build());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_creation);
        loadInterstitialAdFor(this);
        // The recycler view is local here, unlike the GIF and video screens, which keep it in a
        // field with static accessors.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.lstfavouriteVideo);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ImageAdapter(this, this, MediaFileUtils.listMediaFiles(getResources().getString(R.string.app_name))));
    }
}
