// Stand-in for the AdMob SDK's AdListener, which no registry serves: ad events, empty by default.
package com.google.android.gms.ads;

/**
 * The real AdListener also has onAdLoaded, onAdOpened and onAdClicked, which this one lacks.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClosed() {
    }
}
