/*
 * Lists the app's saved videos found in the system media index, shown as a single-column list.
 * onCreate first asks the system to rescan the app directory. It then loads the matching
 * MediaStore rows into the videos list, and only after that builds the adapter over that list, so
 * loading must come before setupRecycler. The back action depends on whether the player opened
 * this screen: in that case it restarts the launcher in a fresh task instead of just closing.
 */
package midea.woop.halloween.video.maker.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

import midea.woop.halloween.video.maker.R;
import midea.woop.halloween.video.maker.view.EmptyRecyclerView;

import videomaker.view.ActivityUtils;
import videomaker.view.AlbumAdListener;
import videomaker.view.EmptyViewClickListener;
import videomaker.view.FileUtils;
import videomaker.view.SpacingItemDecoration;
import videomaker.view.ToolbarUtils;
import videomaker.view.VideoAlbumAdapter;
import videomaker.view.VideoData;

public class VideoAlbumActivity extends AppCompatActivity {

    /**
     * Only the presence of this extra is checked, so any value, even false, counts as coming from
     * the player.
     */
    public static final String EXTRA_FROM_VIDEO ="EXTRA_FROM_VIDEO" ;
    public AdView bannerAdView;
    public InterstitialAd interstitialAd;
    public boolean fromVideo = false;
    public ArrayList<VideoData> videos;
    public EmptyRecyclerView recyclerView;
    public VideoAlbumAdapter albumAdapter;
    public Toolbar toolbar;
    private void setupEmptyView() {
        // The empty-state view is also a tap target.
        findViewById(R.id.list_empty).setOnClickListener(new EmptyViewClickListener(this));
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.rvVideoAlbum);
    }

    private void loadVideos() {
        this.videos = new ArrayList();
        // Selects only rows whose file path contains the app directory path, with the newest date
        // taken first.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id", "bucket_display_name", "duration", "title", MediaStore.Video.Media.DATE_TAKEN, "_display_name"}, "_data like '%" + FileUtils.appDirectory.getAbsolutePath() + "%'", null, "datetaken DESC");
        // An empty result leaves the list empty. Nothing is added, and the adapter receives an
        // empty list.
        if (cursor.moveToFirst()) {
            // Column indices are looked up once, before the loop, and reused for every row.
            int durationColumn = cursor.getColumnIndex("duration");
            int dataColumn = cursor.getColumnIndex("_data");
            int titleColumn = cursor.getColumnIndex("title");
            int dateTakenColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN);
            do {
                VideoData video = new VideoData();
                video.duration = cursor.getLong(durationColumn);
                video.path = cursor.getString(dataColumn);
                video.title = cursor.getString(titleColumn);
                video.dateTaken = cursor.getLong(dateTakenColumn);
                // The media index can still hold rows for files that are gone, so entries with no
                // file on disk are dropped.
                if (new File(video.path).exists()) {
                    this.videos.add(video);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    private void setupToolbar() {
        // Loads the list here so that this.videos is filled before setupRecycler passes it to the
        // adapter. Without this, the adapter would receive null.
        this.loadVideos();
        setSupportActionBar(this.toolbar);
        TextView textView = this.toolbar.findViewById(R.id.toolbar_title);
        // Hides the built-in title in favour of the toolbar_title view styled by ToolbarUtils.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolbarUtils.styleTitle(this, textView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void loadInterstitial() {
        this.interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
    }

    private void setupRecycler() {
        // A grid with one span lays the items out as a single vertical column.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        this.recyclerView.setEmptyView(findViewById(R.id.list_empty));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.spacing)));
        this.albumAdapter = new VideoAlbumAdapter(this, this.videos);
        this.recyclerView.setAdapter(this.albumAdapter);
    }

    @Override
    public View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(view, str, context, attributeSet);
    }

    @Override
    public View onCreateView(String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(str, context, attributeSet);
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // Clearing the task removes the album and any screens below it, so the launcher becomes
        // the only screen in the new task.
        if (this.fromVideo) {
            Intent intent = new Intent(this, LauncherActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityUtils.startActivity(this.toolbar, intent);
            finish();
            return;
        }
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        try {
            // Asks the system to rescan the app directory so that newly saved videos can show up
            // in the query. If the broadcast throws, the exception is caught and the screen still
            // opens.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(FileUtils.appDirectory)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(bundle);
        // This is read before the layout is set, and onBackPressed later uses it to choose between
        // restarting the launcher and simply finishing.
        this.fromVideo = getIntent().hasExtra(EXTRA_FROM_VIDEO);
        setContentView(R.layout.activity_movie_album);
        this.bannerAdView = findViewById(R.id.banner_adView);
        if (isNetworkAvailable()) {
            this.bannerAdView.loadAd(new AdRequest.Builder().build());
        }
        this.bannerAdView.setAdListener(new AlbumAdListener(this));
        initViews();
        setupToolbar();
        setupRecycler();
        setupEmptyView();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Up arrow behaves exactly like the back button, and super is still called afterwards.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
