/*
 * Checks the launcher screen and a resource-id table. The first test opens the app through the
 * package manager, as a launcher would, then clicks both buttons and reads each started intent in
 * click order. The second test walks ResourceIds by reflection and matches every public field
 * against the app's string resource of the same name.
 */
package com.cyvinex.mapmodbenalien;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.res.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Test
    public void launcherOpensMenuWithNativeAdAndButtonsToFirstAndInfo() throws Exception {
        Host.install();
        mainOne menu = (mainOne) Start.launch();
        // No setting selects AdMob here, so the else branch adds exactly one view to appodealMain.
        assertEquals(1, ((android.view.ViewGroup) menu.findViewById(R.id.appodealMain)).getChildCount());
        Application app = RuntimeEnvironment.getApplication();
        menu.findViewById(R.id.buttonFirst).performClick();
        assertEquals(First.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.buttonInfo).performClick();
        assertEquals(ActivateInfo.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachResourceIdIsTheAppsStringOfThatName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (java.lang.reflect.Field field : ResourceIds.class.getFields()) {
            // getInt(null) reads a static field; an instance field would throw
            // NullPointerException here.
            int id = field.getInt(null);
            // getIdentifier returns 0 for a name with no string resource, so a field without a
            // match fails, with its name as the message.
            assertEquals(field.getName(), app.getResources().getIdentifier(field.getName(), "string", app.getPackageName()), id);
            assertNotEquals("", app.getString(id));
        }
    }
}
