/*
 * Builds each activity from the intent recorded as started and stops when no activity starts
 * another, keeping the last one for the final configuration change.
 */
package com.zallatra.lastpirate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command: runs the app in Robolectric as the launcher does. It resolves the
 * launch intent from the app's package, starts it and each activity that is started in turn, then
 * gives the game a larger window, as unfolding a device does. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw360dp-land")
public class Start {

    @Test
    public void start() throws ClassNotFoundException {
        // Robolectric's log, including the engine messages the stub writes, goes to standard
        // output so a run shows it.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> running = null;
        while (next != null) {
            System.out.println("Start: starting " + next.getComponent().getClassName());
            // The class is loaded by name from the intent's component; asSubclass throws
            // ClassCastException if it is not an Activity.
            Class<? extends Activity> activity =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            running = Robolectric.buildActivity(activity, next).setup();
            // Takes the next intent recorded as started on the application, or null when none is
            // left, which ends the loop.
            next = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("Start: the window grows to a large screen");
        RuntimeEnvironment.setQualifiers("+sw720dp");
        // The widened configuration goes to the last activity built, which is the one still
        // running.
        running.configurationChange();
    }
}
