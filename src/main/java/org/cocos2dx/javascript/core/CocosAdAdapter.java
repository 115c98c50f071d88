package org.cocos2dx.javascript.core;

import android.os.SystemClock;

/**
 * Keeps the time of the last ad click or close, so that the splash ad does not greet the person
 * again when they come back from the landing page or full-screen ad.
 */
public class CocosAdAdapter {

    /**
     * In milliseconds: after a click or close, the splash ad waits this long before it shows again.
     */
    public static final long SPLASH_AD_INTERVAL = 30 * 1000;

    private static long sSplashAdTime = 0;

    public static void updateSplashAdTime() {
        sSplashAdTime = SystemClock.elapsedRealtime();
    }

    public static boolean isSplashAdIntervalPassed() {
        return SystemClock.elapsedRealtime() - sSplashAdTime > SPLASH_AD_INTERVAL;
    }
}
