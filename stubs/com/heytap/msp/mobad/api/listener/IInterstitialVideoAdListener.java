// Stand-in for the OPPO ad SDK (served by no registry): only the members this project calls.
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialVideoAdListener extends IAdListener {
    void onVideoPlayComplete();
}
