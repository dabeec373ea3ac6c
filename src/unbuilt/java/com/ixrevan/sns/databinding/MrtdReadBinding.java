/*
 * Binds the views of the sns_fragment_mrtd_read layout to final fields: a custom view container,
 * two guidelines, primary and secondary buttons and a toolbar, under a root
 * SNSBackgroundConstraintLayout. inflate inflates that resource and gives the root to bind. bind
 * casts the root first, then resolves six child ids in order and throws naming the first one that
 * came back null. The root fills both rootView and contentRoot, so the two fields refer to one
 * object.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBackgroundConstraintLayout;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSecondaryButton;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class MrtdReadBinding implements ViewBinding {

    /**
     * No id lookup backs this field; bind passes the root itself here.
     */
    public final SNSBackgroundConstraintLayout contentRoot;

    /**
     * The only FrameLayout in the binding, taken from sns_custom_view_container.
     */
    public final FrameLayout customViewContainer;

    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final SNSPrimaryButton primaryButton;

    public final SNSSecondaryButton secondaryButton;

    public final SNSBackgroundConstraintLayout rootView;

    public final SNSToolbarView toolbar;

    /**
     * guidelineEnd and guidelineStart share a type, as do rootView and contentRoot. The compiler
     * cannot catch swapped arguments, so the order given here must be kept.
     */
    public MrtdReadBinding(final SNSBackgroundConstraintLayout rootView, final SNSBackgroundConstraintLayout contentRoot, final FrameLayout customViewContainer, final Guideline guidelineEnd, final Guideline guidelineStart, final SNSPrimaryButton primaryButton, final SNSSecondaryButton secondaryButton, final SNSToolbarView toolbar) {
        this.rootView = rootView;
        this.contentRoot = contentRoot;
        this.customViewContainer = customViewContainer;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
    }

    public static MrtdReadBinding bind(final View view) {
        // The cast comes before any lookup, so a root of the wrong type raises ClassCastException
        // even when every child id is present.
        final SNSBackgroundConstraintLayout root = (SNSBackgroundConstraintLayout) view;
        // i always holds the id of the view looked up last, so the error names the missing one
        int i = R.id.sns_custom_view_container;
        final FrameLayout customViewContainer = (FrameLayout) kotlin.math.a.z(view, i);
        if (customViewContainer != null) {
            i = R.id.sns_guideline_end;
            final Guideline guidelineEnd = (Guideline) kotlin.math.a.z(view, i);
            if (guidelineEnd != null) {
                i = R.id.sns_guideline_start;
                final Guideline guidelineStart = (Guideline) kotlin.math.a.z(view, i);
                if (guidelineStart != null) {
                    i = R.id.sns_primary_button;
                    final SNSPrimaryButton primaryButton = (SNSPrimaryButton) kotlin.math.a.z(view, i);
                    if (primaryButton != null) {
                        i = R.id.sns_secondary_button;
                        final SNSSecondaryButton secondaryButton = (SNSSecondaryButton) kotlin.math.a.z(view, i);
                        if (secondaryButton != null) {
                            // The toolbar is the last lookup, so reaching the constructor means
                            // all six ids resolved.
                            i = R.id.sns_toolbar;
                            final SNSToolbarView toolbar = (SNSToolbarView) kotlin.math.a.z(view, i);
                            if (toolbar != null) {
                                return new MrtdReadBinding(root, root, customViewContainer, guidelineEnd, guidelineStart, primaryButton, secondaryButton, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // i names the failed id. For example, a layout lacking sns_secondary_button fails after
        // four ids resolve, and getResourceName turns that id into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static MrtdReadBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean z) {
        // With attachToRoot false, viewGroup supplies only layout params here; attaching happens
        // in the next step.
        final View inflate = layoutInflater.inflate(R.layout.sns_fragment_mrtd_read, viewGroup, false);
        if (z) {
            // Requires a non-null viewGroup whenever z is true. The view is added before bind, so
            // a bind failure leaves it attached.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public SNSBackgroundConstraintLayout getRoot() {
        // Returns the same object that contentRoot holds.
        return this.rootView;
    }
}
