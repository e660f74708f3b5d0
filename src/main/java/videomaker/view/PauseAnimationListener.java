/*
 * An animation listener whose only work happens at the end. It sets VideoPlayActivity's paused
 * flag to the value given at construction: true here, false in PlayAnimationListener. The flag
 * therefore changes only once the animation has finished.
 */
package videomaker.view;

import android.view.animation.Animation;

import midea.woop.halloween.video.maker.activity.VideoPlayActivity;

/**
 * At the end of the pause fade the activity counts as paused.
 */
public class PauseAnimationListener implements Animation.AnimationListener {
    private final VideoPlayActivity activity;
    private final boolean paused;

    public PauseAnimationListener(VideoPlayActivity activity) {
        this(activity, true);
    }

    protected PauseAnimationListener(VideoPlayActivity activity, boolean paused) {
        this.activity = activity;
        this.paused = paused;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        VideoPlayActivity.setPaused(activity, paused);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
