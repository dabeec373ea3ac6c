/*
 * Binds the views of the sns_fragment_payment_method_selector layout to final fields: a radio
 * group with a title and section title, bottom controls, a continue button, two guidelines and a
 * toolbar. inflate inflates that resource and passes the root to bind. bind resolves eight child
 * ids in a fixed order, stops at the first null and throws naming it. Only after all eight succeed
 * is the root cast to SNSBackgroundConstraintLayout and the binding built. getRoot hands back that
 * root.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBackgroundConstraintLayout;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle1TextView;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class PaymentMethodSelectorBinding implements ViewBinding {

    /**
     * Taken from sns_bottom_controls; the binding holds no field for any child inside it except
     * those looked up by their own ids.
     */
    public final ConstraintLayout bottomControls;

    public final SNSPrimaryButton continueButton;

    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    /**
     * Taken from sns_radiogroup. The binding has no field for the group's children, so any buttons
     * inside must be reached through this view.
     */
    public final RadioGroup radioGroup;

    public final SNSBackgroundConstraintLayout rootView;

    /**
     * Field name and id differ: this comes from sns_section.
     */
    public final SNSSubtitle1TextView sectionTitle;

    public final SNSH1TextView title;

    public final SNSToolbarView toolbar;

    /**
     * guidelineEnd and guidelineStart share a type, so passing them swapped still compiles but
     * crosses the two fields. Arguments must follow this order.
     */
    public PaymentMethodSelectorBinding(final SNSBackgroundConstraintLayout rootView, final ConstraintLayout bottomControls, final SNSPrimaryButton continueButton, final Guideline guidelineEnd, final Guideline guidelineStart, final RadioGroup radioGroup, final SNSSubtitle1TextView sectionTitle, final SNSH1TextView title, final SNSToolbarView toolbar) {
        this.rootView = rootView;
        this.bottomControls = bottomControls;
        this.continueButton = continueButton;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.radioGroup = radioGroup;
        this.sectionTitle = sectionTitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * view must be the layout's root. Each id is checked right after its lookup, and the first
     * null jumps to the throw, skipping the ids after it.
     */
    public static PaymentMethodSelectorBinding bind(final View view) {
        // i always holds the id of the view looked up last, so the error names the missing one
        int i = R.id.sns_bottom_controls;
        final ConstraintLayout bottomControls = (ConstraintLayout) kotlin.math.a.z(view, i);
        if (bottomControls != null) {
            i = R.id.sns_continue;
            final SNSPrimaryButton continueButton = (SNSPrimaryButton) kotlin.math.a.z(view, i);
            if (continueButton != null) {
                i = R.id.sns_guideline_end;
                final Guideline guidelineEnd = (Guideline) kotlin.math.a.z(view, i);
                if (guidelineEnd != null) {
                    i = R.id.sns_guideline_start;
                    final Guideline guidelineStart = (Guideline) kotlin.math.a.z(view, i);
                    if (guidelineStart != null) {
                        i = R.id.sns_radiogroup;
                        final RadioGroup radioGroup = (RadioGroup) kotlin.math.a.z(view, i);
                        if (radioGroup != null) {
                            i = R.id.sns_section;
                            final SNSSubtitle1TextView sectionTitle = (SNSSubtitle1TextView) kotlin.math.a.z(view, i);
                            if (sectionTitle != null) {
                                i = R.id.sns_title;
                                final SNSH1TextView title = (SNSH1TextView) kotlin.math.a.z(view, i);
                                if (title != null) {
                                    i = R.id.sns_toolbar;
                                    final SNSToolbarView toolbar = (SNSToolbarView) kotlin.math.a.z(view, i);
                                    if (toolbar != null) {
                                        // The root cast happens only here. So a root of another
                                        // type fails with ClassCastException, but only once all
                                        // eight children have resolved.
                                        return new PaymentMethodSelectorBinding((SNSBackgroundConstraintLayout) view, bottomControls, continueButton, guidelineEnd, guidelineStart, radioGroup, sectionTitle, title, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the failed id. For example, a layout without sns_section resolves five ids
        // first, and the message then carries the resource name of sns_section.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PaymentMethodSelectorBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean z) {
        // attachToRoot is false, so viewGroup only shapes the layout params and the view is not
        // yet added.
        final View inflate = layoutInflater.inflate(R.layout.sns_fragment_payment_method_selector, viewGroup, false);
        if (z) {
            // Requires a non-null viewGroup when z is true. The view is already attached when bind
            // runs, so if bind throws it stays in viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public SNSBackgroundConstraintLayout getRoot() {
        // Returns the view bind was given, typed as SNSBackgroundConstraintLayout in place of the
        // View that ViewBinding declares.
        return this.rootView;
    }
}
