/*
 * Drives Second from its finished run into the finish dialog and the extraction of the bundled map
 * archive to maps/alien_map on external storage. finishDialog sets progress to 3000 so a single
 * click goes straight to the finish state, then returns the dialog Robolectric showed last. The
 * tests use that dialog to check its ad, its main-menu button (which waits for an interstitial to
 * close), its rate button and the toast for a map that is already extracted. setUp grants
 * WRITE_EXTERNAL_STORAGE for every test, and the refusal test denies it again before Second
 * starts. Extraction is judged only by whether the readme file exists.
 */
package com.cyvinex.mapmodbenalien;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdSize;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import app.ads.NativeAds;

@RunWith(RobolectricTestRunner.class)
public class SecondTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A file that extraction writes; its presence is the tests' proof that the archive was
     * unpacked.
     */
    private final File extracted = new File(Environment.getExternalStorageDirectory(), "maps/alien_map/readme.txt");

    @Before
    public void setUp() {
        Host.install();
        // Granted before any activity starts, so Second's permission check on the click passes
        // without a request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Clicks the button as after a finished run, which opens the finish dialog at once. */
    private Dialog finishDialog(Second second) throws Exception {
        // Setting the field directly skips the timed run; the click then takes the finished-run
        // branch.
        second.progress = 3000;
        second.downloadButton.performClick();
        Host.waitFor(() -> "Done!".contentEquals(second.downloadButton.getText()));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void clickWithStoragePermissionExtractsTheBundledArchive() throws Exception {
        finishDialog(Host.start(Second.class, null));
        assertTrue(extracted.isFile());
        // Before M the permission is granted at install, so a click extracts there too.
        assertTrue(extracted.delete());
        Second second = Host.start(Second.class, null);
        second.progress = 3000;
        // Lowers SDK_INT to 22, so the click takes the pre-M branch with no runtime permission
        // check.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        second.downloadButton.performClick();
        // SDK_INT is a static field, so it is set back to VANILLA_ICE_CREAM (35) right after the
        // click rather than left at 22.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        assertTrue(extracted.isFile());
    }

    @Test
    public void refusedPermissionIsRequestedAndOnlyAGrantExtracts() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Second second = Host.start(Second.class, null);
        finishDialog(second);
        // Request code 1 is the code the test passes back to onRequestPermissionsResult below.
        assertEquals(1, shadowOf(second).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(second).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(extracted.exists());
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // An empty grant array, as when the request is dismissed, must not extract.
        second.onRequestPermissionsResult(1, permissions, new int[0]);
        assertFalse(extracted.exists());
        // Only a PERMISSION_GRANTED result for code 1 unpacks the archive.
        second.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(extracted.isFile());
    }

    @Test
    public void activationRunsToDoneAndShowsTheFinishDialogWithItsAd() throws Exception {
        Second second = Host.start(Second.class, null);
        second.downloadButton.performClick();
        Host.waitFor(() -> "Done!".contentEquals(second.downloadButton.getText()));
        assertEquals("Activating 100%", second.progressText.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Without settings the non-AdMob MREC is used; the stub reports it loaded, so mrecView
        // turns visible.
        assertEquals(View.VISIBLE, second.mrecView.getVisibility());
        // With AdMob and a rectangle unit, a medium-rectangle AdView goes into completeBanner
        // instead.
        Host.setting(NativeAds.adUnitKeys[0], "true");
        Host.setting(NativeAds.adUnitKeys[3], "rectangle");
        Second adMob = Host.start(Second.class, null);
        finishDialog(adMob);
        Host.assertBanner(adMob.completeBanner, AdSize.MEDIUM_RECTANGLE, "rectangle");
    }

    @Test
    public void mainMenuButtonWaitsForTheInterstitialToClose() throws Exception {
        // Three cases follow: an auto-cached non-AdMob interstitial, an AdMob interstitial with a
        // unit id, and AdMob with an empty id. In the last case nothing loads and the menu opens
        // at once.
        Appodeal.setAutoCache(Appodeal.INTERSTITIAL, true);
        assertMainMenuOpens(finishDialog(Host.start(Second.class, null)), true);
        Appodeal.setAutoCache(Appodeal.INTERSTITIAL, false);
        Host.setting(NativeAds.adUnitKeys[0], "true");
        Host.setting(NativeAds.adUnitKeys[4], "interstitial");
        assertMainMenuOpens(finishDialog(Host.start(Second.class, null)), true);
        Host.setting(NativeAds.adUnitKeys[4], "");
        assertMainMenuOpens(finishDialog(Host.start(Second.class, null)), false);
        // The stub's auto-cache flags are static, so its default is restored for later tests.
        Appodeal.setAutoCache(Appodeal.INTERSTITIAL, true);
    }

    private void assertMainMenuOpens(Dialog dialog, boolean afterAnAd) throws Exception {
        dialog.findViewById(R.id.mainMenu).performClick();
        // With an ad loaded, the click only shows it; no intent is started and the dialog stays
        // open until the posted close callback runs.
        if (afterAnAd) {
            assertNull(Host.next());
            assertTrue(dialog.isShowing());
            Host.waitFor(() -> !dialog.isShowing());
        }
        assertFalse(dialog.isShowing());
        assertEquals(mainOne.class.getName(), Host.next().getComponent().getClassName());
    }

    @Test
    public void rateOpensTheMarketPageElseTheWebStorePage() throws Exception {
        Dialog dialog = finishDialog(Host.start(Second.class, null));
        dialog.findViewById(R.id.discover).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), Host.next().getDataString());
        // With checking on, startActivity throws ActivityNotFoundException for an intent no
        // activity resolves, which sends the click to its web fallback.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the https store intent gets a resolver, so the market intent fails and the web one
        // starts.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        dialog.findViewById(R.id.discover).performClick();
        assertEquals(web.getDataString(), Host.next().getDataString());
    }

    @Test
    public void clickOnAnAlreadyExtractedMapToasts() throws Exception {
        finishDialog(Host.start(Second.class, null));
        // The first run extracts and raises no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        finishDialog(Host.start(Second.class, null));
        // The second run finds the file already in place and toasts instead of extracting again.
        assertEquals("File Already Activate", ShadowToast.getTextOfLatestToast());
    }
}
