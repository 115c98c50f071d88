// Stand-in for the OPPO ad SDK (served by no registry): only the members this project calls.
// No ad is fetched or drawn: a load answers ready and a show answers shown, at once.
package com.heytap.msp.mobad.api.ad;

import com.heytap.msp.mobad.api.listener.IAdListener;

/**
 * What the interstitial and interstitial video stand-ins share.
 */
abstract class ListenedAd {
    IAdListener listener;

    public void loadAd() {
        if (listener != null) {
            listener.onAdReady();
        }
    }

    public void showAd() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public void destroyAd() {
        listener = null;
    }
}
