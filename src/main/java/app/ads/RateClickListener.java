/*
 * Opens this app's store listing from the Second screen. It first tries the market: scheme for an
 * installed store app. If no activity handles that, it falls back to the Play Store web address in
 * a browser.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyvinex.mapmodbenalien.Second;

public class RateClickListener implements View.OnClickListener {
    public final Second second;

    public RateClickListener(Second second) {
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        Context context = second;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }
}
