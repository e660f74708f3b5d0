/*
 * Moves the player's current position by a step (+1 here, -1 in PreviousVideoClickListener),
 * clamps it, stores it back in VideoPlayer, and starts the video at the new index.
 */
package videomaker.view;

import android.view.View;
import android.widget.VideoView;

import midea.woop.halloween.video.maker.activity.VideoPlayer;

/**
 * Steps one entry forward, up to the last, and plays it.
 */
public class NextVideoClickListener implements View.OnClickListener {
    private final VideoPlayer player;
    private final int step;

    public NextVideoClickListener(VideoPlayer player) {
        this(player, 1);
    }

    protected NextVideoClickListener(VideoPlayer player, int step) {
        this.player = player;
        this.step = step;
    }

    @Override
    public void onClick(View view) {
        int position = VideoPlayer.getCurrentPosition(player) + step;
        // min keeps the position at most count-1; with 3 videos, 2+1 becomes 2, so the last one
        // replays. max then keeps it at least VideoPlayer.getCurrentIndex.
        position = Math.max(VideoPlayer.getCurrentIndex(player), Math.min(VideoPlayer.getVideoCount(player) - 1, position));
        VideoPlayer.setCurrentPosition(player, position);
        VideoView videoView = VideoPlayer.getVideoPlayer(player);
        videoView.setVideoPath(((VideoData) VideoPlayer.getVideoList(player).get(position)).path);
        videoView.start();
    }
}
