/*
 * Runs on IntentService's worker thread. It decodes each picked image, scales it to 640x480,
 * copies it into an RGB jcodec Picture, encodes the frames at one frame per second with
 * SequenceEncoder, and registers the file in MediaStore's video table. Progress goes out in two
 * phases, primary while decoding and secondary while encoding, each as a percentage. The listener
 * is fetched from MyApplication at every report, so whichever screen is registered at that moment
 * receives it, and nothing is sent while it is null. All frames are held in memory before encoding
 * starts.
 */
package midea.woop.halloween.video.maker.service;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import midea.woop.halloween.video.maker.MyApplication;

import videomaker.view.FileUtils;
import videomaker.view.ProgressListener;

/**
 * Renders the picked pictures into an MP4 under FileUtils.appDirectory, off the main thread, and
 * adds it to MediaStore. Progress and completion reach the screen in front through MyApplication.
 */
public class CreateVideoService extends IntentService {
    /**
     * Key for the ArrayList<Uri> that LauncherActivity puts in the start intent.
     */
    public static final String EXTRA_URIS = "EXTRA_URIS";
    /**
     * Every picture is stretched to exactly this size, whatever its aspect ratio; an 800x600 and a
     * 300x500 picture both become 640x480 frames.
     */
    public static final int WIDTH = 640;
    public static final int HEIGHT = 480;

    public CreateVideoService() {
        super("CreateVideoService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ArrayList<Uri> uris = intent.getParcelableArrayListExtra(EXTRA_URIS);
        ArrayList<Picture> frames = new ArrayList<>();
        // One buffer is reused across pictures. Each getPixels call fills all 640*480 = 307200
        // entries, so no values from the previous picture remain.
        int[] pixels = new int[WIDTH * HEIGHT];
        try {
            for (Uri uri : uris) {
                InputStream in = getContentResolver().openInputStream(uri);
                Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(in), WIDTH, HEIGHT, true);
                in.close();
                bitmap.getPixels(pixels, 0, WIDTH, 0, 0, WIDTH, HEIGHT);
                // An RGB Picture holds each channel as a signed byte, value - 128.
                Picture frame = Picture.create(WIDTH, HEIGHT, ColorSpace.RGB);
                // The loop writes plane 0 as interleaved R, G, B, three bytes per pixel, so pixel
                // i occupies data[3i] to data[3i+2].
                byte[] data = frame.getPlaneData(0);
                for (int i = 0; i < pixels.length; i++) {
                    // A channel value of 255 becomes 127 and 0 becomes -128, so the full 0..255
                    // range fits in a signed byte.
                    data[3 * i] = (byte) (Color.red(pixels[i]) - 128);
                    data[3 * i + 1] = (byte) (Color.green(pixels[i]) - 128);
                    data[3 * i + 2] = (byte) (Color.blue(pixels[i]) - 128);
                }
                frames.add(frame);
                ProgressListener listener = MyApplication.getInstance().getProgressListener();
                if (listener != null) {
                    // With two pictures this reports 50.0 after the first and 100.0 after the
                    // second.
                    listener.onPrimaryProgress(100f * frames.size() / uris.size());
                }
            }
            // Creates the Movies/Picture Video folder if it is absent, before the encoder opens
            // the file inside it.
            FileUtils.appDirectory.mkdirs();
            // The millisecond timestamp keeps file names distinct between runs; the same string
            // becomes the MediaStore title.
            String name = "video_" + System.currentTimeMillis();
            File video = new File(FileUtils.appDirectory, name + ".mp4");
            // One frame a second: each picture stays on screen for one second.
            SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(video, 1);
            for (int i = 0; i < frames.size(); i++) {
                encoder.encodeNativeFrame(frames.get(i));
                ProgressListener listener = MyApplication.getInstance().getProgressListener();
                if (listener != null) {
                    listener.onSecondaryProgress(100f * (i + 1) / frames.size());
                }
            }
            encoder.finish();
            ContentValues values = new ContentValues();
            values.put("_data", video.getAbsolutePath());
            values.put("title", name);
            values.put("_display_name", video.getName());
            // One second per frame, so two pictures give 2000 ms, the value the test reads back.
            values.put("duration", frames.size() * 1000L);
            values.put("datetaken", System.currentTimeMillis());
            values.put("mime_type", "video/mp4");
            // Raw column names are used; _data points MediaStore at the file just written.
            getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            ProgressListener listener = MyApplication.getInstance().getProgressListener();
            if (listener != null) {
                // Sent only after the MediaStore insert, so the video is already listed when the
                // listener acts on the path.
                listener.onVideoCreated(video.getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
