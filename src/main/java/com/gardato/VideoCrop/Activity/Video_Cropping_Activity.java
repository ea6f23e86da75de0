package com.gardato.VideoCrop.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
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
import com.gardato.VideoCrop.img_cropper.CropImgView;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import android.support.v7.app.AppCompatActivity;
import unnamed.CropClickListener;
import unnamed.CropProgressUpdater;
import unnamed.CropStartCallback;
import unnamed.CropVideoTask;
import unnamed.InterstitialAd;
import unnamed.PressAnimation;

/**
 * Activity for performing cropping on video
 */
public class Video_Cropping_Activity extends AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
    private VideoView videoView;
    private CropImgView cropView;
    private Button muteButton;
    private ImageView playButton;
    private SeekBar seekBar;
    public InterstitialAd interstitial;
    private TextView durationText;
    private String videoPath;
    private AdView adView;
    private final Handler handler = new Handler();
    private Runnable progressRunnable = new CropProgressUpdater(this);

    /**
     * Static accessors expose private fields to helper classes such as the progress updater, crop
     * listener and crop task.
     */
    public static CropImgView getCropView(Video_Cropping_Activity activity) {
        return activity.cropView;
    }

    public static VideoView getVideoView(Video_Cropping_Activity activity) {
        return activity.videoView;
    }

    public static SeekBar getSeekBar(Video_Cropping_Activity activity) {
        return activity.seekBar;
    }

    public static Handler getHandler(Video_Cropping_Activity activity) {
        return activity.handler;
    }

    public static TextView getDurationText(Video_Cropping_Activity activity) {
        return activity.durationText;
    }

    /**
     * Creates a new interstitial and requests an ad, so one can be shown again after the previous
     * one.
     */
    public static void reloadInterstitialAd(Video_Cropping_Activity activity) {
        activity.loadInterstitialAd();
    }

    public static String getVideoPath(Video_Cropping_Activity activity) {
        return activity.videoPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fe_crop_video);

        //load ads
        adView = (AdView) findViewById(R.id.adView);

        // The interstitial is requested whatever the network state; only the banner depends on
        // connectivity.
        loadInterstitialAd();

        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        if (isConnected) {
            AdRequest adRequest = new AdRequestBuilder().build();
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }

        //initialize views
        videoView = (VideoView) findViewById(R.id.vvVideoView);
        playButton = (ImageView) findViewById(R.id.btnvideoPlay);
        seekBar = (SeekBar) findViewById(R.id.seekVideo);
        durationText = (TextView) findViewById(R.id.txtDuration);
        muteButton = (Button) findViewById(R.id.btnMute);
        cropView = (CropImgView) findViewById(R.id.ivSet);

        //set video path
        videoPath = getIntent().getExtras().getString("key");

        //get video frame
        Bitmap frame = null;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(getApplicationContext(), Uri.parse(videoPath));
        // Takes the frame at 1000 microseconds, that is 1 ms into the video. getFrameAtTime gives
        // null when no frame can be decoded; the video's own width and height then stand in.
        frame = mediaMetadataRetriever.getFrameAtTime(1000);
        int frameWidth = frame != null ? frame.getWidth() : Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int frameHeight = frame != null ? frame.getHeight() : Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        try {
            mediaMetadataRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //crop view must be of size of video frame
        Bitmap dest = BitmapFactory.decodeResource(getResources(), R.drawable.fe_transparent);
        // The transparent bitmap is scaled to the frame's pixel size, for example 1280x720, so
        // crop rectangle coordinates line up with video pixels.
        dest = Bitmap.createScaledBitmap(dest, frameWidth, frameHeight, true);
        cropView.setImageBitmap(dest);

        //seek bar listeners
        seekBar.setOnSeekBarChangeListener(this);

        //perform cropping when mute button is pressed
        PressAnimation.attachTo(muteButton)
                .setScale(0.89f)
                .setOnClickListener(new CropClickListener(this));

        //play video
        playButton.setOnClickListener(this);

        // Parsed a second time from the same path that was already given to the retriever.
        Uri video = Uri.parse(videoPath);

        //set video to display in video view
        videoView.setVideoURI(video);
    }

    @Override
    public void onPause() {
        // The banner pauses before the activity pauses and resumes after it resumes.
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

    //populate action bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    //handle actions of action bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // Returns to the existing main screen and finishes this one, so Back does not come back to
        // the editor.
        if (id == R.id.action_home) {

            Intent intent = new Intent(this.getApplicationContext(), Main_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //schedule video progress update
    private void scheduleProgressUpdate() {
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, 100);
    }

    //called when progress bar position changes
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    //called when user touches progress bar
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops thumb updates during a drag, so the updater cannot overwrite the user's position.
        handler.removeCallbacks(progressRunnable);
    }

    //called when user releases seek bar
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressRunnable);
        // Progress is taken as milliseconds for seekTo, so the seek bar max must match the video
        // duration in the same units.
        videoView.seekTo(this.seekBar.getProgress());
        scheduleProgressUpdate();
    }

    //called when any view is clicked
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
                //must show ad and perform cropping when button is pressed
                if (interstitial.isLoaded()) {
                    interstitial.setAdListener(new CropStartCallback(Video_Cropping_Activity.this));
                    interstitial.show();
                } else {
                    // prepareCrop must run before the task starts, so the task works on the
                    // current selection.
                    cropView.prepareCrop();
                    new CropVideoTask(Video_Cropping_Activity.this, (byte) 0).execute();
                }
        }
    }

}
