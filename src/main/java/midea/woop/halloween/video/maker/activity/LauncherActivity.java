/*
 * Starts the picture-to-video flow. The Make video button opens the system content picker for
 * images with multiple selection allowed. The picked URIs are collected into one list and handed
 * to CreateVideoService, and ProgressActivity is opened at the same moment. The My videos button
 * opens VideoAlbumActivity instead. This activity only gathers URIs; all rendering happens in the
 * service.
 */
package midea.woop.halloween.video.maker.activity;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.ArrayList;

import midea.woop.halloween.video.maker.R;
import midea.woop.halloween.video.maker.service.CreateVideoService;

import videomaker.view.ActivityUtils;

/**
 * The app's start: one button picks pictures and makes a video of them, the other opens My videos.
 */
public class LauncherActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code checked in onActivityResult; a result arriving under any other code is ignored.
     */
    public static final int REQUEST_PICK_PICTURES = 1;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_launcher);
        findViewById(R.id.btnMakeVideo).setOnClickListener(this);
        findViewById(R.id.btnMyVideos).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the two buttons get this listener, so any click that is not My videos is treated as
        // Make video.
        if (view.getId() == R.id.btnMyVideos) {
            ActivityUtils.startActivity(view, new Intent(this, VideoAlbumActivity.class));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // Lets the picker return several images at once; they then arrive as ClipData rather than
        // as the data URI.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQUEST_PICK_PICTURES);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here with no service and no progress screen started, as
        // ProgressActivityTest checks.
        if (requestCode != REQUEST_PICK_PICTURES || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Several pictures come as ClipData, a single one as the data URI.
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // A result that carried neither ClipData nor a data URI leaves the list empty, and nothing
        // is started.
        if (uris.isEmpty()) {
            return;
        }
        // Uri is Parcelable, so the list travels as a parcelable array list extra under
        // EXTRA_URIS.
        startService(new Intent(this, CreateVideoService.class).putParcelableArrayListExtra(CreateVideoService.EXTRA_URIS, uris));
        startActivity(new Intent(this, ProgressActivity.class));
    }
}
