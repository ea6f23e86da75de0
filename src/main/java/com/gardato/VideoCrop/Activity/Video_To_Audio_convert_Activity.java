/*
 * Plays a video passed in by path and lets the user start a ToAudioTask on it, with a banner ad
 * and an interstitial shown around it. Unlike the other editing screens, it has no options to
 * choose; onCreate only binds the layout, requests ads, wires the seek bar, play and extract
 * buttons, and sets the VideoView source from the launching intent. A progress updater posted on a
 * main-thread Handler keeps the seek bar and time text current; it is scheduled on play or after a
 * seek and removed while the user drags. The extract action either shows a loaded interstitial
 * with a callback or runs the task directly. Static accessors expose the private views, path and
 * handler to code holding only the activity.
 */
package com.gardato.VideoCrop.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.gardato.VideoCrop.Main_Activity;
import com.gardato.VideoCrop.R;
import com.google.android.gms.ads.AdView;

import unnamed.PressAnimation;
import unnamed.ToAudioClickListener;
import unnamed.ToAudioProgressUpdater;
import unnamed.ToAudioAdCallback;
import unnamed.ToAudioTask;
import android.support.v7.app.AppCompatActivity;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.InterstitialAd;

public class Video_To_Audio_convert_Activity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private AdView adView;
    public InterstitialAd interstitialAd;
    private ImageView mBtnPlay;
    private SeekBar mSeekBar;
    private TextView mTextViewTime;
    private VideoView videoView;
    private String videoPath;
    private Button btnExtract;
    /**
     * Constructed with the activity on the main thread, so its posted runnables can update views.
     */
    private final Handler handler = new Handler();
    /**
     * Gets this activity before any view is bound and is only posted after onCreate, from onClick
     * or onStopTrackingTouch.
     */
    private Runnable mUpdateTimeTask = new ToAudioProgressUpdater(this);

    /**
     * Allows outside code to request a replacement interstitial through the private loader.
     */
    public static void reloadInterstitial(Video_To_Audio_convert_Activity activity) {
        activity.loadInterstitial();
    }

    /**
     * Accessors return the current private fields; views and path are null until onCreate assigns
     * them.
     */
    public static VideoView getVideoView(Video_To_Audio_convert_Activity activity) {
        return activity.videoView;
    }

    public static SeekBar getSeekBar(Video_To_Audio_convert_Activity activity) {
        return activity.mSeekBar;
    }

    public static Handler getHandler(Video_To_Audio_convert_Activity activity) {
        return activity.handler;
    }

    public static TextView getTimeTextView(Video_To_Audio_convert_Activity activity) {
        return activity.mTextViewTime;
    }

    public static String getVideoPath(Video_To_Audio_convert_Activity activity) {
        return activity.videoPath;
    }

    /**
     * Every call replaces interstitialAd with a new object, so an ad loaded earlier and its
     * listener are lost.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(Video_To_Audio_convert_Activity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequestBuilder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fe_extract_audio);
        adView = (AdView) findViewById(R.id.adView);
        // Requested without regard to connectivity; only the banner checks the network.
        loadInterstitial();
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network, a null result, counts as offline, and the banner is then hidden with
        // GONE.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            AdRequest adRequest = new AdRequestBuilder().build();
            adView.loadAd(adRequest);
        } else
            adView.setVisibility(View.GONE);

        videoView = (VideoView) findViewById(R.id.vvVideoView);
        mBtnPlay = (ImageView) findViewById(R.id.btnvideoPlay);
        mSeekBar = (SeekBar) findViewById(R.id.seekVideo);
        mTextViewTime = (TextView) findViewById(R.id.txtDuration);
        btnExtract = (Button) findViewById(R.id.btnExtractAudio);


        mSeekBar.setOnSeekBarChangeListener(this);
        mBtnPlay.setOnClickListener(this);


        // Precondition: the intent carries a string extra under "key"; it is kept in videoPath and
        // parsed into the URI for VideoView.
        String path = getIntent().getExtras().getString("key");
        videoPath = path;
        Uri uri = Uri.parse(path);
        videoView.setVideoURI(uri);
        // The extract button is wired through PressAnimation (0.89 scale) as well as matched in
        // onClick.
        PressAnimation.attachTo(btnExtract).setScale(.89F)
                .setOnClickListener(new ToAudioClickListener(this));

    }

    @Override
    public void onPause() {
        // The banner pauses before super.onPause and resumes after super.onResume, so it only runs
        // in the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed ahead of the superclass teardown.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Clears any pending tick before posting, so repeated calls leave one tick due 100 ms after
     * the last.
     */
    private void scheduleProgressUpdate() {
        handler.removeCallbacks(mUpdateTimeTask);
        handler.postDelayed(mUpdateTimeTask, 100);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Halts the updater during the drag so the thumb follows the finger.
        handler.removeCallbacks(mUpdateTimeTask);


    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(mUpdateTimeTask);
        // seekTo works in milliseconds; progress 30000 resumes at 0:30.
        videoView.seekTo(mSeekBar.getProgress());
        scheduleProgressUpdate();
    }

    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnvideoPlay:
                // Toggles playback; only starting reposts the progress loop.
                if (!videoView.isPlaying()) {
                    mBtnPlay.setImageResource(R.drawable.ic_pause);
                    videoView.start();
                    scheduleProgressUpdate();
                } else {
                    videoView.pause();
                    mBtnPlay.setImageResource(R.drawable.fe_play);

                }
                break;

            case R.id.btnExtractAudio:
                // If an interstitial is ready, it is shown with the callback attached and the task
                // is not started in this branch.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new ToAudioAdCallback(this));
                    interstitialAd.show();
                } else {
                    // Otherwise the task starts immediately with this activity and a byte 0.
                    new ToAudioTask(this, (byte) 0).execute();
                    break;
                }
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Brings an existing Main_Activity forward with screens above it cleared, then finishes
        // this one so Back does not reopen it.
        if (id == R.id.action_home) {
            Intent intent = new Intent(getApplicationContext(), Main_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
