/*
 * Shows a page image, ads, and a button that runs a simulated download before opening Second. The
 * first click hides the button and starts a worker thread. Every 100 ms that thread adds a random
 * 0 to 99 to progress until it reaches 3000, posting each step to the UI thread. A last UI post
 * sets activated and brings the button back labelled "Activating", and a click after that starts
 * Second. Ads follow the stored flag under NativeAds.adUnitKeys[0]: a Google native ad, smart
 * banner and preloaded interstitial when it equals "true", otherwise the Appodeal stream.
 */
package com.cyvinex.mapmodbenalien;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.FirstAdListener;
import app.ads.NativeAds;
import app.util.prefs.PrefsStore;
import com.squareup.picasso.Picasso;

import java.util.Random;

public class First extends AppCompatActivity {
    /**
     * Written by the worker thread and read by UI-thread runnables; it counts toward the bar
     * maximum of 3000.
     */
    public int progress = 0;
    public Button downloadButton;
    public ProgressBar progressBar;
    /**
     * The percentage shown in progressText, capped at 100 because progress can overshoot 3000.
     */
    public float progressPercent = 0f;
    public Random random;
    /**
     * Starts false in onCreate and becomes true only on the UI thread after the loop finishes; it
     * decides what a click does.
     */
    public Boolean activated;
    public TextView progressText;
    public AdRequest adRequest;
    public InterstitialAd interstitialAd;
    public TemplateView nativeTemplate;
    public LinearLayout nativeAdLayout;
    public FrameLayout smartBannerContainer;
    public Boolean adMobEnabled;
    public NativeAdViewContentStream appodealStream;
    public void showNativeAd(UnifiedNativeAd unifiedNativeAd) {
        nativeTemplate.setVisibility(View.VISIBLE);
        // default template style
        nativeTemplate.setStyles(new NativeTemplateStyle());
        nativeTemplate.setNativeAd(unifiedNativeAd);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first);
        adMobEnabled = PrefsStore.getInstance(this).getString(NativeAds.adUnitKeys[0],"").equals("true");
        activated = false;
        appodealStream = findViewById(R.id.appodealDown);
        smartBannerContainer = findViewById(R.id.bannerSmartFirst);
        nativeAdLayout = findViewById(R.id.native_First);
        nativeTemplate = findViewById(R.id.templateFirst);
        progressText = findViewById(R.id.tvProgress);
        downloadButton = findViewById(R.id.buttonDownloadItem);
        random = new Random();
        progressBar = findViewById(R.id.pb);
        // 3000 matches the loop limit and the divisor used for the percentage.
        progressBar.setMax(3000);
        progressBar.setProgress(progress);
        String image = "http://files.example/s/"+"img00/main_img.png?dl=0";
        ImageView img = findViewById(R.id.img_first_page);

        Picasso.get().load(image)
                .into(img,null);

        if(adMobEnabled){
            AdLoader adLoader =  new AdLoader.Builder(this, PrefsStore.getInstance(this).getString(NativeAds.adUnitKeys[5],""))
                    .forUnifiedNativeAd(this::showNativeAd)
                    .withAdListener(new FirstAdListener(this))
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(PrefsStore.getInstance(this).getString(NativeAds.adUnitKeys[2],""));
            mAdView.loadAd(new AdRequest.Builder().build());
            smartBannerContainer.addView(mAdView);
            adRequest = new AdRequest.Builder().build();
            // The interstitial is loaded here and kept in the public field; its unit id is read
            // from adUnitKeys[4].
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(PrefsStore.getInstance(this).getString(NativeAds.adUnitKeys[4], ""));
            interstitialAd.loadAd(adRequest);
        }else{
            NativeAds.loadNativeAd(this,appodealStream);
        }
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the button at once keeps a second click from starting another thread
                // while one runs.
                if(!activated){
                    downloadButton.setVisibility(View.GONE);
                    progressText.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    // simulated download progress
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Each step adds 0 to 99, about 50 on average, so the loop usually
                            // runs around 60 times, roughly six seconds.
                            while (progress < 3000) {
                                try {
                                    // An interruption is ignored and the loop carries on.
                                    Thread.sleep(100);
                                } catch (Exception e) {

                                }
                                progress += random.nextInt(100);
                                // Views may only be touched on the UI thread, so each step is
                                // posted there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.setProgress(progress);
                                        // Float division keeps fractions: progress 750 gives 25.0,
                                        // shown as "25%", while 3050 gives about 101.7, which is
                                        // capped to 100.
                                        progressPercent = ((float) progress / 3000) * 100;
                                        if (progressPercent > 100) {
                                            progressPercent = 100;
                                        }

                                        String percent = (int) progressPercent + "%";
                                        progressText.setText("Downloading " + percent);
                                    }
                                });
                            }
                            // This is posted after the loop, so it runs after the step updates
                            // already queued.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    activated = true;
                                    downloadButton.setVisibility(View.VISIBLE);
                                    downloadButton.setText("Activating");
                                }
                            });
                        }
                    }).start();
                }if (activated){
                    // This check is separate from the one above, not an else: on the first click
                    // activated is still false, so only the thread starts, and later clicks only
                    // open Second.
                    Intent i = new Intent(First.this, Second.class);
                    startActivity(i);
                }
            }

        });
    }
}
