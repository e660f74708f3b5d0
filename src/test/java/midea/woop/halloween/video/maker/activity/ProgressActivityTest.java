/*
 * An end-to-end Robolectric test of making a video. A cancelled pick must start no service. Then a
 * pick of two solid-colour PNGs drives CreateVideoService for real while a ProgressActivity is up,
 * and the test polls until an activity start is recorded. It checks the play intent's target, the
 * final state of the progress widgets, the hidden banner, the colours of both encoded frames, and
 * the MediaStore duration. Finally it checks that declining the back-press dialog leaves the
 * screen open.
 */
package midea.woop.halloween.video.maker.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.android.providers.media.MediaProvider;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.ColorUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import midea.woop.halloween.video.maker.service.CreateVideoService;

@RunWith(RobolectricTestRunner.class)
public class ProgressActivityTest {
    @Test
    public void twoPickedPicturesBecomeAVideoThatPlays() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        View makeVideo = launcher.findViewById(midea.woop.halloween.video.maker.R.id.btnMakeVideo);
        makeVideo.performClick();
        ShadowActivity shadow = shadowOf(launcher);
        // A cancelled result with null data; LauncherActivity must return before starting the
        // service.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedService());
        makeVideo.performClick();
        Intent picked = new Intent();
        // Two pictures with different sizes and aspect ratios; the service scales both to 640x480
        // frames.
        picked.setClipData(ClipData.newRawUri("", picture(Color.RED, 800, 600)));
        picked.getClipData().addItem(new ClipData.Item(picture(Color.BLUE, 300, 500)));
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, picked);
        Intent render = shadow.getNextStartedService();
        ProgressActivity progress = Robolectric.buildActivity(ProgressActivity.class, shadow.getNextStartedActivity()).setup().get();
        // The test does not assume rendering has finished when this call returns; the loop below
        // polls for the result.
        Robolectric.buildService(CreateVideoService.class, render).create().startCommand(0, 1);
        Intent play = null;
        // Up to 600 polls of 100 ms each, about a minute, waiting for the activity started once
        // the video is done.
        for (int i = 0; i < 600 && play == null; i++) {
            Thread.sleep(100);
            play = shadow.getNextStartedActivity();
        }
        // Runs whatever is queued on the main looper, so UI updates posted there are applied
        // before the widgets are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // Both phases end at 100 with two pictures: 2 of 2 decoded and 2 of 2 encoded.
        assertEquals("100%", progress.tvProgress.getText().toString());
        assertEquals(100, progress.circularProgress.progress);
        assertEquals(100f, progress.freshDownloadView.progress, 0);
        assertEquals(View.GONE, progress.banner_adView.getVisibility());
        // The finished file's path arrives as EXTRA_TEXT of the play intent.
        String path = play.getStringExtra(Intent.EXTRA_TEXT);
        FrameGrab grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(new File(path)));
        // Frames come back in the order they were picked: red first, then blue.
        assertColor(Color.RED, grab.getNativeFrame());
        assertColor(Color.BLUE, grab.getNativeFrame());
        Cursor row = launcher.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_data = ?", new String[]{path}, null);
        assertTrue(row.moveToFirst());
        // Two frames at one second each give 2000 ms.
        assertEquals(2000, row.getLong(row.getColumnIndex("duration")));

        progress.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(progress.isFinishing());
    }

    /**
     * Writes a solid-colour PNG to a temp file deleted at JVM exit and returns its file Uri, which
     * the content resolver can open.
     */
    private static Uri picture(Color color, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, width, height);
        File file = File.createTempFile("picture", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    private static void assertColor(Color expected, Picture frame) {
        Picture rgb = Picture.create(frame.getWidth(), frame.getHeight(), ColorSpace.RGB);
        // The decoded frame's colour space comes from frame.getColor, so it is converted to RGB
        // before any channel is read.
        ColorUtil.getTransform(frame.getColor(), ColorSpace.RGB).transform(frame, rgb);
        // Adding 128 undoes the service's shift for the first pixel, and a tolerance of 16 absorbs
        // lossy encoding. Green is not checked because it is 0 in both colours.
        assertEquals(expected.getRed(), rgb.getPlaneData(0)[0] + 128, 16);
        assertEquals(expected.getBlue(), rgb.getPlaneData(0)[2] + 128, 16);
    }
}
