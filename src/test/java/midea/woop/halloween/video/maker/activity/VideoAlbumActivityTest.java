/*
 * Robolectric tests of the album screen against a registered MediaStore provider. The first test
 * inserts three video rows, two whose files exist and one whose file does not. It expects only the
 * two existing ones, newest datetaken first, then checks a row's duration text, the play intent
 * its click fires, and that back opens the launcher and finishes. The second test starts with no
 * rows and expects the empty view, whose click finishes the activity.
 */
package midea.woop.halloween.video.maker.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

import midea.woop.halloween.video.maker.R;

import videomaker.view.FileUtils;
import videomaker.view.VideoData;

@RunWith(RobolectricTestRunner.class)
public class VideoAlbumActivityTest {
    @Before
    public void registerMediaStore() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    @Test
    public void listsExistingVideosNewestFirstAndPlaysOne() throws Exception {
        video("older", 1000, true);
        video("newer", 2000, true);
        video("missing", 3000, false);
        VideoAlbumActivity album = Robolectric.buildActivity(VideoAlbumActivity.class, new Intent().putExtra(VideoAlbumActivity.EXTRA_FROM_VIDEO, true)).setup().get();
        assertEquals(View.GONE, album.findViewById(R.id.list_empty).getVisibility());
        // Position 1 holds the older video, because the missing row is dropped and newer sorts
        // first.
        View row = album.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        // 65000 ms: 65000/60000 = 1 minute and 65 % 60 = 5 seconds, giving 1:05.
        assertEquals("1:05", ((TextView) row.findViewById(R.id.tvVideoDuration)).getText().toString());
        row.performClick();
        Intent play = shadowOf(album).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra(VideoPlayer.VIDEO_POS, -1));
        ArrayList<VideoData> videos = (ArrayList<VideoData>) play.getSerializableExtra(VideoPlayer.SER_VIDEO_DATA);
        // Two rows only; the row whose file was never created is not listed.
        assertEquals(2, videos.size());
        assertEquals("newer", videos.get(0).title);

        album.onBackPressed();
        assertEquals(LauncherActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        assertTrue(album.isFinishing());
    }

    @Test
    public void withoutVideosTheEmptyViewShowsAndLeadsBack() {
        VideoAlbumActivity album = Robolectric.buildActivity(VideoAlbumActivity.class).setup().get();
        View empty = album.findViewById(R.id.list_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        empty.performClick();
        assertTrue(album.isFinishing());
    }

    private static void video(String title, long dateTaken, boolean exists) throws Exception {
        File file = new File(FileUtils.appDirectory, title + ".mp4");
        if (exists) {
            FileUtils.appDirectory.mkdirs();
            // An empty file; the test relies only on the file existing, not on playable content.
            file.createNewFile();
        }
        ContentValues values = new ContentValues();
        // For the missing entry this path points at a file that was never created.
        values.put("_data", file.getPath());
        values.put("title", title);
        values.put("duration", 65000);
        values.put("datetaken", dateTaken);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }
}
