/*
 * Holds the child views of an examples layout for a root that is already inflated. There is no
 * inflate method, so callers inflate the layout themselves and pass the root to bind, which checks
 * four children in order.
 */
package com.ixrevan.sns.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBottomSheetHandleView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;

public final class PoaExamplesBinding implements ViewBinding {
    public final SNSPrimaryButton examplesButton;
    /**
     * Bound from the view with id sns_poa_examples_divider.
     */
    public final SNSBottomSheetHandleView observerRoot;
    /**
     * Typed as plain View because bind stores the passed view without casting it, so any root type
     * is accepted.
     */
    public final View rootView;
    public final NestedScrollView scroller;
    public final LinearLayout scrollerContent;

    public PoaExamplesBinding(View view, SNSPrimaryButton sNSPrimaryButton, SNSBottomSheetHandleView sNSBottomSheetHandleView, NestedScrollView nestedScrollView, LinearLayout linearLayout) {
        this.rootView = view;
        this.examplesButton = sNSPrimaryButton;
        this.observerRoot = sNSBottomSheetHandleView;
        this.scroller = nestedScrollView;
        this.scrollerContent = linearLayout;
    }

    public static PoaExamplesBinding bind(View view) {
        // The lookups run in order: button, divider, scroller, scroller content. The first null
        // result throws, and id then names that child; a missing scroller, for example, gives the
        // resource name of sns_poa_examples_scroller.
        int id = R.id.sns_poa_examples_button;
        SNSPrimaryButton sNSPrimaryButton = (SNSPrimaryButton) kotlin.math.a.z(view, id);
        if (sNSPrimaryButton != null) {
            id = R.id.sns_poa_examples_divider;
            SNSBottomSheetHandleView sNSBottomSheetHandleView = (SNSBottomSheetHandleView) kotlin.math.a.z(view, id);
            if (sNSBottomSheetHandleView != null) {
                id = R.id.sns_poa_examples_scroller;
                NestedScrollView nestedScrollView = (NestedScrollView) kotlin.math.a.z(view, id);
                if (nestedScrollView != null) {
                    id = R.id.sns_poa_examples_scroller_content;
                    LinearLayout linearLayout = (LinearLayout) kotlin.math.a.z(view, id);
                    if (linearLayout != null) {
                        return new PoaExamplesBinding(view, sNSPrimaryButton, sNSBottomSheetHandleView, nestedScrollView, linearLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
