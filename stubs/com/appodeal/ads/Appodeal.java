// Stand-in for the Appodeal SDK, which no registry serves. No ad is fetched: each ad type has an
// auto-cache flag, on by default, and a type counts as loaded while its auto-cache is on or after
// cache(). Callbacks are posted on the main looper and read the callbacks set when they run.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int NATIVE = 2;
    public static final int MREC = 256;

    private static final Set<Integer> autoCacheOff = new HashSet<>();
    private static final Set<Integer> cached = new HashSet<>();
    private static InterstitialCallbacks interstitialCallbacks;
    private static NativeCallbacks nativeCallbacks;
    private static MrecCallbacks mrecCallbacks;

    public static void setAutoCache(int adType, boolean autoCache) {
        if (autoCache) {
            autoCacheOff.remove(adType);
        } else {
            autoCacheOff.add(adType);
        }
    }

    public static boolean isLoaded(int adType) {
        return !autoCacheOff.contains(adType) || cached.contains(adType);
    }

    public static void cache(Activity activity, int adType) {
        cached.add(adType);
        postLoaded(adType);
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
        if (!autoCacheOff.contains(INTERSTITIAL)) {
            postLoaded(INTERSTITIAL);
        }
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
        nativeCallbacks = callbacks;
        if (!autoCacheOff.contains(NATIVE)) {
            postLoaded(NATIVE);
        }
    }

    public static void setMrecCallbacks(MrecCallbacks callbacks) {
        mrecCallbacks = callbacks;
        if (!autoCacheOff.contains(MREC)) {
            postLoaded(MREC);
        }
    }

    public static void setMrecViewId(int viewId) {
        // No ad is drawn, so the view id is not kept.
    }

    public static List<NativeAd> getNativeAds(int count) {
        List<NativeAd> ads = new ArrayList<>();
        // Returns exactly count ads whenever NATIVE counts as loaded, and none otherwise; the real
        // SDK returns only as many ads as it has cached.
        while (isLoaded(NATIVE) && ads.size() < count) {
            ads.add(new NativeAd());
        }
        return ads;
    }

    /**
     * An interstitial stands for being shown and then closed by the user; other types show at once.
     */
    public static boolean show(Activity activity, int adType) {
        if (adType == INTERSTITIAL) {
            post(() -> {
                if (interstitialCallbacks != null) {
                    interstitialCallbacks.onInterstitialShown();
                }
            });
            post(() -> {
                if (interstitialCallbacks != null) {
                    interstitialCallbacks.onInterstitialClosed();
                }
            });
        }
        // Always returns true, even when nothing is loaded; the real Appodeal.show returns false
        // when it cannot show an ad of that type.
        return true;
    }

    private static void postLoaded(int adType) {
        post(() -> {
            if (adType == INTERSTITIAL && interstitialCallbacks != null) {
                interstitialCallbacks.onInterstitialLoaded(false);
            } else if (adType == NATIVE && nativeCallbacks != null) {
                nativeCallbacks.onNativeLoaded();
            } else if (adType == MREC && mrecCallbacks != null) {
                mrecCallbacks.onMrecLoaded(false);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
