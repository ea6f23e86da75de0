package com.gardato.VideoCrop;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.AdRequestBuilder;
import unnamed.InterstitialAd;
import unnamed.VideoItem;
import unnamed.VideoListAdapter;

/**
 * Lists the videos of the media store; a tap opens the editor chosen by the "position" extra.
 */
public class All_Get_Video_Activity extends AppCompatActivity {
    /**
     * Kept open: the click listener reads the tapped row's "_data" from it.
     */
    public Cursor cursor;
    public InterstitialAd interstitialAd;

    /**
     * Each call makes a new InterstitialAd and starts a fresh request, dropping any earlier one.
     */
    public static void callSetUpInterstitialAd(All_Get_Video_Activity activity) {
        activity.interstitialAd = new InterstitialAd(activity);
        activity.interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_full_screen));
        activity.interstitialAd.loadAd(new AdRequestBuilder().build());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_all_get_video);
        callSetUpInterstitialAd(this);

        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        // A null result leaves the list empty and is checked again in onDestroy before closing.
        cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        // The rows are listed in cursor order, so a row's position is its cursor position.
        ArrayList<VideoItem> videos = new ArrayList<>();
        if (cursor != null) {
            // Throws instead of returning -1 if a projected column is missing, so a bad projection
            // fails here rather than while reading rows.
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
            // The cursor starts before the first row, so the first call lands on row 0; an empty
            // result adds nothing.
            while (cursor.moveToNext()) {
                videos.add(new VideoItem(cursor.getString(dataColumn), cursor.getString(nameColumn)));
            }
        }

        RecyclerView recycler = (RecyclerView) findViewById(R.id.recyclerVideo);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new VideoListAdapter(this, this, videos));
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy; after this no row may be read from it, so taps must not
        // arrive after destruction.
        if (cursor != null) {
            cursor.close();
        }
        super.onDestroy();
    }
}
