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

import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import android.support.v7.app.AppCompatActivity;
import unnamed.InterstitialAd;
import unnamed.MutingClickListener;
import unnamed.MutingStartAdCallback;
import unnamed.MutingProgressUpdater;
import unnamed.MutingTask;
import unnamed.PressAnimation;

/**
 * Activity for video mutting
 */
public class Video_Mutting_Activity extends AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
    public InterstitialAd interstitial;
    private VideoView videoView;
    private ImageView playButton;
    private SeekBar seekBar;
    private TextView durationText;
    private Button muteButton;
    private String videoPath;
    private AdView adView;
    private final Handler handler = new Handler();

    /**
     * The updater receives this activity and reads the video view, seek bar, handler and duration
     * text through the static accessors below.
     */
    private Runnable progressRunnable = new MutingProgressUpdater(this);

    /**
     * Makes a new interstitial and requests an ad, so one can be shown on the next mute.
     */
    public static void reloadInterstitialAd(Video_Mutting_Activity activity) {
        activity.loadInterstitialAd();
    }

    public static VideoView getVideoView(Video_Mutting_Activity activity) {
        return activity.videoView;
    }

    public static SeekBar getSeekBar(Video_Mutting_Activity activity) {
        return activity.seekBar;
    }

    public static Handler getHandler(Video_Mutting_Activity activity) {
        return activity.handler;
    }

    public static TextView getDurationText(Video_Mutting_Activity activity) {
        return activity.durationText;
    }

    public static String getVideoPath(Video_Mutting_Activity activity) {
        return activity.videoPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fe_mute_video);

        //load ads
        adView = (AdView) findViewById(R.id.adView);

        // The interstitial is requested regardless of the network; only the banner is hidden when
        // offline.
        loadInterstitialAd();

        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        // The network check happens once in onCreate, so a connection that comes up later does not
        // reload the banner.
        if (isConnected) {
            AdRequest adRequest = new AdRequestBuilder().build();
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }

        //setup views
        videoView = (VideoView) findViewById(R.id.vvVideoView);
        playButton = (ImageView) findViewById(R.id.btnvideoPlay);
        seekBar = (SeekBar) findViewById(R.id.seekVideo);
        durationText = (TextView) findViewById(R.id.txtDuration);
        muteButton = (Button) findViewById(R.id.btnMute);

        //video listeners
        seekBar.setOnSeekBarChangeListener(this);
        playButton.setOnClickListener(this);

        //set video path
        videoPath = getIntent().getExtras().getString("key");

        // The "key" extra must be present; otherwise the intent lookup or the parse fails.
        Uri video = Uri.parse(videoPath);

        //display video in video view
        videoView.setVideoURI(video);

        PressAnimation.attachTo(muteButton)
                .setScale(0.89f)
                .setOnClickListener(new MutingClickListener(this));
    }

    @Override
    public void onPause() {
        // The banner pauses before the activity pauses, and it is destroyed before the activity is
        // destroyed.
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
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    private void loadInterstitialAd() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));

        AdRequest adRequest = new AdRequestBuilder().build();
        interstitial.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.action_home) {

            // CLEAR_TOP reuses the main screen below, and finish leaves no copy of this editor
            // behind it.
            Intent intent = new Intent(this.getApplicationContext(), Main_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    private void scheduleProgressUpdate() {
        // Schedules one update after 100 ms; the updater is expected to post itself again for a
        // repeating refresh.
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, 100);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops thumb updates while the user drags.
        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressRunnable);
        // Progress is used as milliseconds for seekTo, matching the units the updater writes.
        videoView.seekTo(this.seekBar.getProgress());
        scheduleProgressUpdate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnvideoPlay:
                if (!videoView.isPlaying()) {
                    playButton.setImageResource(R.drawable.ic_pause);
                    videoView.start();
                    scheduleProgressUpdate();
                } else {
                    videoView.pause();
                    playButton.setImageResource(R.drawable.fe_play);
                }
                break;
            case R.id.btnMute:
                // If an ad is loaded, muting runs after the ad through the callback; otherwise the
                // muting task runs straight away.
                if (interstitial.isLoaded()) {
                    interstitial.setAdListener(new MutingStartAdCallback(Video_Mutting_Activity.this));
                    interstitial.show();
                } else {
                    new MutingTask(Video_Mutting_Activity.this, (byte) 0).execute();
                }
        }
    }
}
