/*
 * Click handler that may show an interstitial and then starts the given intent from the Second
 * screen and dismisses the dialog. It tries the AdMob interstitial held on Second first, then an
 * Appodeal interstitial. If neither is loaded, it navigates straight away. When an ad is shown,
 * navigation waits for the ad's close callback, and on the Appodeal path also for a load or show
 * failure.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.cyvinex.mapmodbenalien.Second;

public class InterstitialClickListener implements View.OnClickListener {
    public final Second second;
    public final Intent intent;
    public final Dialog dialog;

    public InterstitialClickListener(Second second, Intent intent, Dialog dialog) {
        this.second = second;
        this.intent = intent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        InterstitialAd interstitialAd = second.interstitialAd;
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            second.interstitialAd.show();
            // The listener is attached right after show(); only onAdClosed starts the intent and
            // dismisses the dialog, so the user leaves after closing the ad.
            second.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    second.startActivity(intent);
                    dialog.dismiss();
                }
            });
        } else {
            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                Appodeal.show(second, Appodeal.INTERSTITIAL);
                // Appodeal keeps one global set of interstitial callbacks, so this call replaces
                // any set registered earlier. Each click installs a new set bound to this intent
                // and dialog.
                Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {

                    @Override
                    public void onInterstitialLoaded(boolean isPrecache) {}

                    // A failed load or show also continues navigation so the user is not left on
                    // the dialog.
                    @Override
                    public void onInterstitialFailedToLoad() {
                        second.startActivity(intent);
                        dialog.dismiss();
                    }

                    @Override
                    public void onInterstitialShown() {}

                    @Override
                    public void onInterstitialShowFailed() {
                        second.startActivity(intent);
                        dialog.dismiss();
                    }

                    @Override
                    public void onInterstitialClicked() {}

                    @Override
                    public void onInterstitialClosed() {
                        second.startActivity(intent);
                        dialog.dismiss();
                    }

                    @Override
                    public void onInterstitialExpired() {}
                });
            } else {
                // No interstitial from either network is ready, so navigation goes ahead at once.
                second.startActivity(intent);
                dialog.dismiss();
            }
        }
    }
}
