/*
 * Plays a video passed in by path and lets the user choose one of three rotation options in a
 * radio group, then start a RotateVideoTask, with a banner ad and an interstitial around it.
 * onCreate sets up the layout and ads, wires the controls and loads the video from the launching
 * intent. Seek bar and time text are refreshed by an updater posted on the main-thread Handler,
 * started on play or after a seek and removed during a drag. The rotate button goes through a
 * separate click listener, while onClick holds a path that shows a loaded interstitial or runs the
 * task directly. Static accessors hand the private views, path and handler to code that holds only
 * the activity.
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
import unnamed.RotationRadioListener;
import unnamed.RotationClickListener;
import unnamed.RotationProgressUpdater;
import unnamed.RotateAdCallback;
import unnamed.RotateVideoTask;
import android.support.v7.app.AppCompatActivity;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.InterstitialAd;

public class Video_Rotation_Activity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private AdView adView;
    public InterstitialAd interstitialAd;
    private ImageView mBtnPlay;
    private SeekBar mSeekBar;
    private TextView mTextViewTime;
    private VideoView videoView;
    private String videoPath;
    private Button btnRotate;
    /**
     * Created during construction on the main thread, so runnables posted to it may update views.
     */
    private final Handler handler = new Handler();
    /**
     * Holds this activity from construction, before any view is bound, so it is only safe to post
     * after onCreate; the shown code posts it from onClick and onStopTrackingTouch.
     */
    private Runnable mUpdateTimeTask = new RotationProgressUpdater(this);
    public int quality = 1;

    public String videoFilter;
    private RadioGroup radioGroup;

    /**
     * Gives code outside the class a way to replace interstitialAd with a newly requested one.
     */
    public static void reloadInterstitial(Video_Rotation_Activity activity) {
        activity.loadInterstitial();
    }

    /**
     * Accessors return the private fields as they are now; views and path read null before
     * onCreate runs.
     */
    public static RadioGroup getRadioGroup(Video_Rotation_Activity activity) {
        return activity.radioGroup;
    }

    public static VideoView getVideoView(Video_Rotation_Activity activity) {
        return activity.videoView;
    }

    public static SeekBar getSeekBar(Video_Rotation_Activity activity) {
        return activity.mSeekBar;
    }

    public static Handler getHandler(Video_Rotation_Activity activity) {
        return activity.handler;
    }

    public static TextView getTimeTextView(Video_Rotation_Activity activity) {
        return activity.mTextViewTime;
    }

    public static String getVideoPath(Video_Rotation_Activity activity) {
        return activity.videoPath;
    }

    /**
     * A new ad object replaces the field on every call, discarding any earlier one and the
     * listener set on it.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(Video_Rotation_Activity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequestBuilder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fe_rotate_video);
        adView = (AdView) findViewById(R.id.adView);
        // Requested regardless of network state; only the banner is gated on connectivity.
        loadInterstitial();
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network counts as offline, and the banner is then hidden with GONE rather
        // than loaded.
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
        // The rotate button is looked up by the btnMute id, which is why onClick matches
        // R.id.btnMute for it.
        btnRotate = (Button) findViewById(R.id.btnMute);


        radioGroup = (RadioGroup) findViewById(R.id.myRadioGroup);
        // Selection changes are handed to the listener built with this activity; nothing is read
        // from the group at creation.
        radioGroup.setOnCheckedChangeListener(new RotationRadioListener(this));
        findViewById(R.id.rb90);
        findViewById(R.id.rb180);
        findViewById(R.id.rb270);
        mSeekBar.setOnSeekBarChangeListener(this);
        mBtnPlay.setOnClickListener(this);
        // Precondition: the launching intent must carry a string extra under "key"; that string
        // becomes both videoPath and the URI given to VideoView.
        String path = getIntent().getExtras().getString("key");
        videoPath = path;
        Uri uri = Uri.parse(path);
        videoView.setVideoURI(uri);
        // Clicks on the rotate button go through PressAnimation (0.89 scale) rather than through
        // onClick.
        PressAnimation.attachTo(btnRotate).setScale(.89F)
                .setOnClickListener(new RotationClickListener(this));
    }

    @Override
    public void onPause() {
        // Banner pause comes before super.onPause and resume after super.onResume, keeping it
        // active only in the foreground.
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
        // The banner is destroyed before the superclass tears the activity down.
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
        // Clearing the top returns to an existing Main_Activity and drops screens above it;
        // finishing this one keeps it off the back stack.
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
     * Removing first keeps at most one tick pending: two quick play presses still leave a single
     * tick due 100 ms after the last.
     */
    private void scheduleProgressUpdate() {
        handler.removeCallbacks(mUpdateTimeTask);
        handler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * No live seeking: the position is applied only when the drag ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Pauses the progress loop so the thumb stays where the user drags it.
        handler.removeCallbacks(mUpdateTimeTask);


    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(mUpdateTimeTask);
        // seekTo expects milliseconds, so a thumb released at progress 90000 jumps to 1:30.
        videoView.seekTo(mSeekBar.getProgress());
        scheduleProgressUpdate();
    }

    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnvideoPlay:
                // Each press flips between playing and paused; only the start side reschedules the
                // progress loop.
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



                // If an interstitial is loaded, it is shown with the callback attached and the
                // task is not started in this branch.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new RotateAdCallback(this));
                    interstitialAd.show();
                } else {

                    // -1 when no rotation option is checked.
                    int radioButtonID = radioGroup.getCheckedRadioButtonId();


                    // With no ad ready, the task is started directly, given this activity and a
                    // byte 0.
                    new RotateVideoTask(this, (byte) 0).execute();

                    break;
                }
        }
    }
}
