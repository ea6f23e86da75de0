/*
 * Sets up the saved-audio screen once, in onCreate. It starts loading a new interstitial, fills
 * the list view from MediaFileUtils.getAudioFiles given the app name string, and attaches the tap
 * and long-press listeners, each built with this activity. The public fields and static accessors
 * let that outside code reach the ad, the adapter and the list view.
 */
package com.gardato.VideoCrop;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import unnamed.AdRequestBuilder;
import unnamed.AudioItemClickListener;
import unnamed.AudioItemLongClickListener;
import unnamed.AudioListAdapter;
import unnamed.InterstitialAd;
import unnamed.MediaFileUtils;

/**
 * Lists the audio files saved in the app folder; a tap plays one, a long press deletes it.
 */
public class All_My_Audio_Creation_Activity extends AppCompatActivity {
    public InterstitialAd adManager;
    public AudioListAdapter adapter;
    private ListView listView;

    /**
     * Replaces adManager with a new ad on each call and starts loading it.
     */
    public static void reloadAd(All_My_Audio_Creation_Activity activity) {
        activity.adManager = new InterstitialAd(activity);
        activity.adManager.setAdUnitId(activity.getString(R.string.interstitial_full_screen));
        activity.adManager.loadAd(new AdRequestBuilder().build());
    }

    public static void setListView(All_My_Audio_Creation_Activity activity, ListView listView) {
        activity.listView = listView;
    }

    public static ListView getListView(All_My_Audio_Creation_Activity activity) {
        return activity.listView;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_audio_creation);
        reloadAd(this);
        listView = (ListView) findViewById(R.id.lstfavouriteVideo);
        // The file list is read only here, at creation; the adapter gets both this activity and
        // that list.
        adapter = new AudioListAdapter(this, this, MediaFileUtils.getAudioFiles(getResources().getString(R.string.app_name)));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AudioItemClickListener(this));
        listView.setOnItemLongClickListener(new AudioItemLongClickListener(this));
    }
}
