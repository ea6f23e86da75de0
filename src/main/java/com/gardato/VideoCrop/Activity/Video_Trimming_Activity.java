/*
 * Plays the video named by the starting intent's "key" extra over a TrimVideoImgview range bar,
 * and turns a start and end time into a TrimSaveTask run. Playback always begins at the bar's
 * selected minimum, and pausing writes the paused position into the start text as mm:ss. The
 * convert button shows an interstitial if one is loaded and otherwise calls startConversion.
 * startConversion parses the start and end texts into whole seconds, stores them in startSeconds
 * and endSeconds, and starts TrimSaveTask. progressUpdater is posted on the range bar view rather
 * than on a Handler, and public static accessors expose the private state, startConversion and the
 * interstitial setup to outside code.
 */
package com.gardato.VideoCrop.Activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.gardato.VideoCrop.Main_Activity;
import com.gardato.VideoCrop.R;
import com.gardato.VideoCrop.view.TrimVideoImgview;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import android.support.v7.app.AppCompatActivity;
import unnamed.InterstitialAd;
import unnamed.PressAnimation;
import unnamed.TrimButtonClickListener;
import unnamed.TrimPreparedListener;
import unnamed.TrimProgressUpdater;
import unnamed.TrimSaveTask;
import unnamed.TrimStartAdCallback;

