// Stand-in for the OPPO ad SDK (served by no registry): only the members this project calls.
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String message);

    void onAdFailed(int code, String message);

    void onAdClick(long time);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String message);

    void onVideoPlayClose(long time);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onReward(Object... objects);
}
