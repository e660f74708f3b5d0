/*
 * Checks that VideoPlayer, given a list of VideoData and a start index, plays that entry. Its
 * media controller's next and previous buttons step through the list and stop at either end. The
 * test also checks that the playback position survives both pause and resume and activity
 * recreation.
 */
package midea.woop.halloween.video.maker.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import videomaker.view.VideoData;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    @Test
    public void previousAndNextStepThroughTheListWithinItsEnds() {
        ArrayList<VideoData> videos = new ArrayList<>();
        for (String path : new String[]{"/a.mp4", "/b.mp4", "/c.mp4"}) {
            VideoData video = new VideoData();
            video.path = path;
            videos.add(video);
        }
        // The list is passed whole under SER_VIDEO_DATA, and index 1 selects "/b.mp4".
        Intent intent = new Intent().putExtra(VideoPlayer.SER_VIDEO_DATA, videos).putExtra(VideoPlayer.VIDEO_POS, 1);
        ActivityController<VideoPlayer> controller = Robolectric.buildActivity(VideoPlayer.class, intent).setup();
        VideoPlayer player = controller.get();
        ShadowVideoView video = shadowOf(player.videoPlayer);
        assertEquals("/b.mp4", video.getVideoPath());
        // The controller keeps its next and previous handlers in private fields, so they are read
        // by reflection and called with a null view.
        View.OnClickListener next = ReflectionHelpers.getField(player.mediaController, "mNextListener");
        View.OnClickListener previous = ReflectionHelpers.getField(player.mediaController, "mPrevListener");
        next.onClick(null);
        assertEquals("/c.mp4", video.getVideoPath());
        // A second next at the last entry must leave "/c.mp4" playing instead of wrapping or
        // failing.
        next.onClick(null);
        assertEquals("/c.mp4", video.getVideoPath());
        previous.onClick(null);
        previous.onClick(null);
        assertEquals("/a.mp4", video.getVideoPath());
        previous.onClick(null);
        assertEquals("/a.mp4", video.getVideoPath());
        // After switching clips the shadow reports START, so each switch restarts playback.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        player.videoPlayer.seekTo(3000);
        controller.pause().resume();
        assertEquals(3000, player.videoPlayer.getCurrentPosition());
        // Position 3000 must hold both through pause and resume and in the new instance that
        // recreate returns.
        assertEquals(3000, controller.recreate().get().videoPlayer.getCurrentPosition());
    }
}
