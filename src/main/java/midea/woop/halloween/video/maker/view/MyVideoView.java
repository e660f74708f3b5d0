/*
 * Wraps VideoView's start and pause so that a registered PlayPauseListener hears about each call
 * after the playback state has changed. With no listener set, both calls behave as plain VideoView
 * calls.
 */
package midea.woop.halloween.video.maker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that tells its PlayPauseListener when playback starts or pauses.
 */
public class MyVideoView extends VideoView {
    private PlayPauseListener playPauseListener;

    public interface PlayPauseListener {
        void onVideoPause();

        void onVideoPlay();
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnPlayPauseListner(PlayPauseListener playPauseListener) {
        this.playPauseListener = playPauseListener;
    }

    @Override
    public void start() {
        // super runs first, so the listener is told only after playback has been started.
        super.start();
        if (playPauseListener != null) {
            playPauseListener.onVideoPlay();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (playPauseListener != null) {
            playPauseListener.onVideoPause();
        }
    }
}
