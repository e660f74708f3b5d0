/*
 * Once the media is prepared, stores its duration in VideoPlayActivity, shows the value
 * setDuration returns as m:ss, and starts playback without waiting for user input.
 */
package videomaker.view;

import android.media.MediaPlayer;

import midea.woop.halloween.video.maker.activity.VideoPlayActivity;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    private final VideoPlayActivity activity;

    public VideoPreparedListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        long duration = VideoPlayActivity.setDuration(activity, (long) mediaPlayer.getDuration());
        VideoPlayActivity.getDurationView(activity).setText(VideoData.formatDuration(duration));
        VideoPlayActivity.getVideoView(activity).start();
    }
}
