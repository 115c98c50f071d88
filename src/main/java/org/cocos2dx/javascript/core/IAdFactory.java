/*
 * Declares the factory that builds each ad kind the app uses: one init method and seven create
 * methods, all taking an Activity. Each create method returns an abstract ad base, which the
 * caller gives a listener and then drives. The interface does not fix whether init must run before
 * any create call.
 */
package org.cocos2dx.javascript.core;

import android.app.Activity;

import org.cocos2dx.javascript.core.ad.BannerAdBase;
import org.cocos2dx.javascript.core.ad.FullScreenAd;
import org.cocos2dx.javascript.core.ad.InterstitialAdBase;
import org.cocos2dx.javascript.core.ad.NativeBannerAdBase;
import org.cocos2dx.javascript.core.ad.NativeBigImageAdBase;
import org.cocos2dx.javascript.core.ad.RewardVideoAdBase;
import org.cocos2dx.javascript.core.ad.SplashAdBase;

public interface IAdFactory {
    public void init(Activity activity);

    /**
     * Splash is the only kind whose base has no load, isLoaded or destroy method; it offers only
     * showSplashAdIfReady.
     */
    public SplashAdBase createSplashAd(Activity activity);

    public BannerAdBase createBannerAd(Activity activity);

    public InterstitialAdBase createInterstitialAd(Activity activity);

    public NativeBannerAdBase createNativeBannerAd(Activity activity);

    public NativeBigImageAdBase createNativeBigImageAd(Activity activity);

    public FullScreenAd createFullScreenAd(Activity activity);

    public RewardVideoAdBase createRewardVideoAd(Activity activity);
}
