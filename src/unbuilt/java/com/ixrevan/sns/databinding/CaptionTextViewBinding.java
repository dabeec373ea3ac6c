/*
 * Wraps a single caption text view as a view binding whose root and only child field are the same
 * object.
 */
package com.ixrevan.sns.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.core.widget.SNSCaptionTextView;

public final class CaptionTextViewBinding implements ViewBinding {
    public final SNSCaptionTextView rootView;
    public final SNSCaptionTextView captionText;

    public CaptionTextViewBinding(SNSCaptionTextView sNSCaptionTextView, SNSCaptionTextView sNSCaptionTextView2) {
        this.rootView = sNSCaptionTextView;
        this.captionText = sNSCaptionTextView2;
    }

    @Override
    public SNSCaptionTextView getRoot() {
        return this.rootView;
    }

    /**
     * Null input throws NullPointerException with the message rootView. A view that is not an
     * SNSCaptionTextView fails the cast with ClassCastException.
     */
    public static CaptionTextViewBinding bind(View view) {
        if (view != null) {
            SNSCaptionTextView sNSCaptionTextView = (SNSCaptionTextView) view;
            return new CaptionTextViewBinding(sNSCaptionTextView, sNSCaptionTextView);
        }
        throw new NullPointerException("rootView");
    }
}
