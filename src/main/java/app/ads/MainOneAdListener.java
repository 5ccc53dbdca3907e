/*
 * When the mainOne screen's native ad fails to load, this listener hides its templateView. It then
 * builds an AdMob smart banner, loads it and adds it to interMbannerLayout. The banner's unit id
 * comes from PrefsStore under adUnitKeys[2].
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.cyvinex.mapmodbenalien.mainOne;

import app.util.prefs.PrefsStore;

public class MainOneAdListener extends AdListener {
    public final mainOne one;

    public MainOneAdListener(mainOne one) {
        this.one = one;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        one.templateView.setVisibility(View.INVISIBLE);

        AdView adMobView = new AdView(one);
        adMobView.setAdSize(AdSize.SMART_BANNER);
        // Index 2 of adUnitKeys is the "mymain_ban" key, paired here with the SMART_BANNER size.
        adMobView.setAdUnitId(PrefsStore.getInstance(one).getString(NativeAds.adUnitKeys[2], ""));
        adMobView.loadAd(new AdRequest.Builder().build());
        one.interMbannerLayout.addView(adMobView);
    }
}
