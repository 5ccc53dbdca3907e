// Stand-in for the Appodeal SDK's NativeAdViewContentStream, which no registry serves: an empty view
// that layouts inflate, or that holds one native ad. Nothing is drawn.
package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appodeal.ads.NativeAd;

public class NativeAdViewContentStream extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdViewContentStream(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdViewContentStream(Context context, NativeAd nativeAd) {
        super(context);
        this.nativeAd = nativeAd;
    }
}
