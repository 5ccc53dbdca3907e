/*
 * Hides the Second screen's native template when its AdMob ad fails to load; INVISIBLE keeps the
 * layout space, and no fallback ad follows.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.cyvinex.mapmodbenalien.Second;

public class SecondAdListener extends AdListener {
    public final Second second;

    public SecondAdListener(Second second) {
        this.second = second;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        second.nativeTemplate.setVisibility(View.INVISIBLE);
    }
}
