/*
 * Wraps the OPPO SDK InterstitialAd. The constructor creates it with this class as its listener
 * and starts a load. showInterstitialAd shows only when isLoaded confirms the SDK reported an ad
 * ready; otherwise it reports an error through the listener. Each close reports to the listener
 * and loads a new ad. isReady is set by onAdReady and cleared on each show.
 */
package org.cocos2dx.javascript.activity;

import android.app.Activity;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

import org.cocos2dx.javascript.core.CocosAdAdapter;
import org.cocos2dx.javascript.core.ad.InterstitialAdBase;
import org.cocos2dx.javascript.utils.Constants;

public class OppoInterstitialAd extends InterstitialAdBase implements IInterstitialAdListener {
    private InterstitialAd mInterstitialAd;
    /** True from the SDK's onAdReady until that ad is shown. */
    private boolean isReady = false;

    OppoInterstitialAd(Activity activity) {
        super(activity);
        this.init(activity);
        this.loadAd();
    }

    @Override
    public String toString() {
        return "Oppo_InterstitialAd_" + Constants.INTERSTITIAL_POS_ID;
    }

    protected void init(Activity activity) {
        this.mInterstitialAd = new InterstitialAd(activity, Constants.INTERSTITIAL_POS_ID);
        this.mInterstitialAd.setAdListener(this);
    }

    @Override
    public void showInterstitialAd() {
        // When not ready, isLoaded has already requested a load, so a failed show also starts
        // fetching an ad.
        if (this.isLoaded()) {
            isReady = false;
            this.mInterstitialAd.showAd();
        } else {
            if (this.listener != null) {
                // Passes a fixed Chinese message as the error text when nothing is ready.
                this.listener.onInterstitialAdError(this, "无可用的插屏广告");
            }
        }
    }

    @Override
    public void loadAd() {
        // After destroy the field is null, so this becomes a no-op and isLoaded returns false.
        if (this.mInterstitialAd != null) {
            this.mInterstitialAd.loadAd();
        }
    }

    @Override
    public boolean isLoaded() {
        boolean isLoaded = this.mInterstitialAd != null && isReady;
        if (isLoaded == false) {
            this.loadAd();
        }
        return isLoaded;
    }

    @Override
    public void destroy() {
        // Nulling the field makes the later null checks in loadAd and isLoaded take the empty
        // path.
        this.mInterstitialAd.destroyAd();
        this.mInterstitialAd = null;
    }

    @Override
    public void onAdReady() {
        isReady = true;
        if (listener != null) {
            listener.onInterstitialAdLoad(this);
        }
    }

    @Override
    public void onAdClose() {
        if (listener != null) {
            listener.onInterstitialAdClose(this);
        }
        // Starts the next load right after telling the listener of the close.
        this.loadAd();
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            listener.onInterstitialAdShow(this);
        }
    }

    @Override
    public void onAdFailed(String message) {
        if (listener != null) {
            listener.onInterstitialAdError(this, message);
        }
    }

    @Override
    public void onAdFailed(int code, String message) {
        if (listener != null) {
            listener.onInterstitialAdError(this, message);
        }
    }

    @Override
    public void onAdClick() {
        CocosAdAdapter.updateSplashAdTime();
    }
}
