/*
 * Tests the game activity's orientation policy, chosen by smallest screen width. At sw720dp it
 * requests FULL_USER and overrides the game's LANDSCAPE request. At sw360dp it requests
 * USER_LANDSCAPE and lets the game's request stand. Each test builds a fresh resumed activity and
 * destroys it afterwards. Window changes must reapply the policy and log one engine message each
 * through the UnityPlayer stub.
 */
package com.zallatra.lastpirate;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LPUnityPlayerActivityTest {
    private ActivityController<LPUnityPlayerActivity> game;
    private LPUnityPlayerActivity activity;

    @Before
    public void startGame() {
        // The @Config qualifiers are in place before setup, so onCreate already sees the screen
        // width.
        game = Robolectric.buildActivity(LPUnityPlayerActivity.class).setup();
        activity = game.get();
    }

    @After
    public void endGame() {
        game.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "sw720dp-land")
    public void largeScreenGetsFullUserRotationAndWidensLandscape() {
        assertEquals(SCREEN_ORIENTATION_FULL_USER, activity.getRequestedOrientation());
        activity.setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
        // On a large screen the game's LANDSCAPE request is replaced by FULL_USER.
        assertEquals(SCREEN_ORIENTATION_FULL_USER, activity.getRequestedOrientation());
    }

    @Test
    @Config(qualifiers = "sw360dp-land")
    public void smallScreenGetsUserLandscapeAndKeepsTheGamesRequest() {
        assertEquals(SCREEN_ORIENTATION_USER_LANDSCAPE, activity.getRequestedOrientation());
        activity.setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The policy is applied again only when it changes, so a resume keeps the game's request.
        game.pause().resume();
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    @Config(qualifiers = "sw360dp-land")
    public void windowChangesReapplyThePolicyAndTellTheEngine() {
        // The leading plus adds to the current qualifiers, so land is kept and only the width
        // becomes 720dp.
        RuntimeEnvironment.setQualifiers("+sw720dp");
        game.configurationChange();
        // assertSame shows the activity handled the change itself instead of being recreated.
        assertSame(activity, game.get());
        assertEquals(SCREEN_ORIENTATION_FULL_USER, activity.getRequestedOrientation());
        // The count covers all Unity logs of the test, so 1 means startup sent no message and the
        // width change sent one.
        assertEquals(1, messagesToTheEngine());

        // A multi-window change counts as a window change too and adds one more message.
        activity.onMultiWindowModeChanged(true, activity.getResources().getConfiguration());
        assertEquals(2, messagesToTheEngine());
    }

    /**
     * Counts the lines that the stubbed UnitySendMessage logged under the Unity tag for
     * WindowSizeBridge.OnAndroidWindowChanged.
     */
    private static long messagesToTheEngine() {
        return ShadowLog.getLogsForTag("Unity").stream()
                .filter(log -> log.msg.contains("WindowSizeBridge.OnAndroidWindowChanged"))
                .count();
    }
}
