package com.zallatra.lastpirate;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class LPUnityPlayerActivity extends UnityPlayerActivity {
    // Counts live LPUnityPlayerActivity instances.
    private static int instances = 0;
    public static boolean isAlive() { return instances > 0; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instances++;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        instances--;
        super.onDestroy();
    }

    private static final String BRIDGE = "WindowSizeBridge";
    private static final String METHOD = "OnAndroidWindowChanged";

    // --- Tunables --------------------------------------------------------
    // Screens whose smallest width is at least this many dp count as large
    // and get full user rotation; smaller screens stay landscape-only.
    private static final int LARGE_SCREEN_MIN_DP = 600;

    // Tracks the last applied policy (1 = large screen, 0 = small screen) so we
    // only call setRequestedOrientation on an actual change.
    private int _lastPolicyLarge = -1; // -1 = not yet applied

    // --- Screen classification ------------------------------------------
    private boolean isLargeScreen(Configuration cfg) {
        final int smallestWidthDp = (cfg != null ? cfg
                : getResources().getConfiguration()).smallestScreenWidthDp;
        return smallestWidthDp >= LARGE_SCREEN_MIN_DP;
    }

    // True if the requested orientation means "landscape only".
    // Covers landscape / sensorLandscape / reverseLandscape / userLandscape.
    // sensorPortrait / portrait / unspecified are not.
    private static boolean isLandscapeOnly(int ori) {
        return ori == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || ori == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || ori == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                || ori == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
    }

    // On large screens, landscape-only requests are widened to full user rotation.
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        int effective = requestedOrientation;
        try {
            if (isLargeScreen(null) && isLandscapeOnly(requestedOrientation)) {
                effective = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
            }
        } catch (Throwable t) {
        }
        // Diagnostic log of the requested and the applied orientation.
        Log.i("LPOrientation", "requested=" + requestedOrientation + " effective=" + effective);
        super.setRequestedOrientation(effective);
    }

    // --- Re-apply the orientation policy --------------------------------
    private void applyOrientationPolicy(Configuration cfg) {
        try {
            boolean isLarge = isLargeScreen(cfg);
            int policy = isLarge ? 1 : 0;
            if (policy == _lastPolicyLarge) {
                return; // no change
            }
            _lastPolicyLarge = policy;
            setRequestedOrientation(isLarge
                    ? ActivityInfo.SCREEN_ORIENTATION_FULL_USER
                    : ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        } catch (Throwable t) {
        }
    }

    // --- Keep the policy alive across lifecycle ---------------------------
    // Re-applying only on a change keeps these calls cheap.
    @Override
    protected void onResume() {
        super.onResume();
        applyOrientationPolicy(null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) applyOrientationPolicy(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientationPolicy(newConfig);
        notifyWindowChanged();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        applyOrientationPolicy(newConfig);
        notifyWindowChanged();
    }

    // Tells the Unity side that the window size may have changed.
    private static void notifyWindowChanged() {
        try {
            UnityPlayer.UnitySendMessage(BRIDGE, METHOD, "");
        } catch (Throwable t) {
        }
    }
}
