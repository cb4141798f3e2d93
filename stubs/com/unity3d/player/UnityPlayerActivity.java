// Stand-in for the Unity engine's game activity, which no registry serves: a plain Activity, so
// that the project's own activity runs without the engine. It is not the engine's code.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
