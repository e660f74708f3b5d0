// Stand-in for the ad service's InterstitialAd, which no registry here serves: it loads nothing.
package com.google.android.gms.ads;

public final class InterstitialAd {
    public void loadAd(AdRequest request) {
    }
}
