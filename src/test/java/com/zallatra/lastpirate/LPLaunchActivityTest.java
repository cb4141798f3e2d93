/*
 * Checks that the launcher entry of the package hands off to LPUnityPlayerActivity: the forwarded
 * intent carries FLAG_ACTIVITY_NEW_TASK and the original extras, the launcher finishes itself, and
 * the game's static isAlive flag follows its lifecycle.
 */
package com.zallatra.lastpirate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LPLaunchActivityTest {

    @Test
    public void launcherForwardsToTheGameInANewTaskWithTheExtras() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest, so the next assertion proves
        // LPLaunchActivity is the launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LPLaunchActivity.class.getName(), launch.getComponent().getClassName());
        launch.putExtra("level", "harbour");

        // setup runs create, start and resume, and the forward happens during them.
        LPLaunchActivity launcher = Robolectric.buildActivity(LPLaunchActivity.class, launch).setup().get();
        Intent forward = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LPUnityPlayerActivity.class.getName(), forward.getComponent().getClassName());
        assertTrue((forward.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("harbour", forward.getStringExtra("level"));
        assertTrue(launcher.isFinishing());

        ActivityController<LPUnityPlayerActivity> game =
                Robolectric.buildActivity(LPUnityPlayerActivity.class, forward).setup();
        assertTrue(LPUnityPlayerActivity.isAlive());
        game.pause().stop().destroy();
        // isAlive is static and read without an instance, so destroying the game must turn it
        // false.
        assertFalse(LPUnityPlayerActivity.isAlive());
    }
}
