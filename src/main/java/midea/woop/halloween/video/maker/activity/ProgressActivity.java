/*
 * Shows the progress of a video render that runs in the background, then opens the player when the
 * render finishes. The activity registers itself as the application's progress listener while it
 * is visible and unregisters in onStop, so progress callbacks reach it only between onResume and
 * onStop. Progress values go to runnables that run on the UI thread, and the finished video's path
 * is passed on to VideoPlayActivity. A banner ad is requested only when a network connection is
 * reported.
 */
package midea.woop.halloween.video.maker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import midea.woop.halloween.video.maker.MyApplication;
import midea.woop.halloween.video.maker.R;
import midea.woop.halloween.video.maker.service.CreateVideoService;
import midea.woop.halloween.video.maker.view.CircularFillableLoaders;
import midea.woop.halloween.video.maker.view.FreshDownloadView;

import videomaker.view.ActivityUtils;
import videomaker.view.ExitConfirmListener;
import videomaker.view.PrimaryProgressRunnable;
import videomaker.view.ProgressAdListener;
import videomaker.view.ProgressListener;
import videomaker.view.SecondaryProgressRunnable;

public class ProgressActivity extends AppCompatActivity implements ProgressListener {
    public AdView banner_adView;
    public CircularFillableLoaders circularProgress;
    public Activity context;
    public FreshDownloadView freshDownloadView;
    public AdRequest request;
    public TextView tvProgress;
    public MyApplication app;
    public String videoPath;

    // Accessors used by the listener and runnable classes
    public static MyApplication getApp(ProgressActivity activity) {
        return activity.app;
    }

    public static CircularFillableLoaders getCircularProgress(ProgressActivity activity) {
        return activity.circularProgress;
    }

    public static TextView getTvProgress(ProgressActivity activity) {
        return activity.tvProgress;
    }

    public static FreshDownloadView getFreshDownloadView(ProgressActivity activity) {
        return activity.freshDownloadView;
    }

    private void initViews() {
        // These three views must be bound before progress callbacks arrive, because
        // onPrimaryProgress and onSecondaryProgress skip updates while circularProgress is still
        // null.
        this.freshDownloadView = findViewById(R.id.freshDownloadView1);
        this.circularProgress = findViewById(R.id.circularProgress);
        this.tvProgress = findViewById(R.id.tvProgress);
    }

    private void initExtras() {
    }

    private void initState() {
    }

    @SuppressLint("WrongConstant")
    private void startVideoPlay() {
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing player instance instead
        // of stacking another one. The path goes under EXTRA_TEXT, the key that VideoPlayActivity
        // reads back in setupToolbarAndVideo.
        Intent intent = new Intent(this, VideoPlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(Intent.EXTRA_TEXT, this.videoPath);
        ActivityUtils.startActivity(this.circularProgress, intent);
    }

    public boolean isNetworkAvailable() {
        // This is null when no network is active. isConnectedOrConnecting also returns true while
        // a connection is still being set up.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        // The negative button has a null listener, so it only closes the dialog and the activity
        // stays open.
        new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle).setTitle(R.string.app_name).setMessage("This process is Background Running \n Are you sure want to Exit").setPositiveButton("Yes", new ExitConfirmListener(this)).setNegativeButton("NO", null).create().show();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_progress);
        this.banner_adView = findViewById(R.id.banner_adView);
        // The ad listener is attached below whether or not an ad was requested here.
        if (isNetworkAvailable()) {
            this.banner_adView.loadAd(new AdRequest.Builder().build());
        }
        this.banner_adView.setAdListener(new ProgressAdListener(this));
        // Keeps the display awake as long as this screen is shown during the render.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.app = MyApplication.getInstance();
        initViews();
        initExtras();
        initState();
        this.context = this;
        this.request = new AdRequest.Builder().build();
        Log.e("progress ac", "on create");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume rather than in onCreate sets the listener again each time the
        // screen comes back after onStop cleared it.
        this.app.setProgressListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the listener stops the application from calling into a stopped activity. If the
        // render service is still running, the activity finishes rather than staying in the back
        // stack.
        this.app.setProgressListener(null);
        if (MyApplication.isServiceRunning(this, CreateVideoService.class)) {
            finish();
        }
    }

    @Override
    public void onVideoCreated(String videoPath) {
        this.videoPath = videoPath;
        startVideoPlay();
    }

    @Override
    public void onPrimaryProgress(float progress) {
        if (this.circularProgress != null) {
            // The view update is posted to the UI thread rather than done on the calling thread,
            // so progress can be reported from any thread.
            runOnUiThread(new PrimaryProgressRunnable(this, progress));
        }
    }

    @Override
    public void onSecondaryProgress(float progress) {
        if (this.circularProgress != null) {
            runOnUiThread(new SecondaryProgressRunnable(this, progress));
        }
    }

    public final float[] values1  = new float[3];
    public final float[] values2 = new float[3];
    public boolean running = true;
    public float progressValue  = 0;
    public final float[] values3 = new float[3];
}
