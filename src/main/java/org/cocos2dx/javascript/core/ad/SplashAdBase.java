/*
 * Abstract splash ad tied to one Activity. It reports load, show, close and error events to the
 * SplashAdBaseListener in listener, which stays null until setListener runs.
 */
package org.cocos2dx.javascript.core.ad;

import android.app.Activity;

public abstract class SplashAdBase {

    protected final Activity activity;
    protected SplashAdBaseListener listener;

    public void setListener(SplashAdBaseListener listener){
        this.listener = listener;
    }

    public SplashAdBase(Activity activity) {
        this.activity = activity;
    }

    /**
     * This is the only operation here; a subclass decides what counts as ready.
     */
    public abstract void showSplashAdIfReady();

    public interface SplashAdBaseListener {
        void onSplashAdLoad(SplashAdBase splashAd);

        void onSplashAdShow(SplashAdBase splashAd);

        void onSplashAdClose(SplashAdBase splashAd);

        void onSplashAdError(SplashAdBase splashAd, String errorMsg);
    }

}
