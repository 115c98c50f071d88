// Stand-in for the OPPO ad SDK (served by no registry): only the members this project calls.
// No ad is fetched: a load answers ready at once, and the ad view is a plain grey view.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {
    private final View adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        adView = new View(activity);
        adView.setBackgroundColor(Color.GRAY);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdReady();
        }
    }

    public void destroyAd() {
        listener = null;
    }
}
