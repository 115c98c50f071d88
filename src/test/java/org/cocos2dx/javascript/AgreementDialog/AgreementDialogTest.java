/*
 * Each test builds the consent dialog on a bare Robolectric activity, shows it, then acts only
 * through view ids. A performClick call stands for a tap, and the WebView's shadow reports which
 * page the dialog loaded. The checks follow the dialog's two layers: the agreement text with its
 * quit and confirm buttons, and the web page overlay that covers it.
 */
package org.cocos2dx.javascript.AgreementDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.braletor.mnggsapp.nearme.gamecenter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric runs the Android framework on the JVM, so Dialog, WebView and spans work without a
 * device.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementDialogTest {

    /**
     * Both links and the privacy-only mode are expected to load this same page, so the tests show
     * that a link opens the page, not which link it was.
     */
    private static final String PAGE = "https://www.studio-site.example/private4.html";

    private Activity activity;

    @Before
    public void setUp() {
        // setup takes the activity through create, start and resume, so a dialog can attach its
        // window to it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The URL last passed to the dialog's web view, as its Robolectric shadow records it.
     */
    private static String loadedUrl(AgreementDialog dialog) {
        return shadowOf((WebView) dialog.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void consentDialogLinksOpenPagesAndConfirmRunsListenerThenCloses() {
        final List<Boolean> showingWhenConfirmed = new ArrayList<>();
        // A one-element array lets the lambda read the dialog it is being passed to; a plain local
        // would have to be effectively final and is not yet assigned at that point.
        final AgreementDialog[] dialog = new AgreementDialog[1];
        // The listener records isShowing at the moment it runs, so the later check against [true]
        // proves it ran once and before the dialog closed.
        dialog[0] = new AgreementDialog(activity, () -> showingWhenConfirmed.add(dialog[0].isShowing()));
        dialog[0].show();

        assertEquals(View.VISIBLE, dialog[0].findViewById(R.id.agreeFrame).getVisibility());
        assertEquals(View.VISIBLE, dialog[0].findViewById(R.id.tv_quit).getVisibility());
        assertEquals(View.GONE, dialog[0].findViewById(R.id.webViewparent).getVisibility());
        TextView content = dialog[0].findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans; their texts are collected and checked with contains, so the
        // order getSpans returns does not matter.
        assertEquals(2, links.length);
        List<String> linked = new ArrayList<>();
        for (ClickableSpan link : links) {
            linked.add(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        }
        assertTrue(linked.contains("用户协议") && linked.contains("隐私政策"));

        // Each link must open the page in the overlay, and wb_confirm must hide only the overlay,
        // leaving the dialog up for the next link.
        for (ClickableSpan link : links) {
            link.onClick(content);
            assertEquals(PAGE, loadedUrl(dialog[0]));
            assertEquals(View.VISIBLE, dialog[0].findViewById(R.id.webViewparent).getVisibility());
            dialog[0].findViewById(R.id.wb_confirm).performClick();
            assertEquals(View.GONE, dialog[0].findViewById(R.id.webViewparent).getVisibility());
            assertTrue(dialog[0].isShowing());
        }

        // Confirming runs the listener and then dismisses the dialog.
        dialog[0].findViewById(R.id.tv_confirm).performClick();
        assertEquals(List.of(true), showingWhenConfirmed);
        assertFalse(dialog[0].isShowing());
    }

    @Test
    public void exitFlagHidesQuitAndBackKeyDoesNotCancel() {
        // With false as the flag, quit is set INVISIBLE, not GONE, so it keeps its place in the
        // layout.
        AgreementDialog dialog = new AgreementDialog(activity, false);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle(); // attaches the window, which tracks the key

        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.tv_quit).getVisibility());
        // Down and up are both sent because Dialog acts on the back key's up event after tracking
        // the down; a dialog still showing means back does not cancel it.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void policyPageOpensAtOnceAndClosingItClosesTheDialog() {
        // PRIVACY mode skips the agreement text: agreeFrame is GONE and the page loads as soon as
        // the dialog shows.
        AgreementDialog dialog = new AgreementDialog(activity, AgreementDialog.URL_TYPE.PRIVACY);
        dialog.show();

        assertEquals(PAGE, loadedUrl(dialog));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.webViewparent).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.agreeFrame).getVisibility());
        // In this mode wb_confirm closes the whole dialog, while in consent mode it only hides the
        // overlay.
        dialog.findViewById(R.id.wb_confirm).performClick();
        assertFalse(dialog.isShowing());
    }
}
