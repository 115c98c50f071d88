/*
 * Abstract banner ad tied to one Activity. Subclasses implement loading, showing, hiding, the
 * loaded check and teardown, and report results through the BannerListener held in listener. That
 * field is null until setListener runs and can be replaced at any time, because it is not final.
 */
package org.cocos2dx.javascript.core.ad;

import android.app.Activity;

public abstract class BannerAdBase {

    protected final Activity activity;
    protected BannerListener listener;

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    public BannerAdBase(Activity activity) {
        this.activity = activity;
    }

    // ads method
    public abstract void loadBannerAd();

    public abstract void showBannerAd();

    public abstract void hideBannerAd();

    public abstract boolean isLoaded();

    public abstract void destroy();

    public interface BannerListener {
        void onBannerLoad(BannerAdBase bannerAd);

        void onBannerShow(BannerAdBase bannerAd);

        void onBannerClose(BannerAdBase bannerAd);

        /**
         * Errors reach the listener as a String message, not as a code or exception.
         */
        void onBannerError(BannerAdBase bannerAd, String error);
    }

}
