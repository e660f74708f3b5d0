/*
 * A ProgressAdListener driving VideoPlayActivity's bannerAdView, which is read when this listener
 * is constructed.
 */
package videomaker.view;

import midea.woop.halloween.video.maker.activity.VideoPlayActivity;

public class PlayAdListener extends ProgressAdListener {
    public PlayAdListener(VideoPlayActivity activity) {
        super(activity.bannerAdView);
    }
}
