/*
 * Shows a native big-image ad in a dialog-style layout laid over the activity, following the same
 * cycle as the native banner. The constructor attaches the hidden layout, prepares the global
 * image loader, creates the ad loader with this object as listener, and starts loading.
 * onAdSuccess keeps the first ad, and showNativeBigImageAd fills and binds it. Closing or hiding
 * releases it, and only hiding also loads the next one. Load and interaction events are forwarded
 * to the base class listener.
 */
package org.cocos2dx.javascript.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.braletor.mnggsapp.nearme.gamecenter.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.core.CocosAdAdapter;
import org.cocos2dx.javascript.core.ad.NativeBigImageAdBase;
import org.cocos2dx.javascript.utils.Constants;

/**
 * 原生大图广告
 */
public class OppoNativeBigImageAd extends NativeBigImageAdBase implements INativeAdvanceLoadListener, INativeAdvanceInteractListener {

    /**
     * Holds the first ad of the latest successful load; isLoaded and showNativeBigImageAd both
     * test it with isAdValid before use.
     */
    private INativeAdvanceData mINativeAdData;
    private NativeAdvanceAd mNativeAdvanceAd;
    private View nativeBigImageInflate;

    private AQuery mAQuery;

    /**
     * initView must follow setupBigImageViewContainer because AQuery wraps the inflated view;
     * initData goes last since it begins the first load.
     */
    OppoNativeBigImageAd(Activity activity) {
        super(activity);
        setupBigImageViewContainer();
        initView();
        initData();
    }

    private void setupBigImageViewContainer() {
        // 初始化一个View容器用于添加显示我们自定义的大图广告 View
        nativeBigImageInflate = LayoutInflater.from(activity).inflate(R.layout.native_dialog, null);
        RelativeLayout.LayoutParams bigImageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.addContentView(nativeBigImageInflate, bigImageParams);
        // The ImageLoader singleton must be initialized before showImage calls displayImage on it.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
    }

    private void initView() {
        mAQuery = new AQuery(nativeBigImageInflate);
        nativeBigImageInflate.setVisibility(View.GONE);
    }

    private void initData() {
        // 广告位id
        String posId = Constants.NATIVE_BIG_IMAGE_POS_ID;
        // 初始化原生广告
        mNativeAdvanceAd = new NativeAdvanceAd(activity, posId, this);
        loadAd();
    }

    @Override
    public void showNativeBigImageAd() {
        // When no valid ad is held the method returns without showing anything or starting a load,
        // so callers can check isLoaded first.
        if (mINativeAdData != null && mINativeAdData.isAdValid()) {
            nativeBigImageInflate.setVisibility(View.VISIBLE);
            if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0) {
                INativeAdFile iNativeAdFile = mINativeAdData.getImgFiles().get(0);
                // The main picture is the first image file only; an empty list leaves img_iv
                // unchanged.
                showImage(iNativeAdFile.getUrl(), nativeBigImageInflate.findViewById(R.id.img_iv));
            }
            if (mINativeAdData.getLogoFile() != null) {
                // The logo goes through AQuery rather than ImageLoader, with the memory cache off
                // and the file cache on.
                mAQuery.id(R.id.logo_iv).image(mINativeAdData.getLogoFile().getUrl(), false, true);
            }
            mAQuery.id(R.id.title_tv).text(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");
            mAQuery.id(R.id.desc_tv).text(mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : "");
            mAQuery.id(R.id.click_bn).text(mINativeAdData.getClickBnText() != null ? mINativeAdData.getClickBnText() : "");
            // Closing hides the dialog and releases the ad without loading another, so a later
            // show needs a new load first.
            mAQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nativeBigImageInflate.setVisibility(View.GONE);
                    if (mINativeAdData != null) {
                        mINativeAdData.release();
                    }
                }
            });
            // 绑定广告交互监听与可点击区域
            mINativeAdData.setInteractListener(this);
            NativeAdvanceContainer container = nativeBigImageInflate.findViewById(R.id.native_dialog_ad_container);
            List<View> clickViewList = new ArrayList<>();
            // The whole ad container is registered as the one clickable view.
            clickViewList.add(nativeBigImageInflate.findViewById(R.id.native_dialog_ad_container));
            mINativeAdData.bindToView(activity, container, clickViewList);
        }
    }

    @Override
    public void hideNativeBigImageAd() {
        // Hiding leaves the layout INVISIBLE, still taking its space, then releases the ad and
        // starts the next load.
        nativeBigImageInflate.setVisibility(View.INVISIBLE);
        if (mINativeAdData != null) {
            mINativeAdData.release();
        }
        loadNativeBigImageAd();
    }

    @Override
    public void loadNativeBigImageAd() {
        loadAd();
    }

    @Override
    public boolean isLoaded() {
        return mINativeAdData != null && mINativeAdData.isAdValid();
    }

    @Override
    public void destroy() {
        if (mNativeAdvanceAd != null) {
            //释放广告资源
            mNativeAdvanceAd.destroyAd();
            // Clearing the data makes isLoaded return false; the ad loader object itself is kept.
            mINativeAdData = null;
        }
    }

    public void loadAd() {
        if (mNativeAdvanceAd != null) {
            mNativeAdvanceAd.loadAd();
        }
    }

    private void showImage(String imgUrl, View iconIV) {
        ImageLoader.getInstance().displayImage(imgUrl, (ImageView) iconIV);
    }

    /**
     * 广告加载成功，这里只取第一个广告
     *
     * @param list 广告数据列表
     */
    @Override
    public void onAdSuccess(List<INativeAdvanceData> list) {
        // A null or empty list sends neither a load nor an error callback.
        if (list != null && list.size() > 0) {
            mINativeAdData = list.get(0);
            if (listener != null) {
                listener.onNativeBigImageAdLoad(this);
            }
        }
    }

    /**
     * @param message 错误信息
     */
    @Override
    public void onAdFailed(int code, String message) {
        if (listener != null) {
            // The error code is not passed on; listeners get only the message.
            listener.onNativeBigImageAdError(this, message);
        }
    }

    @Override
    public void onClick() {
        CocosAdAdapter.updateSplashAdTime();
    }

    @Override
    public void onShow() {
        if (listener != null) {
            // Forwarded as the show event; this object became the interaction listener in
            // showNativeBigImageAd.
            listener.onNativeBigImageAdShow(this);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (listener != null) {
            listener.onNativeBigImageAdError(this, msg);
        }
    }
}
