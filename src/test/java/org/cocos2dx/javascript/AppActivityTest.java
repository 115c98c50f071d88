/*
 * Drives the real activity: the consent dialog comes first, and nothing is in the content view
 * until it is confirmed. After confirmation the ads are created, the banner and native containers
 * are added, and the splash lays its view over the content. A resume brings the splash back only
 * once the interval kept by CocosAdAdapter has run out, which the tests move forward on the
 * Robolectric clock.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braletor.mnggsapp.nearme.gamecenter.R;

import org.cocos2dx.javascript.AgreementDialog.AgreementDialog;
import org.cocos2dx.javascript.core.CocosAdAdapter;
import org.cocos2dx.javascript.utils.Constants;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private ActivityController<AppActivity> controller;
    private ViewGroup content;

    @Before
    public void setUp() {
        // setup runs onCreate, so the consent dialog is already showing when each test starts.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        // The root view that the ad views are added to; every check below reads its children.
        content = controller.get().findViewById(android.R.id.content);
    }

    /** The splash views laid over the content: they show the app's title. */
    static List<View> splashViews(ViewGroup content) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // A splash view is recognised as a TextView whose text starts with APP_TITLE; other
            // children are skipped.
            if (child instanceof TextView && ((TextView) child).getText().toString().startsWith(Constants.APP_TITLE)) {
                views.add(child);
            }
        }
        return views;
    }

    @Test
    public void startAsksForConsentThenSetsTheAdsGoing() {
        // The last dialog shown, here the one onCreate opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());
        // Zero children: no ad view exists before consent.
        assertEquals(0, content.getChildCount());

        dialog.findViewById(R.id.tv_confirm).performClick();

        assertFalse(dialog.isShowing());
        // Child 0 is the banner container, the first view added after consent; bottom gravity puts
        // it at the foot of the screen.
        FrameLayout.LayoutParams bannerParams = (FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams();
        assertEquals(Gravity.BOTTOM, bannerParams.gravity);
        // Both native containers already exist but stay GONE until a native ad is shown.
        assertEquals(View.GONE, content.findViewById(R.id.native_banner_ad_container).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.native_dialog_ad_container).getVisibility());
        // Exactly one splash view, so showSplashAdIfReady added its view once.
        assertEquals(1, splashViews(content).size());
    }

    @Test
    public void splashShowsAgainOnResumeOnlyAfterTheInterval() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The person skips the splash: its dismissal records the time.
        splashViews(content).get(0).performClick();
        // The dismissal removed the view and recorded the time, so the interval starts again from
        // now.
        assertEquals(0, splashViews(content).size());

        // Pause then resume runs onResume; with no time passed the interval check fails and no
        // splash is added.
        controller.pause().resume();
        assertEquals(0, splashViews(content).size());

        // One millisecond past the interval is needed because the check is a strict greater-than:
        // exactly 30000 ms later it still fails.
        ShadowSystemClock.advanceBy(Duration.ofMillis(CocosAdAdapter.SPLASH_AD_INTERVAL + 1));
        controller.pause().resume();
        // Now onResume adds a new splash view.
        assertEquals(1, splashViews(content).size());
    }
}
