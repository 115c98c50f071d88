/*
 * Requests a splash ad on demand; building a SplashAd with this object as listener and the
 * parameters below is the whole fetch. Dismissal and the failure that carries a code destroy the
 * ad, while dismissal and clicks also call updateSplashAdTime; the other callbacks do nothing.
 */
package org.cocos2dx.javascript.activity;

import android.app.Activity;
import android.util.Log;

import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

import org.cocos2dx.javascript.core.CocosAdAdapter;
import org.cocos2dx.javascript.core.ad.SplashAdBase;
import org.cocos2dx.javascript.utils.Constants;

/**
 * 开屏广告
 */
public class OppoSplashAd extends SplashAdBase implements ISplashAdListener {
    private static final String TAG = "SplashActivity";
    /**
     * Fetch timeout in milliseconds.
     */
    private static final int FETCH_TIME_OUT = 3000;
    private SplashAd mSplashAd;

    public OppoSplashAd(Activity activity) {
        super(activity);
    }

    @Override
    public void showSplashAdIfReady() {
        fetchSplashAd();
    }

    private void fetchSplashAd() {
        try {
            SplashAdParams splashAdParams = new SplashAdParams.Builder()
                    .setFetchTimeout(FETCH_TIME_OUT)
                    .setTitle(Constants.APP_TITLE)
                    .setDesc(Constants.APP_DESC)
                    .setShowPreLoadPage(false)
                    .build();
            // A new SplashAd replaces the old reference on every call; if construction throws, the
            // exception is only logged and mSplashAd keeps its previous value.
            mSplashAd = new SplashAd(activity, Constants.SPLASH_POS_ID, this, splashAdParams);
        } catch(Exception e) {
            Log.w(TAG, "", e);
        }
    }

    @Override
    public void onAdDismissed() {
        CocosAdAdapter.updateSplashAdTime();
        mSplashAd.destroyAd();
    }

    @Override
    public void onAdShow(String message) {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdFailed(String message) {
    }

    @Override
    public void onAdFailed(int code, String message) {
        mSplashAd.destroyAd();
    }

    @Override
    public void onAdClick() {
        CocosAdAdapter.updateSplashAdTime();
    }

}
