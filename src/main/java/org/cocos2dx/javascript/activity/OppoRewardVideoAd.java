/*
 * Wraps a rewarded video ad whose loader is created with this object as listener and loaded as
 * soon as the object is built. isEnd records whether playback completed or a reward was granted.
 * It is cleared when playback starts and handed to the listener in onLandingPageClose, which also
 * starts the next load, while onVideoPlayClose does nothing.
 */
package org.cocos2dx.javascript.activity;

import android.app.Activity;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

import org.cocos2dx.javascript.core.CocosAdAdapter;
import org.cocos2dx.javascript.core.ad.RewardVideoAdBase;
import org.cocos2dx.javascript.utils.Constants;

/**
 * 激励视频广告
 */
public class OppoRewardVideoAd extends RewardVideoAdBase implements IRewardVideoAdListener {
    private RewardVideoAd mRewardVideoAd;
    /**
     * True once playback completes or onReward fires; reset at play start and in destroy.
     */
    private boolean isEnd = false;

    OppoRewardVideoAd(Activity activity) {
        super(activity);
        initData(activity);
        loadAd();

    }

    @Override
    public String toString() {
        return "Oppo_RewardVideoAd_" + Constants.REWARD_VIDEO_POS_ID;
    }

    protected void initData(Activity activity) {
        String posId = Constants.REWARD_VIDEO_POS_ID;
        mRewardVideoAd = new RewardVideoAd(activity, posId, this);
    }

    @Override
    public void showRewardVideoAd() {
        if(isLoaded()) {
            mRewardVideoAd.showAd();
        }
    }

    @Override
    public void loadAd() {
        // Each load builds fresh parameters with a 3000 millisecond fetch timeout.
        RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder().setFetchTimeout(3000).build();
        mRewardVideoAd.loadAd(rewardVideoAdParams);
    }

    @Override
    public boolean isLoaded() {
        // Checking readiness has a side effect: when the ad is not ready another load starts, yet
        // this call still returns false.
        boolean result = mRewardVideoAd.isReady();
        if (result == false) {
            loadAd();
        }
        return result;
    }

    @Override
    public void destroy() {
        mRewardVideoAd.destroyAd();
        // Every other method uses mRewardVideoAd without a null check, so the object must not be
        // used after destroy.
        mRewardVideoAd = null;
        isEnd = false;
    }

    @Override
    public void onAdSuccess() {
        if (listener != null) {
            listener.onRewardVideoLoad(this);
        }
    }

    @Override
    public void onAdFailed(String message) {

    }

    @Override
    public void onAdFailed(int code, String message) {
        if (listener != null) {
            listener.onRewardVideoError(this, message);
        }
    }

    @Override
    public void onAdClick(long time) {
        CocosAdAdapter.updateSplashAdTime();
    }


    @Override
    public void onVideoPlayStart() {
        isEnd = false;
        if (listener != null) {
            listener.onRewardVideoShow(this);
        }
    }

    @Override
    public void onVideoPlayComplete() {
        isEnd = true;
    }

    @Override
    public void onVideoPlayError(String message) {
        if (listener != null) {
            listener.onRewardVideoError(this, message);
        }
    }

    @Override
    public void onVideoPlayClose(long time) {

    }

    @Override
    public void onLandingPageOpen() {

    }

    @Override
    public void onLandingPageClose() {
        CocosAdAdapter.updateSplashAdTime();

        //重新加载
        loadAd();

        if (listener != null) {
            listener.onRewardVideoClose(this, isEnd);
        }
    }

    @Override
    public void onReward(Object... objects) {
        isEnd = true;
    }
}
