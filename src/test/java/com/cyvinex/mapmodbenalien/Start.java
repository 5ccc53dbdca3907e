/*
 * Opens the app in Robolectric with native graphics, the way a launcher would, then shows what it
 * displays. The text of every visible TextView goes to standard output, and the whole window is
 * drawn into target/start.png. launch finds the MAIN/LAUNCHER activity from the manifest rather
 * than naming a class, and MainMenuTest reuses it to reach the same first screen.
 */
package com.cyvinex.mapmodbenalien;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start (mvn -q test -Dtest=Start): Robolectric is the host. It installs the manifest's
 * Picasso provider, starts the launcher activity, prints the texts on screen and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // Only the provider is set up, not Host's files.example handler, so images load through
        // Picasso's own handlers.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.cyvinex.mapmodbenalien.com.squareup.picasso");
        Activity activity = launch();
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // createBitmap throws IllegalArgumentException for a zero width or height, so this relies
        // on setup having laid out the decor view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws
        // FileNotFoundException if target does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    /** Starts the activity that the package manager gives for MAIN/LAUNCHER, as a launcher would. */
    static Activity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match; with no launcher activity this throws
        // IndexOutOfBoundsException.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0).activityInfo;
        // Setting the component makes the intent the activity receives match the one a launcher
        // would send.
        intent.setClassName(info.packageName, info.name);
        // asSubclass throws ClassCastException if the manifest's launcher class is not an
        // Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void print(View view) {
        // isShown is false if the view or any ancestor is not visible, so hidden texts are
        // skipped; the search never descends into a TextView.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
