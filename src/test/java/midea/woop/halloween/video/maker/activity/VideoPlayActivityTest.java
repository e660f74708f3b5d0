/*
 * Checks that VideoPlayActivity plays the file path given in Intent.EXTRA_TEXT and keeps its seek
 * bar, time label and paused flag in step with the video. It drives prepare, seeking, pause and
 * resume, seek-bar release and completion in one run on the main looper. It then checks that back
 * opens the album screen. Each step relies on the state the step before left behind.
 */
package midea.woop.halloween.video.maker.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

import midea.woop.halloween.video.maker.R;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    @Test
    public void playsPausesSeeksAndResets() {
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, new Intent().putExtra(Intent.EXTRA_TEXT, "/videos/a.mp4")).setup().get();
        ShadowVideoView video = shadowOf(activity.videoView);
        assertEquals("/videos/a.mp4", video.getVideoPath());
        video.setDuration(10000);
        // The prepared callback gets a player whose getDuration is 10000 ms, so the duration label
        // must read 0:10 and playback must already be running.
        video.getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getDuration() {
                return 10000;
            }
        });
        assertEquals("0:10", ((TextView) activity.findViewById(R.id.tvDuration)).getText().toString());
        assertTrue(activity.videoView.isPlaying());
        activity.videoView.seekTo(2500);
        // Idling the main looper 100 ms lets queued progress work run. Progress is then 2500 of
        // 10000 ms, which is 25 on a 0 to 100 scale, and the label drops the half second to read
        // 0:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(25, activity.seekBar.getProgress());
        assertEquals("0:02", activity.currentTimeView.getText().toString());

        activity.findViewById(R.id.list_item_video_clicker).performClick();
        assertFalse(activity.videoView.isPlaying());
        // The paused flag is checked only after 600 ms of idling, while playback is expected to
        // have stopped at the click itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(activity.paused);
        activity.findViewById(R.id.ivPlayPause).performClick();
        assertTrue(activity.videoView.isPlaying());
        assertFalse(activity.paused);

        activity.seekBar.setProgress(50);
        // With progress at 50 on that scale of a 10000 ms video, releasing the bar must seek to
        // 5000 ms.
        activity.onStopTrackingTouch(activity.seekBar);
        assertEquals(5000, activity.videoView.getCurrentPosition());

        // Completion, even with a null player, must put progress and label back to zero and mark
        // the activity paused.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(0, activity.seekBar.getProgress());
        assertEquals("0:00", activity.currentTimeView.getText().toString());
        assertTrue(activity.paused);

        activity.onBackPressed();
        Intent album = shadowOf(activity).getNextStartedActivity();
        // The album intent must carry EXTRA_FROM_VIDEO and exactly the single flag
        // FLAG_ACTIVITY_CLEAR_TOP, since the flags are compared whole.
        assertEquals(VideoAlbumActivity.class.getName(), album.getComponent().getClassName());
        assertTrue(album.hasExtra(VideoAlbumActivity.EXTRA_FROM_VIDEO));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, album.getFlags());
    }
}
