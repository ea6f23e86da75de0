/*
 * Builds the saved-GIF screen in onCreate. It starts loading a new interstitial, then fills a
 * two-column grid with a GifListAdapter over MediaFileUtils.listGifFiles for the app name string.
 * Static accessors expose the recycler view to other code.
 */
package com.gardato.VideoCrop;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import unnamed.AdRequestBuilder;
import unnamed.GifListAdapter;
import unnamed.InterstitialAd;
import unnamed.MediaFileUtils;

/**
 * Shows the GIFs saved in the app folder as a grid; rows preview, share or delete them.
 */
public class All_My_Gif_Creation_Activity extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    private RecyclerView recyclerView;

    /**
     * Each call overwrites interstitialAd with a fresh ad and starts its load.
     */
    public static void loadInterstitialAdFor(All_My_Gif_Creation_Activity activity) {
        activity.interstitialAd = new InterstitialAd(activity);
        activity.interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_full_screen));
        activity.interstitialAd.loadAd(new AdRequestBuilder().build());
    }

    public static void setRecyclerView(All_My_Gif_Creation_Activity activity, RecyclerView recyclerView) {
        activity.recyclerView = recyclerView;
    }

    public static RecyclerView getRecyclerView(All_My_Gif_Creation_Activity activity) {
        return activity.recyclerView;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_creation);
        loadInterstitialAdFor(this);
        // The layout is activity_my_creation, shared with the image and video screens, so the list
        // id is lstfavouriteVideo here too.
        recyclerView = (RecyclerView) findViewById(R.id.lstfavouriteVideo);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new GifListAdapter(this, this, MediaFileUtils.listGifFiles(getResources().getString(R.string.app_name))));
    }
}
