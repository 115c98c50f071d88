// Stand-in for the OPPO ad SDK (served by no registry): only the members this project calls.
package com.heytap.msp.mobad.api.listener;

/**
 * The callbacks that the banner, interstitial and interstitial video listeners share.
 */
public interface IAdListener {
    void onAdReady();

    void onAdClose();

    void onAdShow();

    void onAdFailed(String message);

    void onAdFailed(int code, String message);

    void onAdClick();
}
