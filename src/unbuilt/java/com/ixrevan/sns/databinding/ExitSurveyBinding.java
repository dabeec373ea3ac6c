/*
 * Binds the views of the sns_fragment_exit_survey layout to typed final fields, so callers reach
 * them without repeated id lookups. inflate creates the layout and hands its root to bind. bind
 * fetches each required child by id in a fixed order and casts it. It then either builds the
 * binding or throws, naming the first id whose lookup came back null. getRoot returns the
 * ConstraintLayout that bind received.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSLinkButton;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class ExitSurveyBinding implements ViewBinding {

    public final FrameLayout content;

    public final SNSPrimaryButton continueButton;

    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final SNSLinkButton skipButton;

    public final SNSToolbarView toolbar;

    public final ConstraintLayout rootView;

    /**
     * Arguments must follow this order. guidelineEnd and guidelineStart share a type, so passing
     * them swapped still compiles but ties each field to the other view.
     */
    public ExitSurveyBinding(final ConstraintLayout rootView, final FrameLayout content, final SNSPrimaryButton continueButton, final Guideline guidelineEnd, final Guideline guidelineStart, final SNSLinkButton skipButton, final SNSToolbarView toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.continueButton = continueButton;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.skipButton = skipButton;
        this.toolbar = toolbar;
    }

    /**
     * view must be the layout's ConstraintLayout root. The cast runs only after all six ids
     * resolve, so a wrong root type raises ClassCastException and not the missing-id error. A null
     * for any id skips every later id and goes straight to the throw.
     */
    public static ExitSurveyBinding bind(final View view) {
        // i always holds the id of the view looked up last, so the error names the missing one
        int i = R.id.sns_content;
        final FrameLayout content = (FrameLayout) kotlin.math.a.z(view, i);
        if (content != null) {
            i = R.id.sns_continue;
            final SNSPrimaryButton continueButton = (SNSPrimaryButton) kotlin.math.a.z(view, i);
            if (continueButton != null) {
                i = R.id.sns_guideline_end;
                final Guideline guidelineEnd = (Guideline) kotlin.math.a.z(view, i);
                if (guidelineEnd != null) {
                    i = R.id.sns_guideline_start;
                    final Guideline guidelineStart = (Guideline) kotlin.math.a.z(view, i);
                    if (guidelineStart != null) {
                        i = R.id.sns_skip;
                        final SNSLinkButton skipButton = (SNSLinkButton) kotlin.math.a.z(view, i);
                        if (skipButton != null) {
                            i = R.id.sns_toolbar;
                            final SNSToolbarView toolbar = (SNSToolbarView) kotlin.math.a.z(view, i);
                            if (toolbar != null) {
                                return new ExitSurveyBinding((ConstraintLayout) view, content, continueButton, guidelineEnd, guidelineStart, skipButton, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a check fails. getResourceName turns the numeric id in i into
        // its resource name for the message. For example, a layout without sns_skip reports
        // sns_skip after sns_content, sns_continue and both guidelines have resolved.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ExitSurveyBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean z) {
        // attachToRoot is false, so viewGroup is used only to build fitting layout params and the
        // view is not added yet.
        final View inflate = layoutInflater.inflate(R.layout.sns_fragment_exit_survey, viewGroup, false);
        if (z) {
            // When z is true, viewGroup must not be null because addView is called on it. The view
            // is added before bind runs, so if bind throws it stays a child of viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
