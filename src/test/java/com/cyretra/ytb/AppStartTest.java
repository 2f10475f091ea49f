/*
 * Checks that the app Robolectric builds from the manifest is a BaseApplication and that
 * MainActivity survives full setup. The class rule points the API URL property at a local stub
 * server for the whole class.
 */
package com.cyretra.ytb;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cyretra.ytb.ui.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's start: BaseApplication and MainActivity built by Robolectric from the manifest, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @ClassRule public static final ApiServerRule server = new ApiServerRule();

    @Test public void appStartsOnTheMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        // setup() takes the activity through create, start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The content view is found only if the window's view hierarchy was built.
        assertNotNull(controller.get().findViewById(android.R.id.content));
    }
}
