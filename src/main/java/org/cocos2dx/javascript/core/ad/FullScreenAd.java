/*
 * Abstract full-screen ad tied to one Activity. Subclasses implement load, show, the loaded check
 * and destroy, and report events through the FullScreenAdListener in listener. The listener stays
 * null until setListener is called. Unlike the banner base, there is no hide method.
 */
package org.cocos2dx.javascript.core.ad;

import android.app.Activity;

public abstract class FullScreenAd {

    protected final Activity activity;
    protected FullScreenAdListener listener;

    public void setListener(FullScreenAdListener listener) {
        this.listener = listener;
    }

    /**
     * The text is fixed, so every subclass prints the same name unless it overrides this.
     */
    @Override
    public String toString() {
        return "FullScreenAd";
    }

    public FullScreenAd(Activity activity) {
        this.activity = activity;
    }

    // ads method
    public abstract void loadAd();

    public abstract void showFullScreenAd();

    public abstract boolean isLoaded();

    public abstract void destroy();

    public interface FullScreenAdListener {
        void onFullScreenAdLoad(FullScreenAd fullScreenAd);

        void onFullScreenAdShow(FullScreenAd fullScreenAd);

        /**
         * Unlike the interstitial and banner close callbacks, this one carries a boolean supplied
         * by the implementation.
         */
        void onFullScreenAdClose(FullScreenAd fullScreenAd, boolean isEnd);

        void onFullScreenAdError(FullScreenAd fullScreenAd, String error);
    }

}
