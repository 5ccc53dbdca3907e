// Stand-in for the AdMob SDK's UnifiedNativeAd, which no registry serves: a native ad with no content.
package com.google.android.gms.ads.formats;

/**
 * Concrete and memberless in this stub, unlike the SDK's abstract UnifiedNativeAd, which exposes
 * headline, body, images and destroy().
 */
public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
