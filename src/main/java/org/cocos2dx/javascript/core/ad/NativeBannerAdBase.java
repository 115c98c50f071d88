/*
 * Abstract native banner ad tied to one Activity. Subclasses implement load, show, hide, the
 * loaded check and destroy, and report each outcome to the NativeBannerListener held in listener.
 * The listener is mutable and stays null until setListener assigns it.
 */
package org.cocos2dx.javascript.core.ad;

import android.app.Activity;

public abstract class NativeBannerAdBase {

    protected final Activity activity;
    protected NativeBannerListener listener;

    public NativeBannerAdBase(Activity activity) {
        this.activity = activity;
    }

    public void setListener(NativeBannerListener listener) {
        this.listener = listener;
    }

    // ads method
    public abstract void loadNativeBannerAd();

    public abstract void showNativeBannerAd();

    public abstract void hideNativeBannerAd();

    public abstract boolean isLoaded();

    public abstract void destroy();

    public interface NativeBannerListener {
        void onNativeBannerLoad(NativeBannerAdBase nativeBannerAd);

        void onNativeBannerShow(NativeBannerAdBase nativeBannerAd);

        void onNativeBannerClose(NativeBannerAdBase nativeBannerAd);

        /**
         * Failures are described only by a String, so callers cannot tell error kinds apart
         * without parsing it.
         */
        void onNativeBannerError(NativeBannerAdBase nativeBannerAd, String error);
    }

}
