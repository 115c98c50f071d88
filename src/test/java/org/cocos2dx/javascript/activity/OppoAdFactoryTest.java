/*
 * Tests create ads through a fresh OppoAdFactory on a bare activity and watch two things: what
 * appears in the activity's content view, and the ordered callback names that a reflective proxy
 * writes into events. To play the person's or network's part, SDK callbacks such as onAdClose or
 * onReward are called directly on the ad objects, cast to their OPPO classes. CocosAdAdapter's
 * splash time and the factory's sInit flag are static and outlive a test, so tests that depend on
 * them set them first.
 */
package org.cocos2dx.javascript.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braletor.mnggsapp.nearme.gamecenter.R;

import org.cocos2dx.javascript.core.CocosAdAdapter;
import org.cocos2dx.javascript.core.IAdFactory;
import org.cocos2dx.javascript.core.ad.BannerAdBase;
import org.cocos2dx.javascript.core.ad.FullScreenAd;
import org.cocos2dx.javascript.core.ad.InterstitialAdBase;
import org.cocos2dx.javascript.core.ad.NativeBannerAdBase;
import org.cocos2dx.javascript.core.ad.NativeBigImageAdBase;
import org.cocos2dx.javascript.core.ad.RewardVideoAdBase;
import org.cocos2dx.javascript.core.ad.SplashAdBase;
import org.cocos2dx.javascript.utils.Constants;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Each ad job through OppoAdFactory, as the app joins them. Clicks, closes, rewards and failures
 * come from the person or the network: the tests call the ads' SDK callbacks for them.
 */
@RunWith(RobolectricTestRunner.class)
public class OppoAdFactoryTest {

