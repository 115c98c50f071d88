/*
 * Abstract native big-image ad tied to one Activity. Subclasses implement load, show, hide, the
 * loaded check and destroy, and send load, show, close and error events to the
 * NativeBigImageAdListener in listener. That listener is null until setListener is called.
 */
package org.cocos2dx.javascript.core.ad;

import android.app.Activity;

public abstract class NativeBigImageAdBase {

    protected final Activity activity;
    protected NativeBigImageAdListener listener;

    public NativeBigImageAdBase(Activity activity) {
        this.activity = activity;
    }

    public void setListener(NativeBigImageAdListener listener) {
        this.listener = listener;
    }

    // ads method
    public abstract void loadNativeBigImageAd();

    public abstract void showNativeBigImageAd();

    public abstract void hideNativeBigImageAd();

    public abstract boolean isLoaded();

    public abstract void destroy();

    /**
     * These methods are marked public explicitly. Interface methods already are public, so the
     * modifier changes nothing.
     */
    public interface NativeBigImageAdListener {
        public void onNativeBigImageAdLoad(NativeBigImageAdBase nativeBigImageAd);

        public void onNativeBigImageAdShow(NativeBigImageAdBase nativeBigImageAd);

        public void onNativeBigImageAdClose(NativeBigImageAdBase nativeBigImageAd);

        public void onNativeBigImageAdError(NativeBigImageAdBase nativeBigImageAd, String error);
    }

}
