/*
 * Plays the video named by the starting intent's "key" extra. The user can play it, pause it and
 * drag the seek bar through it, and a second button either shows a full-screen ad or starts
 * ToGifTask. onCreate binds the views, loads the banner and interstitial, and sets the video. Play
 * taps and seek-bar drags come to this class, while the other button's clicks go to a
 * ToGifClickListener through PressAnimation. One handler and one progressUpdater runnable drive
 * periodic updates: scheduleProgressUpdate posts the runnable and drag tracking cancels it. Public
 * static accessors give outside code the private views, handler and path, and a way to rebuild the
 * interstitial.
 */
package com.gardato.VideoCrop.Activity;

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
import unnamed.PressAnimation;
import unnamed.ToGifAdCallback;
import unnamed.ToGifClickListener;
import unnamed.ToGifProgressUpdater;
import unnamed.ToGifTask;

public class Video_To_Gif_Convert_Activity
        extends AppCompatActivity
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Replaced by a new instance on every setUpInterstitialAd call, and onClick checks whether it
     * is loaded before showing it.
     */
    public InterstitialAd interstitialAd;

    private VideoView videoView;

    private SeekBar seekBar;

    /**
     * Built with this activity when the field is initialized, before onCreate runs. This same
     * instance is the one posted and removed on handler, which is what lets removeCallbacks find
     * it.
     */
    private Runnable progressUpdater = new ToGifProgressUpdater(this);

    private Button muteButton;

    private TextView durationText;

    private ImageView playButton;

    /**
     * Created with the activity, so it is bound to the looper of the thread that constructs the
     * activity.
     */
    private final Handler handler = new Handler();

    private String videoPath;

    private AdView adView;

    /**
     * setUpInterstitialAd is private, so this is the only way for outside code to request a fresh
     * interstitial.
     */
    public static void
    callSetUpInterstitialAd(Video_To_Gif_Convert_Activity activity) {
        activity.setUpInterstitialAd();
    }

    public static VideoView getVideoView(Video_To_Gif_Convert_Activity activity) {
        return activity.videoView;
    }

    public static SeekBar getSeekBar(Video_To_Gif_Convert_Activity activity) {
        return activity.seekBar;
    }

    public static Handler getHandler(Video_To_Gif_Convert_Activity activity) {
        return activity.handler;
    }

    public static TextView getDurationText(Video_To_Gif_Convert_Activity activity) {
        return activity.durationText;
    }

    public static String getVideoPath(Video_To_Gif_Convert_Activity activity) {
        return activity.videoPath;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fe_gif);

        adView = (AdView) findViewById(R.id.adView);

        // The interstitial is requested on every launch whatever the connectivity; only the banner
        // depends on the check below.
        setUpInterstitialAd();

        // The banner is only loaded when a network connection is available
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, and a network that is still
        // connecting counts as connected.
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        if (isConnected) {
            AdRequest request = new AdRequestBuilder().build();
            adView.loadAd(request);
        } else {
            // GONE removes the banner's space from the layout, so nothing blank is left when
            // offline.
            adView.setVisibility(View.GONE);
        }

        this.videoView = (VideoView) findViewById(R.id.vvVideoView);
        this.playButton = (ImageView) findViewById(R.id.btnvideoPlay);
        this.seekBar = (SeekBar) findViewById(R.id.seekVideo);
        this.durationText = (TextView) findViewById(R.id.txtDuration);
        this.muteButton = (Button) findViewById(R.id.btnMute);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.playButton.setOnClickListener(this);

        Intent intent = getIntent();
        // The starting intent must carry extras with a "key" string. Without extras getExtras()
        // returns null and this line throws, and a missing key leaves videoPath null for
        // Uri.parse.
        videoPath = intent.getExtras().getString("key");
        Uri video = Uri.parse(videoPath);
        this.videoView.setVideoURI(video);

        final float scale = 0.89f;
        // The button's clicks go to ToGifClickListener with a press scale of 0.89, not to this
        // activity's onClick.
        PressAnimation
                .attachTo(muteButton)
                .setScale(scale)
                .setOnClickListener(new ToGifClickListener(this));
    }

    /**
     * The banner is paused before the superclass pause, and onResume resumes it only after the
     * superclass resume.
     */
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The banner is destroyed before the activity's own teardown.
     */
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each call makes a new instance whose ad unit comes from the interstitial_full_screen string
     * resource, and starts its load at once.
     */
    private void setUpInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        AdRequest adrequest = new AdRequestBuilder().build();
        interstitialAd.loadAd(adrequest);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_home:
                Intent intent = new Intent(getApplicationContext(), Main_Activity.class);
                // CLEAR_TOP removes any activities above an existing Main_Activity in the task,
                // and finish then closes this screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Removing before posting keeps at most one pending progressUpdater on handler. Repeated calls
     * restart the 100 ms delay instead of starting a second loop.
     */
    private void scheduleProgressUpdate() {
        handler.removeCallbacks(progressUpdater);
        handler.postDelayed(progressUpdater, 100L);
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * No update is pending while the user drags; onStopTrackingTouch schedules the next one.
     */
    public void onStartTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressUpdater);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressUpdater);
        // Progress is passed unchanged to seekTo, which takes milliseconds, so the seek bar must
        // count milliseconds. For example, progress 4500 seeks to 4.5 s.
        videoView.seekTo(this.seekBar.getProgress());
        // Updates resume after every drag, even while the video is paused.
        scheduleProgressUpdate();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnvideoPlay:
                // Each branch breaks on its own, so the play case never falls through into
                // btnMute.
                if (!videoView.isPlaying()) {
                    playButton.setImageResource(R.drawable.ic_pause);
                    videoView.start();
                    scheduleProgressUpdate();
                    break;
                } else {
                    // Pausing does not cancel a pending progress update.
                    videoView.pause();
                    playButton.setImageResource(R.drawable.fe_play);
                    break;
                }
            case R.id.btnMute:
                if (interstitialAd.isLoaded()) {
                    // With an ad ready, nothing is started here. ToGifAdCallback is attached
                    // before show so that it receives that ad's events.
                    interstitialAd.setAdListener(
                            new ToGifAdCallback(this)
                    );

                    interstitialAd.show();
                } else {
                    // With no ad ready, ToGifTask starts at once, given this activity and a zero
                    // byte and no execute parameters.
                    new ToGifTask(this, (byte) 0).execute(new Void[0]);
                }
                break;
            default:
                break;
        }
    }
}
