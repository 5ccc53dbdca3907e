/*
 * Gives the Robolectric tests their host environment. install puts in a Picasso singleton whose
 * extra handler answers every image request for host files.example with a blank bitmap, so screens
 * that load remote images finish without a network. setting writes string values into the same
 * default shared preferences that PrefsStore reads, and it must run before the activity that reads
 * them is started. start, next, assertBanner and waitFor drive activities through the paused main
 * looper and check what they started or added.
 */
package com.cyvinex.mapmodbenalien;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The host's part for the tests: Picasso's provider, the network for files.example, the settings. */
class Host {
    static void install() {
        // Registers the manifest's Picasso provider under its authority so that Picasso gets its
        // context as it would in the app.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.cyvinex.mapmodbenalien.com.squareup.picasso");
        // setSingletonInstance throws IllegalStateException once any singleton exists, including
        // one made earlier by Picasso.get(); that earlier instance is then kept.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                    .addRequestHandler(new RequestHandler() {
                        @Override
                        public boolean canHandleRequest(Request data) {
                            // Only URIs on host files.example are taken; all other hosts fall
                            // through to Picasso's built-in handlers.
                            return "files.example".equals(data.uri.getHost());
                        }

                        @Override
                        public Result load(Request request, int networkPolicy) {
                            // Every request gets the same blank 8x8 bitmap, reported as loaded
                            // from the network, whatever the path. Tests can therefore only check
                            // that some drawable appeared.
                            return new Result(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), Picasso.LoadedFrom.NETWORK);
                        }
                    }).build());
        } catch (IllegalStateException alreadyInstalled) {
            // one Picasso per sandbox
        }
    }

    static void setting(String key, String value) {
        // commit writes synchronously, so an activity started right after this call reads the new
        // value.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    /** Builds the activity as Robolectric starts it, its posted ads delivered. */
    static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup runs create, start, postCreate, resume and visible; callbacks posted to the main
        // looper run only in the idle that follows.
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next intent the app started that the test has not taken yet, or null. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertBanner(ViewGroup container, AdSize size, String unit) {
        // Takes the container's first child; a ClassCastException here means something other than
        // an AdView was added first.
        AdView banner = (AdView) container.getChildAt(0);
        // assertSame because the stub's AdSize constants carry no data and are told apart only by
        // identity.
        assertSame(size, banner.getAdSize());
        assertEquals(unit, banner.getAdUnitId());
    }

    /** Runs the main looper while the app's worker threads go on, until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The limit is 30 seconds of wall-clock time. Work on worker threads posts its results to
        // the main looper, and only the idle calls run them.
        long end = System.currentTimeMillis() + 30000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // With a 20 ms pause per poll, the check and the idle run about 1500 times before the
            // timeout assertion fails.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
