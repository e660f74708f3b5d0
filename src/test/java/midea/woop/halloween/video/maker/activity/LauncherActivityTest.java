/*
 * A Robolectric test of the launcher's My videos button. It clicks the button, builds the captured
 * intent into a real VideoAlbumActivity, and checks that the toolbar title reads My videos.
 */
package midea.woop.halloween.video.maker.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import midea.woop.halloween.video.maker.R;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Test
    public void myVideosOpensTheAlbum() {
        // Registers the MediaStore provider under the media authority, so MediaStore URIs resolve
        // while the album is built.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.findViewById(R.id.btnMyVideos).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        VideoAlbumActivity album = Robolectric.buildActivity(VideoAlbumActivity.class, intent).setup().get();
        assertEquals("My videos", ((TextView) album.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
