/*
 * Binds one item row of an examples bottom sheet: a bullet, a title, a subtitle and body text
 * inside a ConstraintLayout root. Both inflate overloads end in bind, which checks four children
 * in a fixed order and throws an exception naming the first one that is missing.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBodyTextView;
import com.ixrevan.sns.core.widget.SNSH2TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

public final class PoaExamplesBottomSheetItemBinding implements ViewBinding {
    public final SNSH2TextView bullet;
    public final ConstraintLayout rootView;
    public final SNSBodyTextView subtitle;
    public final SNSBodyTextView text;
    public final SNSSubtitle2TextView title;

    /**
     * subtitle and text share a type, so swapping their arguments here or at the call in bind
     * would still compile while binding the wrong views.
     */
    public PoaExamplesBottomSheetItemBinding(ConstraintLayout constraintLayout, SNSH2TextView sNSH2TextView, SNSBodyTextView sNSBodyTextView, SNSBodyTextView sNSBodyTextView2, SNSSubtitle2TextView sNSSubtitle2TextView) {
        this.rootView = constraintLayout;
        this.bullet = sNSH2TextView;
        this.subtitle = sNSBodyTextView;
        this.text = sNSBodyTextView2;
        this.title = sNSSubtitle2TextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the row gets no parent layout params and is not attached
     * anywhere.
     */
    public static PoaExamplesBottomSheetItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static PoaExamplesBottomSheetItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is always false at inflation. When attachToParent is true the view is added
        // explicitly, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.sns_poa_examples_bottom_sheet_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static PoaExamplesBottomSheetItemBinding bind(View view) {
        int id = R.id.sns_bullet;
        SNSH2TextView sNSH2TextView = (SNSH2TextView) kotlin.math.a.z(view, id);
        if (sNSH2TextView != null) {
            id = R.id.sns_subtitle;
            SNSBodyTextView sNSBodyTextView = (SNSBodyTextView) kotlin.math.a.z(view, id);
            if (sNSBodyTextView != null) {
                id = R.id.sns_text;
                SNSBodyTextView sNSBodyTextView2 = (SNSBodyTextView) kotlin.math.a.z(view, id);
                if (sNSBodyTextView2 != null) {
                    id = R.id.sns_title;
                    SNSSubtitle2TextView sNSSubtitle2TextView = (SNSSubtitle2TextView) kotlin.math.a.z(view, id);
                    if (sNSSubtitle2TextView != null) {
                        // The root is cast to ConstraintLayout only after all four children are
                        // found. A root of another type with every child present therefore fails
                        // with ClassCastException rather than with the missing-view error.
                        return new PoaExamplesBottomSheetItemBinding((ConstraintLayout) view, sNSH2TextView, sNSBodyTextView, sNSBodyTextView2, sNSSubtitle2TextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
