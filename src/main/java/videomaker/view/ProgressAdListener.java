package videomaker.view;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import midea.woop.halloween.video.maker.activity.ProgressActivity;

/**
 * Shows the banner when an ad loads and hides it when a load fails.
 */
public class ProgressAdListener extends AdListener {
    private final View bannerView;

    public ProgressAdListener(ProgressActivity activity) {
        this(activity.banner_adView);
    }

    protected ProgressAdListener(View bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onAdLoaded() {
        bannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        bannerView.setVisibility(View.GONE);
    }
}
