/*
 * Plays one finished video with a custom play/pause overlay, a seek bar, and labels for the
 * elapsed and total time. The path arrives in the intent under EXTRA_TEXT. Clicks toggle playback,
 * and the video view reports each change back through onVideoPlay and onVideoPause. Those methods
 * fade the overlay icon and start or cancel a progress update posted on mHandler after 100 ms.
 * Dragging the seek bar suspends those updates, then turns the bar's percentage into a millisecond
 * position and seeks there. Static accessors expose the shared state to separate listener and
 * runnable classes.
 */
package midea.woop.halloween.video.maker.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

import midea.woop.halloween.video.maker.R;
import midea.woop.halloween.video.maker.view.MyVideoView;

import videomaker.view.ActivityUtils;
import videomaker.view.PauseAnimationListener;
import videomaker.view.PlayAdListener;
import videomaker.view.PlayAnimationListener;
import videomaker.view.PlaybackProgressRunnable;
import videomaker.view.ToolbarUtils;
import videomaker.view.VideoCompletionListener;
import videomaker.view.VideoPreparedListener;

public class VideoPlayActivity extends AppCompatActivity implements MyVideoView.PlayPauseListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public AdView bannerAdView;
    public TextView currentTimeView;
    public TextView durationView;
    public Handler mHandler = new Handler();
    /**
     * A single runnable instance is shared, so removeCallbacks with this reference cancels any
     * pending update that updateProgress posted.
     */
    public Runnable progressRunnable = new PlaybackProgressRunnable(this);
    /**
     * Boxed and holding 0 until a value is stored through setDuration.
     */
    public Long duration = 0L;
    public ImageView playPauseView;
    public int seekPosition;
    public SeekBar seekBar;
    public boolean paused;
    public Toolbar toolbar;
    public File videoFile;
    public String videoPath;
    public MyVideoView videoView;

    // Accessors used by the listener and runnable classes
    public static boolean isPaused(VideoPlayActivity activity) {
        return activity.paused;
    }

    public static int getSeekPosition(VideoPlayActivity activity) {
        return activity.seekPosition;
    }

    public static MyVideoView getVideoView(VideoPlayActivity activity) {
        return activity.videoView;
    }

    public static Long getDuration(VideoPlayActivity activity) {
        return activity.duration;
    }

    public static TextView getCurrentTimeView(VideoPlayActivity activity) {
        return activity.currentTimeView;
    }

    public static TextView getDurationView(VideoPlayActivity activity) {
        return activity.durationView;
    }

    public static SeekBar getSeekBar(VideoPlayActivity activity) {
        return activity.seekBar;
    }

    public static Handler getHandler(VideoPlayActivity activity) {
        return activity.mHandler;
    }

    public static Runnable getProgressRunnable(VideoPlayActivity activity) {
        return activity.progressRunnable;
    }

    public static ImageView getPlayPauseView(VideoPlayActivity activity) {
        return activity.playPauseView;
    }

    /**
     * The static setters return the value they store, so callers can assign it and use it in one
     * expression.
     */
    public static boolean setPaused(VideoPlayActivity activity, boolean paused) {
        activity.paused = paused;
        return paused;
    }

    public static int setSeekPosition(VideoPlayActivity activity, int seekPosition) {
        activity.seekPosition = seekPosition;
        return seekPosition;
    }

    public static Long setDuration(VideoPlayActivity activity, Long duration) {
        activity.duration = duration;
        return duration;
    }

    private void setListeners() {
        // This listener is what triggers onVideoPlay and onVideoPause, which drive the progress
        // updates and the overlay animations.
        this.videoView.setOnPlayPauseListner(this);
        this.videoView.setOnPreparedListener(new VideoPreparedListener(this));
        // The item clicker, the video surface and the icon all route to onClick, which matches on
        // these three ids.
        findViewById(R.id.list_item_video_clicker).setOnClickListener(this);
        this.videoView.setOnClickListener(this);
        this.playPauseView.setOnClickListener(this);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.videoView.setOnCompletionListener(new VideoCompletionListener(this));
    }

    private void findViews() {
        this.toolbar = findViewById(R.id.toolbar);
        this.videoView = findViewById(R.id.videoView);
        this.currentTimeView = findViewById(R.id.tvDuration1);
        this.durationView = findViewById(R.id.tvDuration);
        this.playPauseView = findViewById(R.id.ivPlayPause);
        this.seekBar = findViewById(R.id.sbVideo);
    }

    private void setupToolbarAndVideo() {
        setSupportActionBar(this.toolbar);
        // The intent must carry the path under EXTRA_TEXT. A missing extra gives null, and the
        // File constructor then throws.
        this.videoPath = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        this.videoFile = new File(this.videoPath);
        this.videoView.setVideoPath(this.videoPath);
        setSupportActionBar(this.toolbar);
        TextView textView = this.toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolbarUtils.styleTitle(this, textView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // CLEAR_TOP reuses an album activity already in the stack and removes the screens above
        // it. EXTRA_FROM_VIDEO makes that activity's back button go to the launcher.
        Intent intent = new Intent(this, VideoAlbumActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra(VideoAlbumActivity.EXTRA_FROM_VIDEO, true);
        ActivityUtils.startActivity(this.toolbar, intent);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivPlayPause || id == R.id.list_item_video_clicker || id == R.id.videoView) {
            // Pausing returns right away, while the start branch clears paused so the field
            // matches resumed playback.
            if (this.videoView.isPlaying()) {
                this.videoView.pause();
                return;
            }
            this.videoView.start();
            this.paused = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_play);
        this.bannerAdView = findViewById(R.id.banner_adView);
        if (isNetworkAvailable()) {
            this.bannerAdView.loadAd(new AdRequest.Builder().build());
        }
        this.bannerAdView.setAdListener(new PlayAdListener(this));
        findViews();
        setupToolbarAndVideo();
        setListeners();
    }

    @Override
    public void onDestroy() {
        // Stopping playback and removing the pending runnable keeps the handler from touching
        // views after the activity is destroyed.
        this.videoView.stopPlayback();
        this.mHandler.removeCallbacks(this.progressRunnable);
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the screen leaves the foreground. No onResume restarts it, so
        // the user resumes by tapping.
        this.videoView.pause();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Cancels the pending update so the update does not move the thumb while the user drags
        // it.
        this.mHandler.removeCallbacks(this.progressRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.mHandler.removeCallbacks(this.progressRunnable);
        // Takes the duration from the view at release time rather than from the stored duration
        // field.
        this.seekPosition = calcSeekPosition(seekBar.getProgress(), this.videoView.getDuration());
        this.videoView.seekTo(this.seekPosition);
        // Updates resume only if the video is playing; while paused, the thumb stays where the
        // user left it.
        if (this.videoView.isPlaying()) {
            updateProgress();
        }
    }

    @Override
    public void onVideoPause() {
        // Cancels the pending update so progress stops advancing while paused.
        if (this.mHandler != null && this.progressRunnable != null) {
            this.mHandler.removeCallbacks(this.progressRunnable);
        }
        // Fades the icon in from invisible over 500 ms, and setFillAfter keeps it fully opaque
        // after the animation ends.
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        this.playPauseView.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new PauseAnimationListener(this));
    }

    @Override
    public void onVideoPlay() {
        // Restarts progress updates first, then fades the icon out over 500 ms and keeps it
        // hidden.
        updateProgress();
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        this.playPauseView.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new PlayAnimationListener(this));
    }

    public void updateProgress() {
        try {
            // Removing before posting keeps at most one update pending, even when onVideoPlay and
            // onStopTrackingTouch both call this method.
            this.mHandler.removeCallbacks(this.progressRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.mHandler.postDelayed(this.progressRunnable, 100);
    }

    // Maps a percentage to a position in whole seconds, returned in milliseconds
    public int calcSeekPosition(int currentProgress, int duration) {
        // Example: progress 50 with a 95,500 ms duration gives 95 whole seconds. Then 0.5 × 95 =
        // 47.5, which truncates to 47, so the seek target is 47,000 ms. Fractional seconds are
        // dropped both from the duration and from the result.
        return (int) (currentProgress / 100.0d * (duration / 1000)) * 1000;
    }
}
