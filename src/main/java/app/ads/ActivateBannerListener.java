/*
 * When the native ad on the ActivateInfo screen fails to load, this listener hides that screen's
 * native template. In its place it loads an AdMob medium-rectangle banner and adds it to the
 * bannerRectangle container. The banner's unit id is read from PrefsStore under one of the
 * NativeAds.adUnitKeys.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.cyvinex.mapmodbenalien.ActivateInfo;

import app.util.prefs.PrefsStore;

public class ActivateBannerListener extends AdListener {
    public final ActivateInfo activateInfo;

    public ActivateBannerListener(ActivateInfo ativateInfo) {
        this.activateInfo = ativateInfo;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // INVISIBLE rather than GONE keeps the template's space in the layout.
        activateInfo.nativeTemplate.setVisibility(View.INVISIBLE);

        AdView adMobView = new AdView(activateInfo);
        adMobView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        // Index 3 of adUnitKeys is the "mymain_banrect" key, which goes with the MEDIUM_RECTANGLE
        // size set above.
        adMobView.setAdUnitId(PrefsStore.getInstance(activateInfo).getString(NativeAds.adUnitKeys[3], ""));
        adMobView.loadAd(new AdRequest.Builder().build());
        activateInfo.bannerRectangle.addView(adMobView);
    }
}
