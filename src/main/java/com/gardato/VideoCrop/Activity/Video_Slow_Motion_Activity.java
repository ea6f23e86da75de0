/*
 * Plays a video passed in by path and lets the user pick one of five speed options in a radio
 * group, then start a SlowMotionVideoTask, with a banner ad and an interstitial around the job.
 * onCreate binds the layout, requests ads, wires the controls and sets the VideoView source from
 * the launching intent. A progress updater runs on a main-thread Handler; it is posted when
 * playback starts or a seek ends and removed while the user drags. The start button is handled by
 * its own click listener; onClick also holds a path that shows a loaded interstitial or launches
 * the task directly. Static accessors let code holding only the activity read its private views,
 * path and handler.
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
import unnamed.SlowMotionSpeedListener;
import unnamed.SlowMotionClickListener;
import unnamed.SlowMotionProgressUpdater;
import unnamed.SlowMotionAdCallback;
import unnamed.SlowMotionVideoTask;
import android.support.v7.app.AppCompatActivity;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.InterstitialAd;

public class Video_Slow_Motion_Activity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private AdView adView;
    public InterstitialAd interstitialAd;
    private ImageView mBtnPlay;
    private SeekBar mSeekBar;
    private TextView mTextViewTime;
    private VideoView videoView;
    private String videoPath;
    private Button btnMute;
    /**
     * Bound to the main thread's Looper at construction, so posted runnables may touch views.
     */
    private final Handler handler = new Handler();
    /**
     * Gets this activity before onCreate binds any view; it runs only after being posted from
     * onClick or onStopTrackingTouch, both of which follow onCreate.
     */
    private Runnable mUpdateTimeTask = new SlowMotionProgressUpdater(this);
    public int quality = 1;

    public String videoFilter;
    private RadioGroup radioGroup;

    /**
     * Static accessors expose private fields as they are; the view and path fields are null until
     * onCreate has run.
     */
    public static RadioGroup getRadioGroup(Video_Slow_Motion_Activity activity) {
        return activity.radioGroup;
    }

    /**
     * Lets outside code trigger a fresh interstitial request through the private loader.
     */
    public static void reloadInterstitial(Video_Slow_Motion_Activity activity) {
        activity.loadInterstitial();
    }

    public static VideoView getVideoView(Video_Slow_Motion_Activity activity) {
        return activity.videoView;
    }

    public static SeekBar getSeekBar(Video_Slow_Motion_Activity activity) {
        return activity.mSeekBar;
    }

    public static Handler getHandler(Video_Slow_Motion_Activity activity) {
        return activity.handler;
    }

    public static TextView getTimeTextView(Video_Slow_Motion_Activity activity) {
        return activity.mTextViewTime;
    }

    public static String getVideoPath(Video_Slow_Motion_Activity activity) {
        return activity.videoPath;
    }

    /**
     * Overwrites interstitialAd with a new object on each call, so an earlier ad and its listener
     * are dropped.
     */
    private void loadInterstitial() {

        interstitialAd = new InterstitialAd(Video_Slow_Motion_Activity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequestBuilder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fe_slow_motion);
        adView = (AdView) findViewById(R.id.adView);
        // The interstitial request does not depend on connectivity; the banner does.
        loadInterstitial();
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network is treated as offline, and the banner is then hidden with GONE
        // instead of loaded.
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
        // The speed listener is built with this activity; no option is read at creation.
        radioGroup.setOnCheckedChangeListener(new SlowMotionSpeedListener(this));
        findViewById(R.id.rb1x);
        findViewById(R.id.rb2x);
        findViewById(R.id.rb3x);
        findViewById(R.id.rb4x);
        findViewById(R.id.rb5x);

        mSeekBar.setOnSeekBarChangeListener(this);
        mBtnPlay.setOnClickListener(this);
        // Precondition: the launching intent carries a string extra under "key"; it is stored in
        // videoPath and parsed into the URI VideoView plays.
        String path = getIntent().getExtras().getString("key");
        videoPath = path;
        Uri uri = Uri.parse(path);
        videoView.setVideoURI(uri);
        // The start button is wired through PressAnimation (0.89 scale), separate from onClick.
        PressAnimation.attachTo(btnMute).setScale(.89F)
                .setOnClickListener(new SlowMotionClickListener(this));
    }

    @Override
    public void onPause() {
        // The banner is paused ahead of super.onPause and resumed after super.onResume, so it only
        // runs in the foreground.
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
        // The banner is destroyed before super.onDestroy finishes the teardown.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Returns to an existing Main_Activity with everything above it cleared, then finishes
        // this screen so Back skips it.
        if (id == R.id.action_home) {
            Intent intent = new Intent(getApplicationContext(), Main_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Dropping any pending tick before posting keeps a single loop: one tick due 100 ms after the
     * latest call.
     */
    private void scheduleProgressUpdate() {
        handler.removeCallbacks(mUpdateTimeTask);
        handler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * Intentionally empty; the video seeks only when the drag is released.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Halts the updater so it does not fight the user's drag.
        handler.removeCallbacks(mUpdateTimeTask);


    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(mUpdateTimeTask);
        // Progress is passed to seekTo as milliseconds; progress 5000 lands at the 5 s mark.
        videoView.seekTo(mSeekBar.getProgress());
        scheduleProgressUpdate();
    }

    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnvideoPlay:
                // Flips playback; the start side also restarts the progress loop, the pause side
                // leaves any pending tick in place.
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

                // Read before the ad check, so it is taken whichever branch runs; -1 means no
                // speed option is checked.
                int radioButtonID = radioGroup.getCheckedRadioButtonId();


                // A ready interstitial is shown with the callback attached, and this branch does
                // not start the task.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new SlowMotionAdCallback(this));
                    interstitialAd.show();
                } else {
                    // No ad ready: the task starts right away, given this activity and a byte 0.
                    new SlowMotionVideoTask(this, (byte) 0).execute();
                    break;
                }
        }
    }
}
