/*
 * Holds the preference keys for ad unit ids and loads one Appodeal native ad into a given
 * NativeAdViewContentStream. loadNativeAd turns off native auto-caching, requests one cache and
 * registers callbacks. Only the loaded callback acts: it adds a new content-stream view built from
 * the fetched ad. The context is cast to Activity for Appodeal.cache, so callers must pass an
 * Activity.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeCallbacks;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;

import java.util.ArrayList;
import java.util.List;

public class NativeAds {

    /**
     * Reset to an empty list on each load call, then replaced by the list Appodeal returns once an
     * ad has loaded.
     */
    public static List<NativeAd> nativeAds;
    /**
     * Keys for unit ids stored through PrefsStore; the banner fallbacks read index 2 for smart
     * banners and index 3 for medium rectangles.
     */
    public static String[] adUnitKeys = new String[]{"seeme", "mymain_id", "mymain_ban", "mymain_banrect", "mymain_inter", "mymainn_ativ"};

    public static void loadNativeAd(final Context context, final NativeAdViewContentStream nativeAdViewContentStream) {
        nativeAds = new ArrayList<>();
        Appodeal.setAutoCache(Appodeal.NATIVE, false);
        Appodeal.cache((Activity) context, Appodeal.NATIVE);
        Appodeal.setNativeCallbacks(new NativeCallbacks() {
            @Override
            public void onNativeLoaded() {
                // Requests a single ad and wraps the first one in a fresh view nested inside the
                // container that was passed in.
                nativeAds = Appodeal.getNativeAds(1);
                nativeAdViewContentStream.addView(new NativeAdViewContentStream(context, nativeAds.get(0)));
            }

            @Override
            public void onNativeFailedToLoad() {
            }

            @Override
            public void onNativeShown(NativeAd nativeAd) {
            }

            @Override
            public void onNativeShowFailed(NativeAd nativeAd) {
            }

            @Override
            public void onNativeClicked(NativeAd nativeAd) {
            }

            @Override
            public void onNativeExpired() {
            }
        });
    }
}
