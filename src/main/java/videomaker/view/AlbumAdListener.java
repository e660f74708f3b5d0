/*
 * A ProgressAdListener wired to the album screen's bannerAdView, which is read when this listener
 * is constructed.
 */
package videomaker.view;

import midea.woop.halloween.video.maker.activity.VideoAlbumActivity;

public class AlbumAdListener extends ProgressAdListener {
    public AlbumAdListener(VideoAlbumActivity activity) {
        super(activity.bannerAdView);
    }
}
