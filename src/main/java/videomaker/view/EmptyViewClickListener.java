package videomaker.view;

import android.view.View;

import midea.woop.halloween.video.maker.activity.VideoAlbumActivity;

/**
 * A tap on the empty list goes back to the launcher, where a video is made, the way back does.
 */
public class EmptyViewClickListener implements View.OnClickListener {
    private final VideoAlbumActivity activity;

    public EmptyViewClickListener(VideoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
