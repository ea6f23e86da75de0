/*
 * Previews a video handed in by path and lets the user pick one of three radio options, then start
 * a CompressTask on it, with a banner ad and an interstitial around the job. onCreate binds the
 * layout, requests both ads, wires the radio group, seek bar and play button, and points the
 * VideoView at the path from the launching intent. The progress updater runs on a Handler: it is
 * posted when playback starts or a seek ends, and removed while the user drags. The action button
 * either shows a ready interstitial with a callback attached or starts the task at once. Static
 * accessors expose the private views, path and handler to code that holds only the activity.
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
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.gardato.VideoCrop.Main_Activity;
import com.gardato.VideoCrop.R;
import com.google.android.gms.ads.AdView;

import unnamed.PressAnimation;
import unnamed.ResizeRadioListener;
import unnamed.ResizeClickListener;
import unnamed.ResizeProgressUpdater;
import unnamed.ResizeStartAdCallback;
import unnamed.CompressTask;
import android.support.v7.app.AppCompatActivity;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.InterstitialAd;

public class Video_Resize_Activity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private AdView adView;
    public InterstitialAd interstitialAd;
    private ImageView mBtnPlay;
    private SeekBar mSeekBar;
    private TextView mTextViewTime;
    private VideoView videoView;
    private String videoPath;
    private Button btnMute;
    /**
     * Built with no Looper argument while the activity is constructed, so it is bound to the main
     * thread and runs posted work where touching views is allowed.
     */
    private final Handler handler = new Handler();
    /**
     * Receives this activity before onCreate has assigned any view, so it must not run until
     * onCreate is done; it is posted only from onClick and onStopTrackingTouch, which come later.
     */
    private Runnable mUpdateTimeTask = new ResizeProgressUpdater(this);
    public int quality = 1;

    public String videoSize;
    private RadioGroup radioGroup;

    /**
     * Lets code outside the class, holding only the activity, request a fresh interstitial through
     * the private loader.
     */
    public static void reloadInterstitial(Video_Resize_Activity activity) {
        activity.loadInterstitial();
    }

    /**
     * These static accessors give read access to private fields; the view and path fields stay
     * null until onCreate assigns them, while the handler exists from construction.
     */
    public static RadioGroup getRadioGroup(Video_Resize_Activity activity) {
        return activity.radioGroup;
    }

    public static VideoView getVideoView(Video_Resize_Activity activity) {
        return activity.videoView;
    }

    public static SeekBar getSeekBar(Video_Resize_Activity activity) {
        return activity.mSeekBar;
    }

    public static Handler getHandler(Video_Resize_Activity activity) {
        return activity.handler;
    }

    public static TextView getTimeTextView(Video_Resize_Activity activity) {
        return activity.mTextViewTime;
    }

    public static String getVideoPath(Video_Resize_Activity activity) {
        return activity.videoPath;
    }

    /**
     * Each call builds a new InterstitialAd and overwrites the field, so any ad loaded earlier is
     * dropped along with its listener.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(Video_Resize_Activity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequestBuilder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fe_compress_video);
        adView = (AdView) findViewById(R.id.adView);
        // The interstitial is requested without checking connectivity; only the banner below
        // depends on it.
        loadInterstitial();
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline;
        // offline, the banner is set GONE so it takes no layout space instead of leaving an empty
        // box.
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
        btnMute = (Button) findViewById(R.id.btnMute);


        radioGroup = (RadioGroup) findViewById(R.id.myRadioGroup);
        // The listener receives this activity; the checked option is not read here at creation.
        radioGroup.setOnCheckedChangeListener(new ResizeRadioListener(this));
        findViewById(R.id.rb320);
        findViewById(R.id.rb640);
        findViewById(R.id.rb720);
        mSeekBar.setOnSeekBarChangeListener(this);
        mBtnPlay.setOnClickListener(this);
        // Precondition: the launching intent carries a string extra under "key"; the string is
        // kept as is in videoPath and parsed into the URI that VideoView plays.
        String path = getIntent().getExtras().getString("key");
        videoPath = path;
        Uri uri = Uri.parse(path);
        videoView.setVideoURI(uri);
        // The action button is wired by PressAnimation (0.89 scale), not through onClick, so the
        // btnMute case below is reached only if something else routes clicks here.
        PressAnimation.attachTo(btnMute).setScale(.89F)
                .setOnClickListener(new ResizeClickListener(this));
    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass call and resumed after it in onResume, so it
        // only runs while the activity is in the foreground.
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

    /**
     * Called before the activity is destroyed.
     **/
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // FLAG_ACTIVITY_CLEAR_TOP brings an existing Main_Activity forward and removes activities
        // above it; finish() closes this screen as well, so Back does not return here.
        if (id == R.id.action_home) {
            Intent intent = new Intent(getApplicationContext(), Main_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void scheduleProgressUpdate() {
        // First tick comes 100 ms later; the updater keeps the seek bar and time text current.
        // The updater reposts itself: a tick still pending is dropped so one loop runs.
        handler.removeCallbacks(mUpdateTimeTask);
        handler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * Left empty so the video moves only when the drag ends, in onStopTrackingTouch, not on every
     * progress step.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the updater so it cannot move the thumb under the user's finger during the drag.
        handler.removeCallbacks(mUpdateTimeTask);


    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(mUpdateTimeTask);
        // VideoView.seekTo takes milliseconds, so the progress value is used as a position in ms;
        // for example progress 15000 seeks to 15 s.
        videoView.seekTo(mSeekBar.getProgress());
        scheduleProgressUpdate();
    }

    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnvideoPlay:
                // Toggles on the current playing state: starting shows the pause icon and restarts
                // the tick loop; pausing shows the play icon and does not remove the pending tick.
                if (!videoView.isPlaying()) {
                    mBtnPlay.setImageResource(R.drawable.ic_pause);
                    videoView.start();
                    scheduleProgressUpdate();
                } else {
                    videoView.pause();
                    mBtnPlay.setImageResource(R.drawable.fe_play);

                }
                break;

            case R.id.btnMute:

                // With an interstitial ready, the ad is shown and the callback set here receives
                // its events; this branch does not start CompressTask itself.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new ResizeStartAdCallback(this));
                    interstitialAd.show();
                } else {

                    // getCheckedRadioButtonId returns -1 when no option is checked.
                    int radioButtonID = radioGroup.getCheckedRadioButtonId();

                    // Without a loaded ad the task starts at once, constructed with this activity
                    // and a byte 0.
                    new CompressTask(this, (byte) 0).execute();

                    break;

                }
        }
    }
}
