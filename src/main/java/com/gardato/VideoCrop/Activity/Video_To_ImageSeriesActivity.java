/*
 * Plays the video named by the starting intent's "key" extra, with play, pause and seek-bar
 * dragging, plus a field for a number of seconds. A second button either shows a full-screen ad
 * or, after checking that the seconds field is not empty, starts ImageSeriesTask. onCreate binds
 * the views, loads the banner and interstitial, and sets the video. Play taps and seek-bar drags
 * come to onClick and the tracking callbacks, while the second button's clicks go to
 * ImageSeriesClickListener. A single handler and progressUpdater pair drives periodic updates.
 * Public static accessors let outside code read and set the private state, including seconds.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.gardato.VideoCrop.Main_Activity;
import com.gardato.VideoCrop.R;
import com.google.android.gms.ads.AdView;

import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import android.support.v7.app.AppCompatActivity;
import unnamed.InterstitialAd;
import unnamed.ImageSeriesAdCallback;
import unnamed.ImageSeriesClickListener;
import unnamed.ImageSeriesProgressUpdater;
import unnamed.ImageSeriesTask;
import unnamed.PressAnimation;

public class Video_To_ImageSeriesActivity
        extends AppCompatActivity
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Replaced on each setUpInterstitialAd call, and its loaded state decides which branch of the
     * btnMute case runs.
     */
    public InterstitialAd interstitialAd;

    /**
     * Created with this activity at construction. This one instance is what handler posts and
     * removes, so removeCallbacks matches it.
     */
    private Runnable progressUpdater = new ImageSeriesProgressUpdater(this);

    private SeekBar seekBar;

    private EditText secondsInput;

    private TextView durationText;
    private String videoPath;
    /**
     * Raw text from secondsInput as last read in onClick or stored through setSeconds. It is never
     * parsed here and may be empty.
     */
    private String seconds;
    private ImageView playButton;

    private Button muteButton;
    private AdView adView;

    /**
     * Bound to the looper of the thread that constructs the activity, which is where
     * progressUpdater runs.
     */
    private final Handler handler = new Handler();

    private VideoView videoView;

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static String
    setSeconds(Video_To_ImageSeriesActivity activity, String seconds) {
        activity.seconds = seconds;
        return seconds;
    }

    /**
     * Gives outside code access to the private setUpInterstitialAd, for example to load a fresh
     * ad.
     */
    public static void callSetUpInterstitialAd(Video_To_ImageSeriesActivity activity) {
        activity.setUpInterstitialAd();
    }

    public static EditText getSecondsInput(Video_To_ImageSeriesActivity activity) {
        return activity.secondsInput;
    }

    public static VideoView getVideoView(Video_To_ImageSeriesActivity activity) {
        return activity.videoView;
    }

    public static SeekBar getSeekBar(Video_To_ImageSeriesActivity activity) {
        return activity.seekBar;
    }

    public static Handler getHandler(Video_To_ImageSeriesActivity activity) {
        return activity.handler;
    }

    public static TextView getDurationText(Video_To_ImageSeriesActivity activity) {
        return activity.durationText;
    }

    public static String getVideoPath(Video_To_ImageSeriesActivity activity) {
        return activity.videoPath;
    }

    public static String getSeconds(Video_To_ImageSeriesActivity activity) {
        return activity.seconds;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fe_image_series);

        adView = (AdView) findViewById(R.id.adView);
        // The interstitial load is requested whatever the connectivity; only the banner waits on
        // the check below.
        setUpInterstitialAd();

        // The banner is only loaded when a network connection is available
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A null NetworkInfo means no active network, and a network that is still connecting is
        // treated as connected.
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        if (isConnected) {
            AdRequest request = new AdRequestBuilder().build();
            adView.loadAd(request);
        } else {
            // GONE also frees the banner's layout space when offline.
            adView.setVisibility(View.GONE);
        }

        this.videoView = (VideoView) findViewById(R.id.vvVideoView);
        this.playButton = (ImageView) findViewById(R.id.btnvideoPlay);
        this.seekBar = (SeekBar) findViewById(R.id.seekVideo);
        this.durationText = (TextView) findViewById(R.id.txtDuration);
        this.muteButton = (Button) findViewById(R.id.btnMute);
        this.secondsInput = (EditText) findViewById(R.id.edtSecond);

        this.seekBar.setOnSeekBarChangeListener(this);
        this.playButton.setOnClickListener(this);

        Intent intent = getIntent();
        // The intent must have extras containing "key". Otherwise getExtras() is null and this
        // throws, or Uri.parse receives null.
        videoPath = intent.getExtras().getString("key");
        Uri video = Uri.parse(videoPath);
        this.videoView.setVideoURI(video);

        final float scale = 0.89f;
        // This button's clicks reach ImageSeriesClickListener, pressed down to 0.89 scale, rather
        // than this class's onClick.
        PressAnimation
                .attachTo(muteButton)
                .setScale(scale)
                .setOnClickListener(new ImageSeriesClickListener(this));
    }

    /**
     * The banner pauses before the superclass pause and, in onResume, resumes after the superclass
     * resume.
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
     * The banner is destroyed before the superclass teardown.
     */
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each call discards the previous instance and starts loading a new one for the ad unit in
     * interstitial_full_screen.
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
                // CLEAR_TOP drops activities above an existing Main_Activity, and finish closes
                // this one too.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Removing first means a burst of calls leaves one pending update, 100 ms after the last call.
     */
    private void scheduleProgressUpdate() {
        handler.removeCallbacks(progressUpdater);
        handler.postDelayed(progressUpdater, 100L);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        // Cancels the pending update for the length of the drag.
        handler.removeCallbacks(progressUpdater);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressUpdater);
        // The progress value goes straight to seekTo in milliseconds; for example, 12000 seeks to
        // 12 s. The bar's range must use that unit.
        videoView.seekTo(this.seekBar.getProgress());
        // Updates restart after each drag, whether or not the video is playing.
        scheduleProgressUpdate();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnvideoPlay:
                // Both branches end in their own break, so no path reaches the btnMute case.
                if (!videoView.isPlaying()) {
                    playButton.setImageResource(R.drawable.ic_pause);
                    videoView.start();
                    scheduleProgressUpdate();
                    break;
                } else {
                    // Pausing leaves any pending progress update in place.
                    videoView.pause();
                    playButton.setImageResource(R.drawable.fe_play);
                    break;
                }
            case R.id.btnMute:
                if (interstitialAd.isLoaded()) {
                    // When an ad is ready, only the ad is shown, with ImageSeriesAdCallback
                    // attached before show so it gets that ad's events.
                    interstitialAd.setAdListener(
                            new ImageSeriesAdCallback(this)
                    );

                    interstitialAd.show();
                } else {
                    // seconds is stored before the emptiness test, so it holds the empty string
                    // even when no task starts.
                    this.seconds = this.secondsInput.getText().toString();
                    // Only emptiness is tested. Any non-empty text, numeric or not, starts the
                    // task.
                    if (this.secondsInput.getText().length() == 0) {
                        Toast.makeText(this.getApplicationContext(), "Enter second..",
                                Toast.LENGTH_LONG).show();
                    } else {
                        // Started with this activity and a zero byte, and with no execute
                        // parameters.
                        new ImageSeriesTask(this, (byte) 0).execute(new Void[0]);
                    }
                }
                break;
            default:
                break;
        }
    }
}
