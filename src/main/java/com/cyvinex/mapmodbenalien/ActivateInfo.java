/*
 * Fills an info screen with four remotely hosted images and with ads, picking the ad network from
 * a stored preference. onCreate inflates the layout, finds its views and starts asynchronous
 * Picasso loads. It then reads the flag string stored under NativeAds.adUnitKeys[0]. When that
 * string equals "true", a Google native ad is requested and delivered to showNativeAd, and a large
 * banner is added to bannerContainer; otherwise the Appodeal stream view is handed to
 * NativeAds.loadNativeAd.
 */
package com.cyvinex.mapmodbenalien;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ActivateBannerListener;
import app.ads.NativeAds;
import app.util.prefs.PrefsStore;
import com.squareup.picasso.Picasso;

public class ActivateInfo extends AppCompatActivity {
    public TemplateView nativeTemplate;
    public LinearLayout nativeAdLayout;
    public FrameLayout bannerContainer;
    public FrameLayout bannerRectangle;
    public NativeAdViewContentStream appodealStream;
    /**
     * Set once in onCreate; true only when the stored string is exactly "true", so a missing key,
     * read with the default "", gives false.
     */
    public Boolean adMobEnabled;
    /**
     * Native-ad callback registered through forUnifiedNativeAd; it relies on nativeTemplate having
     * been assigned in onCreate before the loader was built.
     */
    public void showNativeAd(UnifiedNativeAd unifiedNativeAd) {
        nativeTemplate.setVisibility(View.VISIBLE);
        // default template style
        nativeTemplate.setStyles(new NativeTemplateStyle());
        nativeTemplate.setNativeAd(unifiedNativeAd);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, or every findViewById below returns null.
        setContentView(R.layout.activates);
        bannerContainer = findViewById(R.id.banner_info);
        nativeAdLayout = findViewById(R.id.mainNativeInfo);
        nativeTemplate = findViewById(R.id.my_template);
        bannerRectangle = findViewById(R.id.infoRecatngleBanner);
        appodealStream = findViewById(R.id.appoActivate);
        String image1 = "http://files.example/s/"+"img01/first_img.png?dl=0";
        String image2 = "http://files.example/s/"+"img02/second_img.png?dl=0";
        String image3 = "http://files.example/s/"+"img03/third_img.png?dl=0";
        String image4 = "http://files.example/s/"+"img04/lest_img.png?dl=0";
        ImageView img1 = findViewById(R.id.first_img);
        ImageView img2 = findViewById(R.id.socond_img);
        ImageView img3 = findViewById(R.id.third_img);
        ImageView img4 = findViewById(R.id.last_img);
        // Picasso loads off the main thread; the null callback means success or failure is not
        // reported here.
        Picasso.get().load(image1)
                .into(img1,null);
        Picasso.get().load(image2)
                .into(img2,null);
        Picasso.get().load(image3)
                .into(img3,null);
        Picasso.get().load(image4)
                .into(img4,null);
        adMobEnabled = PrefsStore.getInstance(this).getString(NativeAds.adUnitKeys[0],"").equals("true");
        if(adMobEnabled){
            // The native unit id is stored under adUnitKeys[5]; an absent value yields an empty
            // id.
            AdLoader adLoader =  new AdLoader.Builder(this, PrefsStore.getInstance(this).getString(NativeAds.adUnitKeys[5],""))
                    .forUnifiedNativeAd(this::showNativeAd)
                    .withAdListener(new ActivateBannerListener(this))
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
            // The banner is created in code and attached to bannerContainer, with its unit id read
            // from adUnitKeys[2].
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.LARGE_BANNER);
            mAdView.setAdUnitId(PrefsStore.getInstance(this).getString(NativeAds.adUnitKeys[2],""));
            mAdView.loadAd(new AdRequest.Builder().build());
            bannerContainer.addView(mAdView);
        }else{
            NativeAds.loadNativeAd(this,appodealStream);
        }
    }
}
