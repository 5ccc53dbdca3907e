/*
 * Runs the final activation screen. A click extracts a zip asset bundled with the app into
 * external storage, plays a simulated progress bar and ends with a dialog holding an ad plus exit
 * and rate buttons. onCreate records whether the target path already exists as a directory and
 * sets up ads by the flag under NativeAds.adUnitKeys[0], as the other screens do. From Android M
 * on, ensureStoragePermission either lets the click extract now or asks the user, and
 * onRequestPermissionsResult extracts once permission is granted. unzipAssetArchive first copies
 * the asset into the cache directory, once, then extracts that copy with zip4j.
 */
package com.cyvinex.mapmodbenalien;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.MrecView;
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

import app.ads.InterstitialClickListener;
import app.ads.NativeAds;
import app.util.prefs.PrefsStore;
import app.ads.RateClickListener;
import app.ads.SecondAdListener;
import app.ads.SecondMrecCallbacks;
import com.squareup.picasso.Picasso;

import net.lingala.zip4j.core.ZipFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Second extends AppCompatActivity {
    public int progress = 0;
    public Button downloadButton;
    public ProgressBar progressBar;
    public float progressPercent = 0f;
    public Random random;
    /**
     * fileExists is computed once in onCreate and only drives the toast after a click; activated
     * is set when the progress loop ends.
     */
    public Boolean activated, fileExists;
    public TextView progressText;
    public AdRequest adRequest;
    public InterstitialAd interstitialAd;
    public TemplateView nativeTemplate;
    public LinearLayout nativeAdLayout;
    /**
     * completeBanner belongs to the finish dialog's layout and is assigned only when that dialog
     * is built.
     */
    public FrameLayout smartBannerContainer, completeBanner;
    public Boolean adMobEnabled;
    public NativeAdViewContentStream appodealStream;
    /**
     * Also found in the dialog; only the Appodeal branch uses its id.
     */
    public MrecView mrecView;
    public void showNativeAd(UnifiedNativeAd unifiedNativeAd) {
        nativeTemplate.setVisibility(View.VISIBLE);
        // default template style
        nativeTemplate.setStyles(new NativeTemplateStyle());
        nativeTemplate.setNativeAd(unifiedNativeAd);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second);
        adMobEnabled = PrefsStore.getInstance(this).getString(NativeAds.adUnitKeys[0],"").equals("true");
        String image = "http://files.example/s/"+"img00/main_img.png?dl=0";
        ImageView img = findViewById(R.id.imgActivatePage);
        Picasso.get().load(image)
                .into(img,null);
        appodealStream = findViewById(R.id.appodFinal);
        smartBannerContainer = findViewById(R.id.bannerSmartSecond);
        nativeAdLayout = findViewById(R.id.native_Second);
        nativeTemplate = findViewById(R.id.templateSecond);
        progressText = findViewById(R.id.tvProgress);
        downloadButton = findViewById(R.id.buttonDownloadItem);
        random = new Random();
        progressBar = findViewById(R.id.pb);
        progressBar.setMax(3000);
        progressBar.setProgress(progress);
        final String directoryName = getString(R.string.path_of_resource);
        final String filename = getString(R.string.main__file);
        // No separator is added between the parts, so the string resources must carry their own
        // slashes.
        File file = new File(Environment.getExternalStorageDirectory() + directoryName+ filename);
        // True only when the path exists and is a directory; a plain file or nothing at that path
        // gives false.
        if (file.isDirectory()) {
            fileExists = true;
        } else {
            fileExists = false;
        }
        if(adMobEnabled){
            AdLoader adLoader =  new AdLoader.Builder(this, PrefsStore.getInstance(this).getString(NativeAds.adUnitKeys[5],""))
                    .forUnifiedNativeAd(this::showNativeAd)
                    .withAdListener(new SecondAdListener(this))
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
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(PrefsStore.getInstance(this).getString(NativeAds.adUnitKeys[4], ""));
            interstitialAd.loadAd(adRequest);
        }else{
            NativeAds.loadNativeAd(this,appodealStream);
        }
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before M the permission is granted at install. From M on, a click extracts only
                // when the permission is already held; otherwise extraction waits for
                // onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ensureStoragePermission(Second.this)) {
                        // The boolean result is ignored, so a failed extraction does not stop the
                        // progress below.
                        unzipAssetArchive();
                    }
                } else {
                    unzipAssetArchive();
                }
                // These run whatever the permission outcome, so the progress and dialog appear
                // even while extraction waits or after it fails.
                downloadButton.setVisibility(View.GONE);
                progressText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);

                // simulated activation progress, then the finish dialog
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Same stepping as First: 100 ms sleeps and random increments of 0 to 99
                        // up to 3000.
                        while (progress < 3000) {
                            try {
                                Thread.sleep(100);
                            } catch (Exception e) {

                            }
                            progress += random.nextInt(100);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setProgress(progress);
                                    // For example, progress 2400 gives 80%; overshoot past 3000 is
                                    // capped to 100.
                                    progressPercent = ((float) progress / 3000) * 100;
                                    if (progressPercent > 100) {
                                        progressPercent = 100;
                                    }

                                    String percent = (int) progressPercent + "%";
                                    progressText.setText("Activating " + percent);
                                }
                            });
                        }
                        // Runs once after the loop, on the UI thread, because it builds and shows
                        // a dialog.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activated = true;
                                downloadButton.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.INVISIBLE);
                                downloadButton.setText("Done!");
                                // The target of the exit button, passed to
                                // InterstitialClickListener together with the dialog.
                                Intent i = new Intent(Second.this, mainOne.class);
                                final Dialog dialog = new Dialog(Second.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.finish_dialog);
                                Button rate = dialog.findViewById(R.id.discover);
                                Button exit = dialog.findViewById(R.id.mainMenu);
                                // Looked up through the dialog, since these views live in
                                // finish_dialog rather than in the activity layout.
                                completeBanner = dialog.findViewById(R.id.completeBanner);
                                mrecView = dialog.findViewById(R.id.appodealMrecew);
                                // Same flag as in onCreate: a Google medium rectangle from
                                // adUnitKeys[3], or the Appodeal MREC bound to the dialog's view
                                // id.
                                if(adMobEnabled){
                                    AdView mAdView = new AdView(Second.this);
                                    mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                                    mAdView.setAdUnitId(PrefsStore.getInstance(Second.this).getString(NativeAds.adUnitKeys[3],""));
                                    mAdView.loadAd(new AdRequest.Builder().build());
                                    completeBanner.addView(mAdView);
                                }else{
                                    // Appodeal is told which view id to fill and is given
                                    // callbacks holding this activity.
                                    Appodeal.setMrecViewId(R.id.appodealMrecew);
                                    Appodeal.setMrecCallbacks(new SecondMrecCallbacks(Second.this));
                                }
                                dialog.show();
                                // Exit hands the mainOne intent and the dialog to
                                // InterstitialClickListener; rate gets only the activity.
                                exit.setOnClickListener(new InterstitialClickListener(Second.this,i,dialog));
                                rate.setOnClickListener(new RateClickListener(Second.this));
                            }
                        });
                    }
                }).start();
                // Uses the value from onCreate, so it reflects the state before this click's
                // extraction and shows at once while the progress is still running.
                if(fileExists)
                Toast.makeText(Second.this, "File Already Activate", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it passes the
     * missing permission with request code 1 to ActivityCompat.requestPermissions and returns
     * false, so the caller must not extract yet.
     */
    public static boolean ensureStoragePermission(Second activity) {
        int storagePermissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Collects every permission still missing; only one is checked, so the list holds zero or
        // one entry.
        List<String> remainingPermissions = new ArrayList<>();
        if (storagePermissionCheck != PackageManager.PERMISSION_GRANTED) {
            remainingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!remainingPermissions.isEmpty()) {
            // The user's answer arrives later in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, remainingPermissions.toArray(new String[remainingPermissions.size()]), 1);
            return false;
        }
        return true;
    }
    /**
     * Handles the answer to the request made by ensureStoragePermission and extracts when the
     * first result is granted; it reads only grantResults[0], matching the single permission asked
     * for.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted; nothing is extracted until a
        // later click.
        if (grantResults.length == 0) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            unzipAssetArchive();
        }
    }
    // copies the bundled archive into the cache directory and extracts it
    public final boolean unzipAssetArchive() {
        // Returns false only when opening or extracting fails; copy errors are thrown instead.
        String archive = "ben_ten_alien.zip";
        // The cached copy's path; zip4j opens the archive from a file path, hence the copy out of
        // assets.
        File file = new File(this.getCacheDir() + "/" + archive);
        // The copy happens only once; later calls, even in later runs, reuse the cached file.
        if (!file.exists()) {
            try {
                InputStream is = getAssets().open(archive);
                // The whole asset is read into a single buffer sized by available() and written
                // out in one call.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(buffer);
                fos.close();
            } catch (Exception e) {
                // A failed copy is rethrown unchecked, so it escapes to the click or permission
                // callback rather than returning false.
                throw new RuntimeException(e);
            }
        }
        String targetLocation = file.getPath();
        // Extraction failures are printed and return false.
        try {
            ZipFile zipFile = new ZipFile(targetLocation);
            if (zipFile.isEncrypted()) {
                zipFile.setPassword("");
            }

            // The destination is the external storage root plus path_of_resource, the same prefix
            // onCreate checks for fileExists.
            zipFile.extractAll(Environment.getExternalStorageDirectory() + getString(R.string.path_of_resource));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
