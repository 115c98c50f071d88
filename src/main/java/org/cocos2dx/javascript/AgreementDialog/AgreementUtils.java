/*
 * Collects text into one SpannableStringBuilder, which create hands back as is; each append moves
 * lastStart to where that piece begins, so setClickSpan covers only the latest piece.
 */
package org.cocos2dx.javascript.AgreementDialog;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

/**
 * Builds the agreement text piece by piece; setClickSpan makes the piece appended last clickable.
 */
public class AgreementUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int lastStart = 0;

    public AgreementUtils append(CharSequence text) {
        // Appending "ab" then "cd" leaves lastStart at 2, so a span set next covers 2 to 4.
        lastStart = builder.length();
        builder.append(text);
        return this;
    }

    public AgreementUtils setClickSpan(ClickableSpan span) {
        builder.setSpan(span, lastStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        return builder;
    }
}
