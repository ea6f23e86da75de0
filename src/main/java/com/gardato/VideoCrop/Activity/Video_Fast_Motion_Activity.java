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
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.gardato.VideoCrop.Main_Activity;
import com.gardato.VideoCrop.R;
import com.google.android.gms.ads.AdView;

import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import android.support.v7.app.AppCompatActivity;
import unnamed.FastMotionClickListener;
import unnamed.FastMotionStartAdCallback;
import unnamed.FastMotionProgressUpdater;
import unnamed.FastMotionRadioListener;
import unnamed.FastMotionTask;
import unnamed.InterstitialAd;
import unnamed.PressAnimation;

/**
 * Activity to perform fast motion on video
 */
public class Video_Fast_Motion_Activity extends AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    private VideoView videoView;
    private ImageView playButton;
    private SeekBar seekBar;
    private TextView durationText;
    private Button muteButton;
    private String videoPath;
    private AdView adView;
    private RadioGroup speedGroup;
    private final Handler handler = new Handler();
    /**
     * Starts at 1; FastMotionRadioListener is given this activity and can change it when a speed
     * button is checked.
     */
    public int playbackSpeed = 1;
    private Runnable progressRunnable = new FastMotionProgressUpdater(this);
    public InterstitialAd interstitial;
    /**
     * Public and never set in this class; other classes given this activity can reach it.
     */
    public String videoFilter;

    /**
     * Static accessors give helper classes access to private fields, such as the speed group read
     * by the listener and task.
     */
    public static RadioGroup getSpeedGroup(Video_Fast_Motion_Activity activity) {
        return activity.speedGroup;
    }

    /**
     * Builds a fresh interstitial and loads it again, so an ad is available for the next run.
     */
    public static void reloadInterstitialAd(Video_Fast_Motion_Activity activity) {
        activity.loadInterstitialAd();
    }

    public static VideoView getVideoView(Video_Fast_Motion_Activity activity) {
        return activity.videoView;
    }

    public static SeekBar getSeekBar(Video_Fast_Motion_Activity activity) {
        return activity.seekBar;
    }

    public static Handler getHandler(Video_Fast_Motion_Activity activity) {
        return activity.handler;
    }

    public static TextView getDurationText(Video_Fast_Motion_Activity activity) {
        return activity.durationText;
    }

    public static String getVideoPath(Video_Fast_Motion_Activity activity) {
        return activity.videoPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fe_fast_motion);

        //load ads
        adView = (AdView) findViewById(R.id.adView);

        // The interstitial is requested even when offline; only the banner is gated by
        // connectivity.
        loadInterstitialAd();

        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        // The banner loads only on an active or connecting network; otherwise it is hidden.
        if (isConnected) {
            AdRequest adRequest = new AdRequestBuilder().build();
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }

        videoView = (VideoView) findViewById(R.id.vvVideoView);
        playButton = (ImageView) findViewById(R.id.btnvideoPlay);
        seekBar = (SeekBar) findViewById(R.id.seekVideo);
        durationText = (TextView) findViewById(R.id.txtDuration);
        muteButton = (Button) findViewById(R.id.btnMute);
        speedGroup = (RadioGroup) findViewById(R.id.myRadioGroup);

        //handles selection of radio button
        speedGroup.setOnCheckedChangeListener(new FastMotionRadioListener(this));

        //speed radio buttons
        findViewById(R.id.rb1x);
        // These lookups discard their results and only confirm that the buttons are in the layout;
        // the speed comes from the group listener.
        findViewById(R.id.rb2x);
        findViewById(R.id.rb3x);
        findViewById(R.id.rb4x);
        findViewById(R.id.rb5x);

        //seek bar listener
        seekBar.setOnSeekBarChangeListener(this);

        //play video
        playButton.setOnClickListener(this);

        //set video
        videoPath = getIntent().getExtras().getString("key");

        // The "key" extra is required; without it the parse and the video setup fail.
        Uri video = Uri.parse(videoPath);

        videoView.setVideoURI(video);

        //perform fast motion whe mute button is tapped
        PressAnimation.attachTo(muteButton)
                .setScale(0.89f)
                .setOnClickListener(new FastMotionClickListener(this));
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner pause and resume are nested inside the activity's own lifecycle calls.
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

            // CLEAR_TOP brings back an existing main screen, and finish removes this editor from
            // the back stack.
            Intent intent = new Intent(this.getApplicationContext(), Main_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void scheduleProgressUpdate() {
        // Posts a single update after 100 ms; further ticks depend on the updater posting itself
        // again.
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, 100);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Pauses thumb updates while dragging, so the user's position is not overwritten.
        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        handler.removeCallbacks(progressRunnable);
        // Seek bar progress is passed straight to seekTo as milliseconds.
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
                // The returned id is discarded, so this call has no effect on which speed is used.
                speedGroup.getCheckedRadioButtonId();
                // With a loaded ad, processing starts from the ad callback; otherwise the
                // fast-motion task runs at once.
                if (interstitial.isLoaded()) {
                    interstitial.setAdListener(new FastMotionStartAdCallback(Video_Fast_Motion_Activity.this));
                    interstitial.show();
                } else {
                    new FastMotionTask(Video_Fast_Motion_Activity.this, (byte) 0).execute();
                }
        }
    }
}
