/*
 * Sets up the main menu by picking one of two native-ad paths from a stored setting, then wires
 * two buttons that start the First and ActivateInfo activities. When the setting under
 * NativeAds.adUnitKeys[0] reads exactly "true", an AdLoader asks for a native ad with the unit id
 * stored under adUnitKeys[5] and hands it to showNativeAd, with MainOneAdListener receiving the
 * load events. Any other value makes NativeAds.loadNativeAd fill the appodealMain view instead.
 * The two view fields are public because tests read them: after a failed AdMob load, a fallback
 * banner shows up in interMbannerLayout.
 */
package com.cyvinex.mapmodbenalien;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.ads.MainOneAdListener;
import app.ads.NativeAds;
import app.util.prefs.PrefsStore;

/**
 * The main menu, the app's launcher: its native ad, and buttons to First and to ActivateInfo.
 */
public class mainOne extends AppCompatActivity {
    public TemplateView templateView;
    public FrameLayout interMbannerLayout;

    /**
     * Runs as the loader's native-ad callback on the main thread, so templateView must already
     * have been found in onCreate or it is null here.
     */
    public void showNativeAd(UnifiedNativeAd unifiedNativeAd) {
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(new NativeTemplateStyle());
        templateView.setNativeAd(unifiedNativeAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_one);
        templateView = findViewById(R.id.templateMain);
        interMbannerLayout = findViewById(R.id.interMbanner);
        // The comparison is exact and case-sensitive, so "True", "", or a missing key all take the
        // else branch.
        if (PrefsStore.getInstance(this).getString(NativeAds.adUnitKeys[0], "").equals("true")) {
            // When adUnitKeys[5] is unset, the builder still gets a unit id, as an empty string.
            AdLoader adLoader = new AdLoader.Builder(this, PrefsStore.getInstance(this).getString(NativeAds.adUnitKeys[5], ""))
                    .forUnifiedNativeAd(this::showNativeAd)
                    .withAdListener(new MainOneAdListener(this))
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            NativeAds.loadNativeAd(this, findViewById(R.id.appodealMain));
        }
        // Each click starts a new activity without finishing this one, so the menu stays beneath
        // it in the back stack.
        findViewById(R.id.buttonFirst).setOnClickListener(v -> startActivity(new Intent(this, First.class)));
        findViewById(R.id.buttonInfo).setOnClickListener(v -> startActivity(new Intent(this, ActivateInfo.class)));
    }
}
