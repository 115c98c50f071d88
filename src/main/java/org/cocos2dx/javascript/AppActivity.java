package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.javascript.AgreementDialog.AgreementDialog;
import org.cocos2dx.javascript.activity.OppoAdFactory;
import org.cocos2dx.javascript.core.CocosAdAdapter;
import org.cocos2dx.javascript.core.IAdFactory;
import org.cocos2dx.javascript.core.ad.SplashAdBase;

/**
 * The start: asks for consent, then creates every ad, loads them and shows the splash ad.
 */
public class AppActivity extends Activity {

    /**
     * Null until the person consents, so no splash ad shows before that.
     */
    private SplashAdBase splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AgreementDialog(this, new AgreementDialog.onConfirmListener() {
            @Override
            public void OnListener() {
                IAdFactory adFactory = new OppoAdFactory();
                adFactory.createBannerAd(AppActivity.this);
                adFactory.createInterstitialAd(AppActivity.this);
                adFactory.createNativeBannerAd(AppActivity.this);
                adFactory.createNativeBigImageAd(AppActivity.this);
                adFactory.createFullScreenAd(AppActivity.this);
                adFactory.createRewardVideoAd(AppActivity.this);
                splashAd = adFactory.createSplashAd(AppActivity.this);
                // init loads only the ads already created, so it comes after them.
                adFactory.init(AppActivity.this);
                splashAd.showSplashAdIfReady();
            }
        }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from an ad's landing page or a full-screen ad does not bring the splash again.
        if (splashAd != null && CocosAdAdapter.isSplashAdIntervalPassed()) {
            splashAd.showSplashAdIfReady();
        }
    }
}
