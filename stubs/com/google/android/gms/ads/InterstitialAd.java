// Stand-in for the AdMob SDK's InterstitialAd, which no registry serves. loadAd leaves it loaded
// when it has a unit id; show() stands for the user closing the ad: it posts the listener's
// onAdClosed() on the main looper, reading the listener when that runs.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adUnitId = "";
    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        // An empty unit id just leaves it unloaded here; the real InterstitialAd throws
        // IllegalStateException when loadAd runs without one.
        loaded = !adUnitId.isEmpty();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
    }
}
