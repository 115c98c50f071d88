/*
 * Wraps the OPPO SDK BannerAd. The constructor adds a full-width container pinned to the bottom of
 * the activity's content, creates the SDK banner with this class as its listener, adds its view
 * hidden at 85dp tall, and starts a load. SDK callbacks set isReady and pass events to the
 * listener inherited from BannerAdBase, while show and hide only switch the view's visibility.
 * isLoaded doubles as a retry, starting a load whenever it answers false.
 */
package org.cocos2dx.javascript.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;

import org.cocos2dx.javascript.core.CocosAdAdapter;
import org.cocos2dx.javascript.core.ad.BannerAdBase;
import org.cocos2dx.javascript.utils.Constants;

public class OppoBannerAd extends BannerAdBase implements IBannerAdListener {

    private FrameLayout mBannerContainer;
    private BannerAd mBannerAd;
    private View mBannerAdView;
    /** True once the SDK reports an ad ready. */
    private boolean isReady = false;

    OppoBannerAd(Activity activity) {
        super(activity);
        // The container must exist first, because setupBannerView adds the ad view into it.
        setupBannerViewContainer();
        setupBannerView();
    }

    @Override
    public String toString() {
        return "Oppo_BannerAd_" + Constants.BANNER_POS_ID;
    }

    @Override
    public void showBannerAd() {
        // getAdView may have returned null, in which case show and hide do nothing.
        if (mBannerAdView == null) {
            return;
        }
        if (this.isLoaded()) {
            mBannerAdView.setVisibility(View.VISIBLE);
        } else {
            // The view stays hidden but keeps its place, and a load is requested so a later show
            // can succeed.
            mBannerAdView.setVisibility(View.INVISIBLE);
            this.loadBannerAd();
        }
    }

    @Override
    public void hideBannerAd() {
        if (mBannerAdView == null) {
            return;
        }
        mBannerAdView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void loadBannerAd() {
        if (mBannerAd != null) {
            mBannerAd.loadAd();
        }
    }

    @Override
    public boolean isLoaded() {
        // True once the SDK reports an ad ready. A false result also starts a load.
        boolean isLoaded = mBannerAd != null && isReady;
        // A false answer also starts a load, so polling isLoaded keeps retrying.
        if (isLoaded == false) {
            this.loadBannerAd();
        }
        return isLoaded;
    }

    @Override
    public void destroy() {
        // Also empties the container, which stays attached to the activity. A second call finds
        // mBannerAd null and does nothing.
        if (mBannerAd != null) {
            mBannerAd.destroyAd();
            mBannerAd = null;
            mBannerContainer.removeAllViews();
        }
    }

    private void setupBannerViewContainer() {
        this.mBannerContainer = new FrameLayout(this.activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // 设置显示在底部
        params.gravity = Gravity.BOTTOM;
        activity.addContentView(this.mBannerContainer, params);
    }

    private void setupBannerView() {
        mBannerAd = new BannerAd(this.activity, Constants.BANNER_POS_ID);
        mBannerAd.setAdListener(this);
        this.mBannerAdView = this.mBannerAd.getAdView();
        if (this.mBannerAdView != null) {
            // Height is 85dp converted to pixels. At density 3.0 that is (int)(255 + 0.5) = 255px.
            FrameLayout.LayoutParams mainParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dip2px(85.0f));
            this.mBannerContainer.addView(this.mBannerAdView, mainParams);
            this.mBannerAdView.setVisibility(View.INVISIBLE);
        }

        loadBannerAd();
    }

    private int dip2px(float dpValue) {
        final float scale = this.activity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. At density
        // 2.75, 233.75 + 0.5 gives 234.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onAdReady() {
        isReady = true;
        if (listener != null) {
            listener.onBannerLoad(this);
        }
    }

    @Override
    public void onAdClose() {
        if (listener != null) {
            listener.onBannerClose(OppoBannerAd.this);
        }
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            listener.onBannerShow(this);
        }
    }

    @Override
    public void onAdFailed(String message) {
        if (listener != null) {
            listener.onBannerError(this, message);
        }
    }

    @Override
    public void onAdFailed(int code, String message) {
        if (listener != null) {
            listener.onBannerError(this, message);
        }
    }

    @Override
    public void onAdClick() {
        // A click only calls CocosAdAdapter.updateSplashAdTime. The listener is not told.
        CocosAdAdapter.updateSplashAdTime();
    }
}
