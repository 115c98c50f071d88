/*
 * Wraps the OPPO SDK InterstitialVideoAd as a full-screen video ad. The constructor creates the
 * SDK object with this class as its listener and loads at once. isReady tracks whether an ad can
 * be shown. isEnd records whether the current video played to the end: it is cleared on show, set
 * on play complete, and passed to the listener on close, after which a new ad is loaded.
 */
package org.cocos2dx.javascript.activity;

import android.app.Activity;

import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

import org.cocos2dx.javascript.core.CocosAdAdapter;
import org.cocos2dx.javascript.core.ad.FullScreenAd;
import org.cocos2dx.javascript.utils.Constants;

public class OppoFullScreenVideoAd extends FullScreenAd implements IInterstitialVideoAdListener {
    private InterstitialVideoAd mInterstitialVideoAd;
    /**
     * Reset in onAdShow and destroy, and set only by onVideoPlayComplete, so onAdClose reports
     * whether this showing finished.
     */
    private boolean isEnd = false;
    /** True from the SDK's onAdReady until that ad is shown or destroyed. */
    private boolean isReady = false;

    OppoFullScreenVideoAd(Activity activity) {
        super(activity);
        // init must come before loadAd, which dereferences mInterstitialVideoAd without a null
        // check.
        this.init(activity);
        this.loadAd();
    }

    @Override
    public String toString() {
        return "Oppo_FullScreenAd_" + Constants.FULL_SCREEN_POS_ID;
    }

    protected void init(Activity activity) {
        this.mInterstitialVideoAd = new InterstitialVideoAd(activity, Constants.FULL_SCREEN_POS_ID, this);
    }

    @Override
    public void loadAd() {
        this.mInterstitialVideoAd.loadAd();
    }

    @Override
    public void showFullScreenAd() {
        // Clearing isReady first makes isLoaded return false, and request a load, until the SDK
        // reports the next ad ready.
        isReady = false;
        // No readiness check here, unlike the interstitial class.
        this.mInterstitialVideoAd.showAd();
    }

    @Override
    public boolean isLoaded() {
        // True once the SDK reports an ad ready. A false result also starts a load.
        boolean isLoaded = this.mInterstitialVideoAd != null && isReady;
        // A false answer also starts a load, so polling keeps retrying.
        if (isLoaded == false) {
            this.loadAd();
        }
        return isLoaded;
    }

    @Override
    public void destroy() {
        this.mInterstitialVideoAd.destroyAd();
        isEnd = false;
        isReady = false;
    }

    @Override
    public void onVideoPlayComplete() {
        isEnd = true;
    }

    @Override
    public void onAdReady() {
        isReady = true;
        if (listener != null) {
            listener.onFullScreenAdLoad(this);
        }
    }

    @Override
    public void onAdClose() {
        CocosAdAdapter.updateSplashAdTime();
        if (listener != null) {
            listener.onFullScreenAdClose(this, isEnd);
        }
        // Loads the next ad right after the close is reported, so one can be ready for the next
        // show.
        this.loadAd();
    }

    @Override
    public void onAdShow() {
        isEnd = false;
        if (listener != null) {
            listener.onFullScreenAdShow(this);
        }
    }

    @Override
    public void onAdFailed(String message) {
        if (listener != null) {
            listener.onFullScreenAdError(this, message);
        }
    }

    @Override
    public void onAdFailed(int code, String message) {
        if (listener != null) {
            listener.onFullScreenAdError(this, message);
        }
    }

    @Override
    public void onAdClick() {
        CocosAdAdapter.updateSplashAdTime();
    }
}
