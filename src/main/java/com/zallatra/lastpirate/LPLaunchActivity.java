package com.zallatra.lastpirate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Trampoline that forwards the launch, with its extras, to {@link LPUnityPlayerActivity}.
 */
public class LPLaunchActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent forward = new Intent(this, LPUnityPlayerActivity.class);
        forward.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent incoming = getIntent();
        if (incoming != null && incoming.getExtras() != null) {
            forward.putExtras(incoming.getExtras());
        }

        Log.i("LPLaunch", "forwarding to the game; alive=" + LPUnityPlayerActivity.isAlive());
        startActivity(forward);
        finish();
        // Suppress both enter and exit animations so the hand-off shows no motion.
        overridePendingTransition(0, 0);
    }
}
