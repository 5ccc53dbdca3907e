// Stand-in for the AdMob SDK's NativeAdOptions, which no registry serves: default options, carrying nothing.
package com.google.android.gms.ads.formats;

public class NativeAdOptions {
    /**
     * This stub's Builder has no setters, unlike the SDK's, which sets AdChoices placement, image
     * and video options before build.
     */
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
