package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Cocos2d-x engine activity (the engine is not rebuilt here): the GL thread is the main looper. */
public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        // Cocos2d-x instead queues the runnable on its GL render thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
