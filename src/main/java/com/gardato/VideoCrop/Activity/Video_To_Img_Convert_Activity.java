/*
 * Plays the video named by the starting intent's "key" extra, with play, pause and seek-bar
 * dragging, and captures single frames from it. The capture button either shows a full-screen ad
 * or records the current playback position in snapshotPosition and calls captureSnapshot.
 * captureSnapshot reads the frame through MediaMetadataRetriever, shows it in a full-screen
 * dialog, passes it to MediaPaths.saveBitmap, and schedules DialogDismisser one second later. A
 * shared handler and progressUpdater pair drives periodic updates during playback and after drags.
 * Public static accessors and setSnapshotPosition expose private state to outside code.
 */
package com.gardato.VideoCrop.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

import java.io.IOException;

import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import android.support.v7.app.AppCompatActivity;
import unnamed.DialogDismisser;
import unnamed.InterstitialAd;
import unnamed.ImageAdCallback;
import unnamed.ImageClickListener;
import unnamed.ImageProgressUpdater;
import unnamed.MediaPaths;
import unnamed.PressAnimation;

public class Video_To_Img_Convert_Activity
        extends AppCompatActivity
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * A new instance replaces this on each setUpInterstitialAd call, and onClick shows it only
     * when it reports being loaded.
     */
    public InterstitialAd interstitialAd;

    /**
     * Created with this activity at construction. handler posts and removes this exact instance.
     */
    private Runnable progressUpdater = new ImageProgressUpdater(this);

    private SeekBar seekBar;

    private EditText secondsInput;

    private TextView durationText;
    private String videoPath;
    /**
     * Playback position in milliseconds. captureSnapshot multiplies it by 1000 because the
     * retriever takes microseconds.
     */
    private int snapshotPosition;
    private ImageView playButton;

    private Button muteButton;

    private VideoView videoView;
    private AdView adView;

    /**
     * Bound to the looper of the constructing thread, where progressUpdater runs.
     */
    private final Handler handler = new Handler();

    /**
     * Stores the position and returns it, so a caller can set and use it in one expression.
     */
    public static int
    setSnapshotPosition(Video_To_Img_Convert_Activity activity, int snapshotPosition) {
        activity.snapshotPosition = snapshotPosition;
        return snapshotPosition;
    }

    /**
     * setUpInterstitialAd is private, so outside code reloads the interstitial through here.
     */
    public static void callSetUpInterstitialAd(Video_To_Img_Convert_Activity activity) {
        activity.setUpInterstitialAd();
    }

    public static EditText getSecondsInput(Video_To_Img_Convert_Activity activity) {
        return activity.secondsInput;
    }

    public static VideoView getVideoView(Video_To_Img_Convert_Activity activity) {
        return activity.videoView;
    }

    public static SeekBar getSeekBar(Video_To_Img_Convert_Activity activity) {
        return activity.seekBar;
    }

    public static Handler getHandler(Video_To_Img_Convert_Activity activity) {
        return activity.handler;
    }

    public static TextView getDurationText(Video_To_Img_Convert_Activity activity) {
        return activity.durationText;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fe_image);

        adView = (AdView) findViewById(R.id.adView);
        // The interstitial load is requested whatever the connectivity; only the banner is gated
        // below.
        setUpInterstitialAd();

        // The banner is only loaded when a network connection is available
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A null NetworkInfo means no active network, and connecting counts as connected.
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        if (isConnected) {
            AdRequest request = new AdRequestBuilder().build();
            adView.loadAd(request);
        } else {
            // GONE removes the banner's space when there is no network.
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
        // Needs extras containing "key". Without extras getExtras() returns null and this throws,
        // and a missing key leaves the path null for Uri.parse.
        videoPath = intent.getExtras().getString("key");
        Uri video = Uri.parse(videoPath);
        this.videoView.setVideoURI(video);
        // The seconds field is bound but hidden. This screen takes its frame time from the
        // playback position, not from typed input.
        this.secondsInput.setVisibility(View.GONE);

        final float scale = 0.89f;
        // Capture clicks go to ImageClickListener, with a 0.89 press scale, not to this class's
        // onClick.
        PressAnimation
                .attachTo(muteButton)
                .setScale(scale)
                .setOnClickListener(new ImageClickListener(this));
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
     * Destroys the banner ahead of the activity's own teardown.
     */
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Creates a fresh interstitial for the interstitial_full_screen ad unit and starts loading it
     * immediately.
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
                // CLEAR_TOP removes activities above an existing Main_Activity, and finish closes
                // this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Remove-then-post leaves exactly one pending update, 100 ms after the latest call.
     */
    private void scheduleProgressUpdate() {
        handler.removeCallbacks(progressUpdater);
        handler.postDelayed(progressUpdater, 100L);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        // Nothing is pending during the drag; the update resumes in onStopTrackingTouch.
        handler.removeCallbacks(progressUpdater);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressUpdater);
        // Progress goes straight to seekTo, which takes milliseconds, so the bar must count in
        // that unit. For example, 3000 seeks to 3 s.
        videoView.seekTo(this.seekBar.getProgress());
        scheduleProgressUpdate();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnvideoPlay:
                // Each branch has its own break, so play never falls into the capture case.
                if (!videoView.isPlaying()) {
                    playButton.setImageResource(R.drawable.ic_pause);
                    videoView.start();
                    scheduleProgressUpdate();
                    break;
                } else {
                    videoView.pause();
                    playButton.setImageResource(R.drawable.fe_play);
                    break;
                }
            case R.id.btnMute:
                if (interstitialAd.isLoaded()) {
                    // With an ad ready, the capture is not taken here. ImageAdCallback is attached
                    // before show so it receives that ad's events.
                    interstitialAd.setAdListener(
                            new ImageAdCallback(this)
                    );

                    interstitialAd.show();
                } else {
                    this.secondsInput.getText().toString();
                    // getCurrentPosition is in milliseconds. Paused at 2.5 s it gives 2500, and
                    // captureSnapshot then asks for frame time 2,500,000 µs.
                    this.snapshotPosition = this.videoView.getCurrentPosition();
                    this.captureSnapshot();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Pulls the frame near snapshotPosition, shows it in a full-screen dialog, saves it and
     * dismisses the dialog after one second.
     */
    public final void captureSnapshot() {
        // Opens videoPath a second time through its own retriever, separately from the VideoView's
        // player.
        MediaMetadataRetriever mediaRetriever = new MediaMetadataRetriever();
        mediaRetriever.setDataSource(this.getApplicationContext(), Uri.parse(videoPath));
        // The position is in milliseconds, the retriever expects microseconds
        Bitmap imageBitmap = mediaRetriever.getFrameAtTime( snapshotPosition * 1000L);
        // The retriever is released right after the single frame is taken. A release failure is
        // only printed, and the frame is still used.
        try {
            mediaRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // getFrameAtTime returns null when it cannot produce a frame. Then only the toast appears
        // and nothing is shown or saved.
        if (imageBitmap == null) {
            Toast.makeText(this, "Something may be Wrong...", Toast.LENGTH_LONG).show();
        } else {
            getWindowManager().getDefaultDisplay();
            // Not cancelable, so the back key cannot close it; the DialogDismisser posted below is
            // what receives it after one second.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_fe_snapshot);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            // The dialog fills the screen, and clearing FLAG_DIM_BEHIND leaves the activity behind
            // it undarkened.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            ((ImageView) dialog.findViewById(R.id.imgSnapshot)).setImageBitmap(imageBitmap);
            dialog.show();

            // The same bitmap object shown in the dialog is handed to MediaPaths.saveBitmap, with
            // this activity.
            MediaPaths.saveBitmap(this, imageBitmap);

            Toast.makeText(this, "Captured Snapshot", Toast.LENGTH_LONG).show();

            // new Handler() binds to the calling thread's looper, so captureSnapshot must run on a
            // thread with one, such as the UI thread from onClick. After 1000 ms DialogDismisser
            // runs with this activity and the dialog.
            new Handler().postDelayed(new DialogDismisser(this, dialog), 1000L);
        }
    }
}
