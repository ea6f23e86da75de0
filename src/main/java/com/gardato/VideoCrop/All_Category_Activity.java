package com.gardato.VideoCrop;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AdRequestBuilder;
import unnamed.CategoryAdapter;
import unnamed.CategoryItemClickListener;
import unnamed.InterstitialAd;

/**
 * Lists the twelve editors; a tap opens the video picker for that editor.
 */
public class All_Category_Activity extends AppCompatActivity {
    /**
     * Assigned in onCreate before the list is set up, so it is non-null by the time a row can be
     * tapped.
     */
    public InterstitialAd interstitialAd;

    public static void callSetUpInterstitialAd(All_Category_Activity activity) {
        activity.interstitialAd = new InterstitialAd(activity);
        activity.interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_full_screen));
        activity.interstitialAd.loadAd(new AdRequestBuilder().build());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_all_category);
        // Runs before the adapter and listener exist, so no row tap can see an unassigned
        // interstitialAd.
        callSetUpInterstitialAd(this);
        // Row i is editor i: the picker reads the row position to choose the editor.
        ArrayList<String> titles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.category_titles)));
        ListView list = (ListView) findViewById(R.id.lstCategory);
        list.setAdapter(new CategoryAdapter(this, this, titles));
        // The listener gets the activity, not the list, so it reaches the ad and the titles
        // through it.
        list.setOnItemClickListener(new CategoryItemClickListener(this));
    }
}
