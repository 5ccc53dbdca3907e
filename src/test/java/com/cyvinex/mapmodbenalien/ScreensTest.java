/*
 * Walks the app's screens end to end with Host: the download run on First, the images and ads on
 * ActivateInfo, the native ads on every screen, the fallback banners after a failed native ad, and
 * the remote images. Each test installs Host's Picasso first, so images from files.example resolve
 * to a blank bitmap. Without settings, the screens take the non-AdMob native path. Writing "true"
 * under adUnitKeys[0] switches them to AdMob, and the unit ids under the other keys decide which
 * AdMob loads succeed. A unit id is required, because an empty one fails.
 */
package com.cyvinex.mapmodbenalien;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdSize;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.NativeAds;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void setUp() {
        Host.install();
    }

    @Test
    public void downloadRunsToHundredPercentThenTheNextClickOpensSecond() throws Exception {
        // The click only records an intent; Host.next hands it to Host.start, so First receives
        // the intent the button built.
        Host.start(mainOne.class, null).findViewById(R.id.buttonFirst).performClick();
        First first = Host.start(First.class, Host.next());
        first.downloadButton.performClick();
        // The run advances off the main thread; waitFor keeps idling the looper so its posted
        // progress updates land.
        Host.waitFor(() -> first.activated);
        // Reaching 100% starts nothing; Second opens only on the next click of the same button.
        assertNull(Host.next());
        assertEquals("Downloading 100%", first.progressText.getText().toString());
        assertEquals("Activating", first.downloadButton.getText().toString());
        first.downloadButton.performClick();
        assertEquals(Second.class.getName(), Host.next().getComponent().getClassName());
    }

    @Test
    public void infoScreenShowsFourImagesNativeAdAndLargeBanner() throws Exception {
        // "true" selects AdMob; the native (index 5) and banner (index 2) unit ids are non-empty,
        // so both loads succeed.
        Host.setting(NativeAds.adUnitKeys[0], "true");
        Host.setting(NativeAds.adUnitKeys[5], "native");
        Host.setting(NativeAds.adUnitKeys[2], "banner");
        Host.start(mainOne.class, null).findViewById(R.id.buttonInfo).performClick();
        ActivateInfo info = Host.start(ActivateInfo.class, Host.next());
        int[] images = {R.id.first_img, R.id.socond_img, R.id.third_img, R.id.last_img};
        for (int image : images) {
            // Each image is awaited separately because Picasso loads them on worker threads and
            // they may arrive in any order.
            Host.waitFor(() -> ((ImageView) info.findViewById(image)).getDrawable() != null);
        }
        assertEquals(View.VISIBLE, info.nativeTemplate.getVisibility());
        Host.assertBanner(info.bannerContainer, AdSize.LARGE_BANNER, "banner");
    }

    @Test
    public void nativeAdShowsOnEveryScreenFromEitherNetwork() throws Exception {
        // With no settings, each screen takes the non-AdMob path and adds one view to its
        // appodealStream container.
        assertEquals(1, Host.start(First.class, null).appodealStream.getChildCount());
        assertEquals(1, Host.start(Second.class, null).appodealStream.getChildCount());
        assertEquals(1, Host.start(ActivateInfo.class, null).appodealStream.getChildCount());
        // Settings persist for the rest of this test, so every start below takes the AdMob path.
        Host.setting(NativeAds.adUnitKeys[0], "true");
        Host.setting(NativeAds.adUnitKeys[5], "native");
        assertEquals(View.VISIBLE, Host.start(mainOne.class, null).templateView.getVisibility());
        assertEquals(View.VISIBLE, Host.start(First.class, null).nativeTemplate.getVisibility());
        assertEquals(View.VISIBLE, Host.start(Second.class, null).nativeTemplate.getVisibility());
    }

    @Test
    public void failedNativeAdHidesTemplateAndAddsTheFallbackBanner() throws Exception {
        // No native unit id is set under adUnitKeys[5], so the AdMob native load gets an empty id
        // and fails on every screen.
        Host.setting(NativeAds.adUnitKeys[0], "true");
        Host.setting(NativeAds.adUnitKeys[2], "banner");
        Host.setting(NativeAds.adUnitKeys[3], "rectangle");
        mainOne menu = Host.start(mainOne.class, null);
        // INVISIBLE, not GONE: after the failure the template is hidden but still takes up layout
        // space.
        assertEquals(View.INVISIBLE, menu.templateView.getVisibility());
        // The menu's fallback is a smart banner with the adUnitKeys[2] unit, while ActivateInfo's
        // is a medium rectangle with the adUnitKeys[3] unit.
        Host.assertBanner(menu.interMbannerLayout, AdSize.SMART_BANNER, "banner");
        assertEquals(View.INVISIBLE, Host.start(First.class, null).nativeTemplate.getVisibility());
        assertEquals(View.INVISIBLE, Host.start(Second.class, null).nativeTemplate.getVisibility());
        ActivateInfo info = Host.start(ActivateInfo.class, null);
        assertEquals(View.INVISIBLE, info.nativeTemplate.getVisibility());
        Host.assertBanner(info.bannerRectangle, AdSize.MEDIUM_RECTANGLE, "rectangle");
    }

    @Test
    public void remoteImagesLoadOnFirstAndSecond() throws Exception {
        First first = Host.start(First.class, null);
        Second second = Host.start(Second.class, null);
        // Both activities load at once, so one poll loop waits until both drawables are set.
        Host.waitFor(() -> ((ImageView) first.findViewById(R.id.img_first_page)).getDrawable() != null
                && ((ImageView) second.findViewById(R.id.imgActivatePage)).getDrawable() != null);
    }
}
