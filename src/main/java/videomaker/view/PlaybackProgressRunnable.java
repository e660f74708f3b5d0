package videomaker.view;

import midea.woop.halloween.video.maker.activity.VideoPlayActivity;
import midea.woop.halloween.video.maker.view.MyVideoView;

/**
 * While the video plays, shows its position as m:ss and as a percentage on the seek bar, every
 * 100 ms.
 */
public class PlaybackProgressRunnable implements Runnable {
    private final VideoPlayActivity activity;

    public PlaybackProgressRunnable(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyVideoView videoView = VideoPlayActivity.getVideoView(activity);
        if (!videoView.isPlaying()) {
            return;
        }
        int position = videoView.getCurrentPosition();
        VideoPlayActivity.getCurrentTimeView(activity).setText(VideoData.formatDuration(position));
        VideoPlayActivity.getSeekBar(activity).setProgress((int) (position * 100L / VideoPlayActivity.getDuration(activity)));
        VideoPlayActivity.getHandler(activity).postDelayed(this, 100);
    }
}
