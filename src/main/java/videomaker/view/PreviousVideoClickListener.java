/*
 * A NextVideoClickListener with a step of -1, so the same clamping stops it at the lower bound.
 */
package videomaker.view;

import midea.woop.halloween.video.maker.activity.VideoPlayer;

public class PreviousVideoClickListener extends NextVideoClickListener {
    public PreviousVideoClickListener(VideoPlayer player) {
        super(player, -1);
    }
}
