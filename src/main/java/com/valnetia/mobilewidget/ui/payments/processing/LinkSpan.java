/*
 * A clickable text span whose click action and look are chosen by caseIndex. Cases 0 and 1 call
 * target as a Function0 callback, and any other value treats target as an EmailCodeFragment and
 * opens ValnetiaTermsActivity from it. Every case paints the link in linkColor, and only case 1
 * underlines it.
 */
package com.valnetia.mobilewidget.ui.payments.processing;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valnetia.mobilewidget.ui.emailcode.EmailCodeFragment;
import com.valnetia.mobilewidget.ui.webview.ValnetiaTermsActivity;

import kotlin.jvm.functions.Function0;

public final class LinkSpan extends ClickableSpan {
    public final int caseIndex;
    public final int linkColor;
    /**
     * Its type must match caseIndex, or the cast in onClick throws ClassCastException when the
     * span is clicked.
     */
    public final Object target;

    public LinkSpan(int linkColor, Object target, int n) {
        this.caseIndex = n;
        this.linkColor = linkColor;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        final Object target = this.target;
        switch (caseIndex) {
            case 0: {
                ((Function0)target).invoke();
                break;
            }
            case 1: {
                ((Function0)target).invoke();
                break;
            }
            default: {
                // requireContext() throws IllegalStateException if the fragment is not attached to
                // a context at the moment of the click.
                final Intent intent = new Intent(((EmailCodeFragment)target).requireContext(), (Class)ValnetiaTermsActivity.class);
                ((EmailCodeFragment)target).startActivity(intent);
                break;
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.caseIndex) {
            default: {
                textPaint.setUnderlineText(false);
                textPaint.linkColor = this.linkColor;
                break;
            }
            case 2: {
                textPaint.setUnderlineText(false);
                textPaint.linkColor = this.linkColor;
                break;
            }
            case 1: {
                // The only case that draws an underline under the link text.
                textPaint.setUnderlineText(true);
                textPaint.linkColor = this.linkColor;
                break;
            }
            case 0: {
                textPaint.setUnderlineText(false);
                textPaint.linkColor = this.linkColor;
                break;
            }
        }
    }
}