public class Video_Trimming_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Replaced by each setUpInterstitialAd call, and checked for a loaded ad before it is shown.
     */
    public InterstitialAd interstitialAd;
    /**
     * Posted on the range bar view with a one-second delay. getProgressUpdater returns this same
     * instance, so outside code can post or remove it.
     */
    private Runnable progressUpdater;
    private TrimVideoImgview seekBar;
    private TextView minDurationText;
    private TextView maxDurationText;
    /**
     * Range bounds in whole seconds, written only by startConversion and read through
     * getStartSeconds and getEndSeconds.
     */
    private long startSeconds;
    private long endSeconds;
    private Button muteButton;
    private ImageView playButton;
    private AdView adView;
    private String videoPath;
    private VideoView videoView;

    public Video_Trimming_Activity() {
        final Handler handler = new Handler();
        // Created here, before onCreate, so the runnable exists before any view is bound.
        this.progressUpdater = new TrimProgressUpdater(this);
    }

    public static void callSetUpInterstitialAd(Video_Trimming_Activity activity) {
        activity.setUpInterstitialAd();
    }

    /**
     * Lets outside code run the private startConversion, which reads both duration texts and
     * starts TrimSaveTask.
     */
    public static void callStartConversion(Video_Trimming_Activity activity) {
        activity.startConversion();
    }

    public static VideoView getVideoView(Video_Trimming_Activity activity) {
        return activity.videoView;
    }

    public static Runnable getProgressUpdater(Video_Trimming_Activity activity) {
        return activity.progressUpdater;
    }

    public static TrimVideoImgview getSeekBar(Video_Trimming_Activity activity) {
        return activity.seekBar;
    }

    public static TextView getMinDurationText(Video_Trimming_Activity activity) {
        return activity.minDurationText;
    }

    public static TextView getMaxDurationText(Video_Trimming_Activity activity) {
        return activity.maxDurationText;
    }

    public static String getVideoPath(Video_Trimming_Activity activity) {
        return activity.videoPath;
    }

    public static long getStartSeconds(Video_Trimming_Activity activity) {
        return activity.startSeconds;
    }

    public static long getEndSeconds(Video_Trimming_Activity activity) {
        return activity.endSeconds;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fe_trim_video);

        adView = (AdView) findViewById(R.id.adView);

        // The interstitial load is requested whatever the connectivity; only the banner below is
        // gated.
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
            // GONE takes the banner out of the layout when offline.
            adView.setVisibility(View.GONE);
        }

        this.videoView = (VideoView) this.findViewById(R.id.vvVideoView);
        this.playButton = (ImageView) this.findViewById(R.id.btnvideoPlay);
        this.seekBar = (TrimVideoImgview) this.findViewById(R.id.seek_bar);
        this.findViewById(R.id.txtDuration);
        this.minDurationText = (TextView) findViewById(R.id.tvminduration);
        this.maxDurationText = (TextView) findViewById(R.id.tvmaxduration);

        this.muteButton = (Button) this.findViewById(R.id.btnMute);
        this.playButton.setOnClickListener(this);

        Intent intent = getIntent();
        // The intent needs extras containing "key". Without extras getExtras() returns null and
        // this throws, and a missing key gives Uri.parse null.
        videoPath = intent.getExtras().getString("key");

        Uri uri = Uri.parse(videoPath);
        this.videoView.setVideoURI(uri);

        // TrimPreparedListener is registered before setVideoPath reopens the same path, so it is
        // in place when that video finishes preparing.
        this.videoView.setOnPreparedListener(new TrimPreparedListener(this));
        this.videoView.setVideoPath(this.videoPath);

        final float scale = 0.89f;
        // Convert clicks go to TrimButtonClickListener, with a 0.89 press scale, not to onClick.
        PressAnimation
                .attachTo(muteButton)
                .setScale(scale)
                .setOnClickListener(new TrimButtonClickListener(this));
    }

    /**
     * Each call discards the previous interstitial and starts loading a new one for the
     * interstitial_full_screen ad unit.
     */
    private void setUpInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        AdRequest adrequest = new AdRequestBuilder().build();
        interstitialAd.loadAd(adrequest);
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

    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_home:
                Intent intent = new Intent(getApplicationContext(), Main_Activity.class);
                // CLEAR_TOP removes activities above an existing Main_Activity, and finish then
                // closes this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Converts milliseconds to mm:ss with minutes padded to at least two digits and seconds to
     * exactly two; fractions of a second are truncated. For example, 125000 gives minutes 2 and
     * seconds (125000 - 120000) / 1000 = 5, so "02:05". Minutes do not wrap at 60, so 6,000,000 ms
     * gives "100:00".
     */
    public static String formatTime(final int time, final boolean isMinFirst) {
        final int minutes = time / 60000;
        final int seconds = (time - minutes * 60 * 1000) / 1000;
        final StringBuilder timeBuilder = new StringBuilder();
        if (minutes < 10) {
            timeBuilder.append("0");
        }
        timeBuilder.append(minutes).append(":");
        if (seconds < 10) {
            timeBuilder.append("0");
        }
        timeBuilder.append(seconds);
        return timeBuilder.toString();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnvideoPlay:
                if (!this.videoView.isPlaying()) {
                    this.playButton.setImageResource(R.drawable.ic_pause);
                    this.videoView.start();
                    // Each press of play restarts from the range start rather than from the paused
                    // spot. selectedMinValue goes straight to seekTo, so it is in milliseconds.
                    this.videoView.seekTo(this.seekBar.selectedMinValue);
                    // The updater reposts itself; the pending tick goes first so only one loop runs.
                    this.seekBar.removeCallbacks(progressUpdater);
                    // View.postDelayed runs the updater on the UI thread one second later.
                    this.seekBar.postDelayed(progressUpdater, 1000L);
                    this.seekBar.setTracking(false);
                    final TrimVideoImgview seekBar = this.seekBar;
                    final int rangeStart = this.seekBar.selectedMinValue;
                    // The bar's fields are set directly, and invalidate redraws it with the
                    // playback marker at the position valueToPos gives for the range start.
                    seekBar.videoPlaying = true;
                    seekBar.playbackMarker = seekBar.valueToPos(rangeStart);
                    seekBar.invalidate();
                } else {
                    this.videoView.pause();
                    // On pause, the start text is set to the position as mm:ss, the form that
                    // startConversion parses.
                    this.minDurationText.setText(formatTime(this.videoView.getCurrentPosition(), true));
                    this.playButton.setImageResource(R.drawable.fe_play);
                    // The updater is rescheduled on pause too, with the same one-second delay.
                    this.seekBar.removeCallbacks(progressUpdater);
                    this.seekBar.postDelayed(progressUpdater, 1000L);
                    this.seekBar.setTracking(false);
                    final TrimVideoImgview seekBar = this.seekBar;
                    // Clearing videoPlaying and invalidating lets the bar redraw in its paused
                    // state.
                    seekBar.videoPlaying = false;
                    seekBar.invalidate();
                }
                break;
            case R.id.btnMute:
                if (interstitialAd.isLoaded()) {
                    // With an ad ready, startConversion is not called here. TrimStartAdCallback is
                    // attached before show so it gets that ad's events.
                    interstitialAd.setAdListener(
                            new TrimStartAdCallback(this)
                    );

                    interstitialAd.show();
                } else {
                    // With no ad ready, the range is parsed and the save task starts immediately.
                    this.startConversion();
                }
                break;
        }
    }

    private void startConversion() {
        // Both bounds come from the on-screen texts, including a start written there when the
        // video was paused.
        final String startString = this.minDurationText.getText().toString();
        final String endString = this.maxDurationText.getText().toString();
        // SimpleDateFormat is lenient by default, so an out-of-range minute such as "75:00" rolls
        // over to 4500 s instead of failing.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        // Parsing in UTC makes getTime hold only the parsed minutes and seconds, with no
        // local-zone offset. For example, "02:05" gives 125000 ms and so 125 s.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The catch returns, so both dates are assigned whenever the code after the try runs.
        Date startDate = null;
        Date endDate;
        try {
            startDate = simpleDateFormat.parse(startString);
            endDate = simpleDateFormat.parse(endString);
        } catch (ParseException e) {
            e.printStackTrace();
            // Without a range there is nothing to trim: say so and start no task.
            Toast.makeText(this, "Something may be Wrong...", Toast.LENGTH_LONG).show();
            return;
        }
        this.startSeconds = startDate.getTime() / 1000L;
        this.endSeconds = endDate.getTime() / 1000L;
        Log.e("start::" + this.startSeconds, "end::" + this.endSeconds);
        // No comparison of start and end is made before TrimSaveTask starts with this activity and
        // a zero byte.
        new TrimSaveTask(this, (byte) 0).execute(new Void[0]);
    }
}
