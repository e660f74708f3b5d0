/*
 * Uses the same end-of-animation hook as PauseAnimationListener, but clears the paused flag
 * instead of setting it.
 */
package videomaker.view;

import midea.woop.halloween.video.maker.activity.VideoPlayActivity;

public class PlayAnimationListener extends PauseAnimationListener {
    public PlayAnimationListener(VideoPlayActivity activity) {
        super(activity, false);
    }
}
