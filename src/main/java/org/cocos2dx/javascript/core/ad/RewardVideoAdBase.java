/*
 * Abstract reward video ad tied to one Activity. Subclasses implement load, show, the loaded check
 * and destroy, and report events to the RewardVideoAdListener in listener. That listener is null
 * until setListener is called.
 */
package org.cocos2dx.javascript.core.ad;

import android.app.Activity;

public abstract class RewardVideoAdBase  {

    protected final Activity activity;
    protected RewardVideoAdListener listener;

    public void setListener(RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public RewardVideoAdBase(Activity activity) {
        this.activity = activity;
    }

    // ads method
    public abstract void loadAd();

    public abstract void showRewardVideoAd();

    public abstract boolean isLoaded();

    public abstract void destroy();

    public interface RewardVideoAdListener {
        void onRewardVideoLoad(RewardVideoAdBase rewardVideoAd);

        void onRewardVideoShow(RewardVideoAdBase rewardVideoAd);

        /**
         * The base keeps no reward state, so this flag from the subclass is the only place a
         * caller learns the reward outcome.
         */
        void onRewardVideoClose(RewardVideoAdBase rewardVideoAd, boolean isRewardSuccess);

        void onRewardVideoError(RewardVideoAdBase rewardVideoAd, String error);
    }

}
