/*
 * Abstract interstitial ad tied to one Activity. Subclasses implement load, show, the loaded check
 * and destroy, and deliver load, show, close and error events to the InterstitialAdListener in
 * listener. That field is null until setListener is called.
 */
package org.cocos2dx.javascript.core.ad;

import android.app.Activity;

public abstract class InterstitialAdBase {

    protected final Activity activity;
    protected InterstitialAdListener listener;

    public InterstitialAdBase(Activity activity) {
        this.activity = activity;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    // ads method
    public abstract void loadAd();

    public abstract void showInterstitialAd();

    public abstract boolean isLoaded();

    public abstract void destroy();

    public interface InterstitialAdListener {
        void onInterstitialAdLoad(InterstitialAdBase interstitialAd);

        void onInterstitialAdShow(InterstitialAdBase interstitialAd);

        /**
         * The close callback carries no extra flag, unlike the full-screen and reward video close
         * callbacks.
         */
        void onInterstitialAdClose(InterstitialAdBase interstitialAd);

        void onInterstitialAdError(InterstitialAdBase interstitialAd, String error);
    }

}
