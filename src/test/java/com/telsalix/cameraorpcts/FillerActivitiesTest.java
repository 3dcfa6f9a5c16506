/*
 * Reads every activity the app's manifest declares and keeps those whose class name starts with
 * this package. It starts each one through Robolectric's lifecycle and checks that its content
 * frame has a first child view. The exact count of 32 fails if an activity is added to or dropped
 * from the manifest.
 */
package com.telsalix.cameraorpcts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FillerActivitiesTest {
    @Test
    public void everyFillerActivityStartsAndShowsItsLayout() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        int fillers = 0;
        for (ActivityInfo info : activities) {
            // Skips activities from other packages, such as those merged in from libraries.
            if (!info.name.startsWith("com.telsalix.cameraorpcts.")) continue;
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            // setup() drives create, start and resume and makes the window visible, so the layout
            // is inflated before it is looked up.
            Activity activity = Robolectric.buildActivity(type).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertNotNull(info.name, content.getChildAt(0));
            fillers++;
        }
        assertEquals(32, fillers);
    }
}
