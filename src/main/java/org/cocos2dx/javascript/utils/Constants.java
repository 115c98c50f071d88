package org.cocos2dx.javascript.utils;

/**
 * All fields are compile-time string constants, so other classes inline them and must be
 * recompiled after a value changes. The two ids marked not supported share the value "tempId".
 */
public final class Constants {

    // ----------- ad pos id --------------
    // android app id
    public static final String APP_ID = "YOUR_APP_ID";
    // desc
    public static final String APP_DESC = "风尘三尺剑，社稷一戎衣。";
    // app title
    public static final String APP_TITLE = "迷你高高手";
    // splash id
    public static final String SPLASH_POS_ID = "361796";
    // banner id
    public static final String BANNER_POS_ID = "361795";
    // interstitial id
    public static final String INTERSTITIAL_POS_ID = "361857";
    // native banner id
    public static final String NATIVE_BANNER_POS_ID = "361871";
    // android native big image
    public static final String NATIVE_BIG_IMAGE_POS_ID = "361869";
    // android full screen id
    public static final String FULL_SCREEN_POS_ID = "361858";
    // android reward video id
    public static final String REWARD_VIDEO_POS_ID = "361806";
    // secret
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    // key
    public static final String APP_KEY = "YOUR_APP_KEY";

    // !!!!!!!!!! AD ID NOT SUPPORT !!!!!!!!!
    // android feeds ad ad id
    public static final String CONTENT_AD_POS_ID = "tempId"; // Not support
    // 640*320 native image text id
    public static final String NATIVE_640X320_TEXT_IMG_POS_ID = "tempId"; // Not support

}
