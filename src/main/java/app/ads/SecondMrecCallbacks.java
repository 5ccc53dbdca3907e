/*
 * Appodeal MREC callbacks for the Second screen. Once an MREC ad has loaded, mrecView is made
 * visible and the ad is shown on that screen. The handlers for every other MREC event are empty.
 */
package app.ads;

import android.view.View;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.MrecCallbacks;
import com.cyvinex.mapmodbenalien.Second;

public class SecondMrecCallbacks implements MrecCallbacks {
    public final Second second;

    public SecondMrecCallbacks(Second second) {
        this.second = second;
    }

    @Override
    public void onMrecLoaded(boolean precache) {
        // The view is made visible before show() so the ad appears in a visible container.
        second.mrecView.setVisibility(View.VISIBLE);
        Appodeal.show(second, Appodeal.MREC);
    }

    @Override
    public void onMrecFailedToLoad() {

    }

    @Override
    public void onMrecShown() {

    }

    @Override
    public void onMrecShowFailed() {

    }

    @Override
    public void onMrecClicked() {

    }

    @Override
    public void onMrecExpired() {

    }
}
