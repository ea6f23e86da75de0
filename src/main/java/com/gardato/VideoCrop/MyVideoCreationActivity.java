/*
 * Builds the saved-video screen in onCreate. It starts loading a new interstitial, then lists
 * MediaFileUtils.getVideoPaths for the app name string in a one-column VideoAdapter. The recycler
 * view is kept in a field so the static accessors can hand it to other code.
 */
package com.gardato.VideoCrop;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import unnamed.AdRequestBuilder;
import unnamed.InterstitialAd;
import unnamed.MediaFileUtils;
import unnamed.VideoAdapter;

/**
 * Lists the videos saved in the app folder; rows play, share or delete them.
 */
public class MyVideoCreationActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    private RecyclerView recyclerView;

    /**
     * Each call replaces interstitialAd with a fresh ad and starts loading it.
     */
    public static void loadInterstitialAdFor(MyVideoCreationActivity activity) {
        activity.interstitialAd = new InterstitialAd(activity);
        activity.interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_full_screen));
        activity.interstitialAd.loadAd(new AdRequestBuilder().build());
    }

    public static void setRecyclerView(MyVideoCreationActivity activity, RecyclerView recyclerView) {
        activity.recyclerView = recyclerView;
    }

    public static RecyclerView getRecyclerView(MyVideoCreationActivity activity) {
        return activity.recyclerView;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Same layout as the image and GIF screens, hence the list id lstfavouriteVideo.
        setContentView(R.layout.activity_my_creation);
        loadInterstitialAdFor(this);
        recyclerView = (RecyclerView) findViewById(R.id.lstfavouriteVideo);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new VideoAdapter(this, this, MediaFileUtils.getVideoPaths(getResources().getString(R.string.app_name))));
    }
}
