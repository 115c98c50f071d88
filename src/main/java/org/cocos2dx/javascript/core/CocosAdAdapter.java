package org.cocos2dx.javascript.core;

import android.os.SystemClock;

/**
 * Keeps the time of the last ad click or close, so that the splash ad does not greet the person
 * again when they come back from the landing page or full-screen ad.
 */
public class CocosAdAdapter {

    private static long sSplashAdTime = 0;

    public static void updateSplashAdTime() {
        sSplashAdTime = SystemClock.elapsedRealtime();
    }
}
