// Stand-in for the OPPO ad SDK (served by no registry): only the members this project calls.
// No video is fetched or played: a load answers ready and a show answers shown, at once.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

public class InterstitialVideoAd {
    private IInterstitialVideoAdListener listener;

    public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
        this.listener = listener;
    }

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
