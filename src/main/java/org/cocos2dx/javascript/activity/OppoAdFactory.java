/*
 * Builds OPPO SDK versions of each IAdFactory ad type. Each type is cached in a field, so repeated
 * create calls return the same object and ignore the Activity passed in on later calls. init
 * starts a load on whichever of the banner, full-screen, interstitial, reward-video and
 * native-banner ads already exist. Because the guard flag is static, it does this only on the
 * first init call in the process, across all factory instances.
 */
package org.cocos2dx.javascript.activity;

import android.app.Activity;

import org.cocos2dx.javascript.core.IAdFactory;
import org.cocos2dx.javascript.core.ad.BannerAdBase;
import org.cocos2dx.javascript.core.ad.FullScreenAd;
import org.cocos2dx.javascript.core.ad.InterstitialAdBase;
import org.cocos2dx.javascript.core.ad.NativeBannerAdBase;
import org.cocos2dx.javascript.core.ad.NativeBigImageAdBase;
import org.cocos2dx.javascript.core.ad.RewardVideoAdBase;
import org.cocos2dx.javascript.core.ad.SplashAdBase;

/**
 * OPPO广告工厂
 */
public class OppoAdFactory implements IAdFactory {

    /**
     * Static, so once any factory's init has run, init on this or any other instance does nothing.
     */
    static private boolean sInit = false;

    private BannerAdBase bannerAd;
    private FullScreenAd fullScreenAd;
    private InterstitialAdBase interstitialAd;
    private RewardVideoAdBase rewardVideoAd;
    private SplashAdBase splashAd;
    private NativeBannerAdBase nativeBannerAd;
    private NativeBigImageAdBase nativeBigImageAd;

    @Override
    public void init(Activity activity) {
        // Ads created after the first init are not loaded here. The banner, full-screen and
        // interstitial classes start a load in their own constructors, so for them this repeats a
        // load.
        if (!sInit) {
            if (bannerAd != null) {
                bannerAd.loadBannerAd();
            }
            if (fullScreenAd != null) {
                fullScreenAd.loadAd();
            }
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
            if (rewardVideoAd != null) {
                rewardVideoAd.loadAd();
            }
            if (nativeBannerAd != null) {
                nativeBannerAd.loadNativeBannerAd();
            }
            sInit = true;
        }
    }

    @Override
    public BannerAdBase createBannerAd(Activity activity) {
        // Lazy creation: only the first call's activity is used to build the banner.
        if (bannerAd == null) {
            bannerAd = new OppoBannerAd(activity);
        }
        return bannerAd;
    }

    @Override
    public FullScreenAd createFullScreenAd(Activity activity) {
        if (fullScreenAd == null) {
            fullScreenAd = new OppoFullScreenVideoAd(activity);
        }
        return fullScreenAd;
    }

    @Override
    public InterstitialAdBase createInterstitialAd(Activity activity) {
        if (interstitialAd == null) {
            interstitialAd = new OppoInterstitialAd(activity);
        }
        return interstitialAd;
    }

    @Override
    public RewardVideoAdBase createRewardVideoAd(Activity activity) {
        if (rewardVideoAd == null) {
            rewardVideoAd = new OppoRewardVideoAd(activity);
        }
        return rewardVideoAd;
    }

    @Override
    public SplashAdBase createSplashAd(Activity activity) {
        // Splash is never loaded from init. It is only created here.
        if (splashAd == null) {
            splashAd = new OppoSplashAd(activity);
        }
        return splashAd;
    }

    @Override
    public NativeBannerAdBase createNativeBannerAd(Activity activity) {
        if (nativeBannerAd == null){
            nativeBannerAd = new OppoNativeBannerAd(activity);
        }
        return nativeBannerAd;
    }

    @Override
    public NativeBigImageAdBase createNativeBigImageAd(Activity activity) {
        // Like splash, the native big-image ad is not touched by init.
        if (nativeBigImageAd==null){
            nativeBigImageAd = new OppoNativeBigImageAd(activity);
        }
        return nativeBigImageAd;
    }
}
