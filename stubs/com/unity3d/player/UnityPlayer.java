// Stand-in for the Unity engine's player, which no registry serves: it renders nothing and has no
// scripts, so a message for the engine is written to the log, where a run shows it.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", "UnitySendMessage " + gameObject + "." + methodName + "(\"" + message + "\")");
    }
}
