// Stand-in for the OPPO ad SDK (served by no registry): only the members this project calls.
// No video is fetched or played: a load makes the ad ready at once, and a show starts it playing.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    private IRewardVideoAdListener listener;
    private boolean ready = false;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        if (listener != null) {
            ready = true;
            listener.onAdSuccess();
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        if (listener != null) {
            listener.onVideoPlayStart();
        }
    }

    public void destroyAd() {
        listener = null;
        ready = false;
    }
}
