/*
 * Holds typed references to the views of the sns_fragment_agreement_selector layout so callers can
 * reach them without repeated lookups. inflate builds the view tree from that layout, adds it to a
 * parent only when asked, and hands the root to bind. bind checks twelve required children in a
 * fixed order and then either constructs the binding or throws. Every field is final and set once
 * in the constructor, so a binding stays tied to the tree it was bound from. getRoot returns that
 * same root.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBackgroundConstraintLayout;
import com.ixrevan.sns.core.widget.SNSBodyTextView;
import com.ixrevan.sns.core.widget.SNSH2TextView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSToolbarView;

import kotlin.math.a;

public final class AgreementSelectorBinding implements ViewBinding {

    /**
     * Root that bind received, cast there to SNSBackgroundConstraintLayout; a layout root of any
     * other type makes that cast throw ClassCastException.
     */
    public final SNSBackgroundConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final SNSBodyTextView footer;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final ImageView icon;

    /**
     * This is a nested binding for the sns_powered view rather than a plain view. bind builds it
     * with CaptionTextViewBinding.bind.
     */
    @NonNull
    public final CaptionTextViewBinding powered;

    @NonNull
    public final SNSPrimaryButton primaryButton;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final NestedScrollView scroller;

    @NonNull
    public final SNSSubtitle2TextView subtitle;

    @NonNull
    public final SNSH2TextView title;

    @NonNull
    public final SNSToolbarView toolbar;

    public AgreementSelectorBinding(@NonNull SNSBackgroundConstraintLayout root, @NonNull Barrier barrier, @NonNull SNSBodyTextView footer, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull ImageView icon, @NonNull CaptionTextViewBinding powered, @NonNull SNSPrimaryButton primaryButton, @NonNull RadioGroup radioGroup, @NonNull NestedScrollView scroller, @NonNull SNSSubtitle2TextView subtitle, @NonNull SNSH2TextView title, @NonNull SNSToolbarView toolbar) {
        this.rootView = root;
        this.barrier = barrier;
        this.footer = footer;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.icon = icon;
        this.powered = powered;
        this.primaryButton = primaryButton;
        this.radioGroup = radioGroup;
        this.scroller = scroller;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public SNSBackgroundConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AgreementSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout parameters from the
        // parent without attaching. Attaching happens through addView only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.sns_fragment_agreement_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Resolves every required child view; a missing one throws with its resource name.
    @NonNull
    public static AgreementSelectorBinding bind(@NonNull View rootView) {
        // Declared ahead because it is assigned inside the combined icon and powered condition
        // below.
        View poweredView;
        // id is overwritten just before each check. When the chain falls through, it still holds
        // the id of the first child that came back null, and the final message names that id.
        int id = R.id.sns_barrier_start;
        Barrier barrier = (Barrier) a.z(rootView, id);
        if (barrier != null) {
            id = R.id.sns_footer;
            SNSBodyTextView footer = (SNSBodyTextView) a.z(rootView, id);
            if (footer != null) {
                id = R.id.sns_guideline_end;
                Guideline guidelineEnd = (Guideline) a.z(rootView, id);
                if (guidelineEnd != null) {
                    id = R.id.sns_guideline_start;
                    Guideline guidelineStart = (Guideline) a.z(rootView, id);
                    if (guidelineStart != null) {
                        id = R.id.sns_icon;
                        ImageView icon = (ImageView) a.z(rootView, id);
                        // Short-circuit order matters here. id becomes sns_powered only after icon
                        // has passed, so a missing icon is still reported as sns_icon. When icon
                        // is present and the powered result is null, the error names sns_powered.
                        if (icon != null && (poweredView = a.z(rootView, (id = R.id.sns_powered))) != null) {
                            // The powered view is wrapped by CaptionTextViewBinding.bind instead
                            // of being cast, so the field holds that nested binding.
                            CaptionTextViewBinding powered = CaptionTextViewBinding.bind(poweredView);
                            id = R.id.sns_primary_button;
                            SNSPrimaryButton primaryButton = (SNSPrimaryButton) a.z(rootView, id);
                            if (primaryButton != null) {
                                id = R.id.sns_radiogroup;
                                RadioGroup radioGroup = (RadioGroup) a.z(rootView, id);
                                if (radioGroup != null) {
                                    id = R.id.sns_scroller;
                                    NestedScrollView scroller = (NestedScrollView) a.z(rootView, id);
                                    if (scroller != null) {
                                        id = R.id.sns_subtitle;
                                        SNSSubtitle2TextView subtitle = (SNSSubtitle2TextView) a.z(rootView, id);
                                        if (subtitle != null) {
                                            id = R.id.sns_title;
                                            SNSH2TextView title = (SNSH2TextView) a.z(rootView, id);
                                            if (title != null) {
                                                id = R.id.sns_toolbar;
                                                SNSToolbarView toolbar = (SNSToolbarView) a.z(rootView, id);
                                                if (toolbar != null) {
                                                    // Reached only when all twelve child checks succeed.
                                                    // The root cast happens here, after every child was
                                                    // found.
                                                    return new AgreementSelectorBinding((SNSBackgroundConstraintLayout) rootView, barrier, footer, guidelineEnd, guidelineStart, icon, powered, primaryButton, radioGroup, scroller, subtitle, title, toolbar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if barrier and footer are found but sns_guideline_end yields null, the chain
        // stops at the third check. getResourceName then expands that id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
