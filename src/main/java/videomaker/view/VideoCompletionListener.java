/*
 * When playback reaches the end, stops the scheduled progress updates, resets the stored seek
 * position, the seek bar and the time text to zero, and marks the activity paused.
 */
package videomaker.view;

import android.media.MediaPlayer;

import midea.woop.halloween.video.maker.activity.VideoPlayActivity;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    private final VideoPlayActivity activity;

    public VideoCompletionListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        VideoPlayActivity.getHandler(activity).removeCallbacks(VideoPlayActivity.getProgressRunnable(activity));
        VideoPlayActivity.setSeekPosition(activity, 0);
        VideoPlayActivity.getSeekBar(activity).setProgress(0);
        VideoPlayActivity.getCurrentTimeView(activity).setText(VideoData.formatDuration(0));
        VideoPlayActivity.setPaused(activity, true);
    }
}
