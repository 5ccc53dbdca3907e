/*
 * Hides the First screen's native template when its AdMob ad fails to load; INVISIBLE keeps its
 * layout space, and no fallback ad is loaded.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.cyvinex.mapmodbenalien.First;

public class FirstAdListener extends AdListener {
    public final First first;

    public FirstAdListener(First first) {
        this.first = first;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        first.nativeTemplate.setVisibility(View.INVISIBLE);
    }
}