    /**
     * Filled by every recorder in call order and compared to an exact list, so one extra or
     * missing callback fails a test.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private ViewGroup content;
    private IAdFactory factory;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        // A new factory per test, but sInit is static and keeps its value across tests.
        factory = new OppoAdFactory();
    }

    /** A listener of the given type that records each callback's name and its detail, if any. */
    private <T> T recorder(Class<T> type) {
        // Proxy implements the listener interface at run time; the handler returns null for every
        // method, as all these callbacks are expected to be void.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // When a callback has more than one argument, the second is appended as its detail, as
            // in "onBannerError no fill" or "onFullScreenAdClose true".
            events.add(method.getName() + (args.length > 1 ? " " + args[1] : ""));
            return null;
        }));
    }

    @Test
    public void factoryKeepsOneInstancePerFormatAndInitLoadsWhatWasCreated() throws Exception {
        // A second activity shows that asking again returns the first instance, whatever activity
        // is passed.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        BannerAdBase banner = factory.createBannerAd(activity);
        InterstitialAdBase interstitial = factory.createInterstitialAd(activity);
        FullScreenAd fullScreen = factory.createFullScreenAd(activity);
        RewardVideoAdBase reward = factory.createRewardVideoAd(activity);
        NativeBannerAdBase nativeBanner = factory.createNativeBannerAd(activity);
        NativeBigImageAdBase nativeBigImage = factory.createNativeBigImageAd(activity);
        SplashAdBase splash = factory.createSplashAd(activity);
        assertSame(banner, factory.createBannerAd(other));
        assertSame(interstitial, factory.createInterstitialAd(other));
        assertSame(fullScreen, factory.createFullScreenAd(other));
        assertSame(reward, factory.createRewardVideoAd(other));
        assertSame(nativeBanner, factory.createNativeBannerAd(other));
        assertSame(nativeBigImage, factory.createNativeBigImageAd(other));
        assertSame(splash, factory.createSplashAd(other));

        // Listeners are set before init, so the loads that init starts are recorded.
        banner.setListener(recorder(BannerAdBase.BannerListener.class));
        interstitial.setListener(recorder(InterstitialAdBase.InterstitialAdListener.class));
        fullScreen.setListener(recorder(FullScreenAd.FullScreenAdListener.class));
        reward.setListener(recorder(RewardVideoAdBase.RewardVideoAdListener.class));
        nativeBanner.setListener(recorder(NativeBannerAdBase.NativeBannerListener.class));
        nativeBigImage.setListener(recorder(NativeBigImageAdBase.NativeBigImageAdListener.class));
        // init preloads once per process: this test needs that first run.
        Field sInit = OppoAdFactory.class.getDeclaredField("sInit");
        sInit.setAccessible(true);
        // set(null, ...) works because the field is static; false lets init preload again even if
        // an earlier test in this process already ran it.
        sInit.set(null, false);
        factory.init(activity);
        // Exactly five loads in this order, with none for the native big image ad, though a
        // listener is set on it too.
        assertEquals(List.of("onBannerLoad", "onFullScreenAdLoad", "onInterstitialAdLoad", "onRewardVideoLoad",
                "onNativeBannerLoad"), events);
    }

    @Test
    public void bannerLoadsShowsHidesReportsErrorsAndIsDestroyed() {
        BannerAdBase banner = factory.createBannerAd(activity);
        banner.setListener(recorder(BannerAdBase.BannerListener.class));
        // The banner container is the content's first child and the ad view is its first child,
        // since the banner is the only ad this test created.
        ViewGroup container = (ViewGroup) content.getChildAt(0);
        View adView = container.getChildAt(0);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        // INVISIBLE, not GONE, until shown, so it keeps its space.
        assertEquals(View.INVISIBLE, adView.getVisibility());

        banner.loadBannerAd();
        banner.showBannerAd();
        assertEquals(View.VISIBLE, adView.getVisibility());
        banner.hideBannerAd();
        assertEquals(View.INVISIBLE, adView.getVisibility());
        ((OppoBannerAd) banner).onAdFailed(1, "no fill");
        banner.destroy();
        // destroy empties the container and reports nothing: the expected list ends at the error.
        assertEquals(0, container.getChildCount());
        // One load only: show and hide change visibility without telling the listener.
        assertEquals(List.of("onBannerLoad", "onBannerError no fill"), events);
    }

    @Test
    public void interstitialShowsClosesReloadsAndReportsWhenNoneIsLeft() {
        InterstitialAdBase interstitial = factory.createInterstitialAd(activity);
        interstitial.setListener(recorder(InterstitialAdBase.InterstitialAdListener.class));

        interstitial.showInterstitialAd();
        interstitial.showInterstitialAd(); // the shown ad is used up: a new load and an error
        ((OppoInterstitialAd) interstitial).onAdClose();
        interstitial.destroy();
        // A show after destroy must not throw; the expected list ends with the same no-ad message.
        interstitial.showInterstitialAd();
        assertEquals(List.of("onInterstitialAdShow", "onInterstitialAdLoad", "onInterstitialAdError 无可用的插屏广告",
                "onInterstitialAdClose", "onInterstitialAdLoad", "onInterstitialAdError 无可用的插屏广告"), events);
    }

    @Test
    public void fullScreenVideoCloseTellsWhetherItPlayedToTheEndAndReloads() {
        FullScreenAd fullScreen = factory.createFullScreenAd(activity);
        fullScreen.setListener(recorder(FullScreenAd.FullScreenAdListener.class));
        OppoFullScreenVideoAd sdkSide = (OppoFullScreenVideoAd) fullScreen;

        // Show, then play to the end, then close: the close reports true and a new load follows.
        fullScreen.showFullScreenAd();
        sdkSide.onVideoPlayComplete();
        sdkSide.onAdClose();
        // This time no completion comes before the close, so it reports false; the flag does not
        // carry over from the first show.
        fullScreen.showFullScreenAd();
        sdkSide.onAdClose();
        assertEquals(List.of("onFullScreenAdShow", "onFullScreenAdClose true", "onFullScreenAdLoad",
                "onFullScreenAdShow", "onFullScreenAdClose false", "onFullScreenAdLoad"), events);
    }

    @Test
    public void rewardVideoShowsWhenReadyAndReportsTheRewardOnClose() {
        RewardVideoAdBase reward = factory.createRewardVideoAd(activity);
        reward.setListener(recorder(RewardVideoAdBase.RewardVideoAdListener.class));
        OppoRewardVideoAd sdkSide = (OppoRewardVideoAd) reward;

        reward.showRewardVideoAd();
        reward.showRewardVideoAd(); // the shown ad is used up: no show, a new load
        // onReward before the landing page closes makes that close report true; the next show gets
        // no reward, so its close reports false.
        sdkSide.onReward();
        sdkSide.onLandingPageClose();
        reward.showRewardVideoAd();
        sdkSide.onLandingPageClose();
        assertEquals(List.of("onRewardVideoShow", "onRewardVideoLoad", "onRewardVideoLoad", "onRewardVideoClose true",
                "onRewardVideoShow", "onRewardVideoLoad", "onRewardVideoClose false"), events);
    }

    @Test
    public void nativeBannerFillsItsLayoutClosesHidesAndReloads() {
        NativeBannerAdBase ad = factory.createNativeBannerAd(activity);
        ad.setListener(recorder(NativeBannerAdBase.NativeBannerListener.class));
        // Both native formats go through the same steps and differ only in their ids, position id
        // and the prefix of their callback names.
        checkNativeAd(ad::loadNativeBannerAd, ad::showNativeBannerAd, ad::hideNativeBannerAd, ad::destroy, ad::isLoaded,
                R.id.native_banner_ad_container, R.id.action_bn, R.id.close_banner_iv, Constants.NATIVE_BANNER_POS_ID,
                "onNativeBanner");
    }

    @Test
    public void nativeBigImageFillsItsLayoutClosesHidesAndReloads() {
        NativeBigImageAdBase ad = factory.createNativeBigImageAd(activity);
        ad.setListener(recorder(NativeBigImageAdBase.NativeBigImageAdListener.class));
        checkNativeAd(ad::loadNativeBigImageAd, ad::showNativeBigImageAd, ad::hideNativeBigImageAd, ad::destroy, ad::isLoaded,
                R.id.native_dialog_ad_container, R.id.click_bn, R.id.close_iv, Constants.NATIVE_BIG_IMAGE_POS_ID,
                "onNativeBigImageAd");
    }

    /**
     * containerId, buttonId and closeId pick the format's views, posId is the text the texts must
     * name, and callbacks is the prefix of the expected event names.
     */
    private void checkNativeAd(Runnable load, Runnable show, Runnable hide, Runnable destroy, BooleanSupplier isLoaded,
                               int containerId, int buttonId, int closeId, String posId, String callbacks) {
        load.run();
        assertTrue(isLoaded.getAsBoolean());
        show.run();
        View layout = content.findViewById(containerId);
        assertEquals(View.VISIBLE, layout.getVisibility());
        // Each text is expected to contain the format's own position id, so mixed-up ids between
        // the two formats would fail here.
        assertEquals("Title " + posId, ((TextView) layout.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("Description " + posId, ((TextView) layout.findViewById(R.id.desc_tv)).getText().toString());
        assertEquals("Open " + posId, ((TextView) layout.findViewById(buttonId)).getText().toString());

        // The close image hides and releases the ad, with no new load.
        layout.findViewById(closeId).performClick();
        // The close image sets the container GONE, while hide further down leaves it INVISIBLE.
        assertEquals(View.GONE, layout.getVisibility());
        assertFalse(isLoaded.getAsBoolean());

        // Hiding releases the ad and loads the next one.
        load.run();
        show.run();
        hide.run();
        assertEquals(View.INVISIBLE, layout.getVisibility());
        // isLoaded is true right after hide, because hiding already loaded the next ad.
        assertTrue(isLoaded.getAsBoolean());
        destroy.run();
        // destroy releases the ad that hide loaded.
        assertFalse(isLoaded.getAsBoolean());
        String load1 = callbacks + "Load";
        String show1 = callbacks + "Show";
        // Five entries: load, show, the second explicit load, show, then the load that hide
        // started; the close image adds none.
        assertEquals(List.of(load1, show1, load1, show1, load1), events);
    }

    /** The splash time is static and outlives a test, so each test sets its own start. */
    private static void letSplashIntervalPass() {
        // Sets the time to now, then moves the Robolectric clock 1 ms past the interval, since the
        // check is a strict greater-than.
        CocosAdAdapter.updateSplashAdTime();
        ShadowSystemClock.advanceBy(Duration.ofMillis(CocosAdAdapter.SPLASH_AD_INTERVAL + 1));
        assertTrue(CocosAdAdapter.isSplashAdIntervalPassed());
    }

    @Test
    public void splashLaysItsViewAndDismissalTakesItAwayAndRecordsTheTime() {
        letSplashIntervalPass();
        // Showing adds the splash view as the content's last child.
        factory.createSplashAd(activity).showSplashAdIfReady();
        TextView splashView = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertTrue(splashView.getText().toString().startsWith(Constants.APP_TITLE));

        splashView.performClick();
        // A null parent means the dismissal removed the view from the content.
        assertEquals(null, splashView.getParent());
        // The dismissal recorded a fresh time, so the interval is running again.
        assertFalse(CocosAdAdapter.isSplashAdIntervalPassed());
    }

    @Test
    public void aClickOnAnAdRecordsTheSplashTime() {
        NativeBannerAdBase ad = factory.createNativeBannerAd(activity);
        ad.showNativeBannerAd();
        // This comes after the show, so any time the show recorded is overwritten, and only the
        // click below can make the check fail.
        letSplashIntervalPass();

        // A click on the native banner container reaches the ad's click callback, which records
        // the splash time.
        content.findViewById(R.id.native_banner_ad_container).performClick();
        assertFalse(CocosAdAdapter.isSplashAdIntervalPassed());
    }
}
