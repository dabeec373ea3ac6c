/*
 * Binds the simple document viewer layout: a ConstraintLayout root with a toolbar, a
 * rotation-zoomable image, a bottom-sheet ConstraintLayout, primary and secondary buttons, and a
 * warning icon with a message. inflate hands the new tree to bind, which checks seven children in
 * order and stops at the first missing one.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSRotationZoomableImageView;
import com.ixrevan.sns.core.widget.SNSSecondaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class SimpleDocumentViewerBinding implements ViewBinding {
    /**
     * Found by id sns_bottom_sheet, separately from rootView, which is the bound root itself.
     */
    public final ConstraintLayout bottomSheet;
    public final SNSRotationZoomableImageView image;
    public final SNSPrimaryButton primaryButton;
    public final SNSSecondaryButton secondaryButton;
    public final ConstraintLayout rootView;
    public final SNSToolbarView toolbar;
    public final ImageView warningIcon;
    public final SNSSubtitle2TextView warningMessage;

    /**
     * The first two parameters share a type. The first becomes rootView and the second becomes
     * bottomSheet, so their order at call sites must match.
     */
    public SimpleDocumentViewerBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, SNSRotationZoomableImageView sNSRotationZoomableImageView, SNSPrimaryButton sNSPrimaryButton, SNSSecondaryButton sNSSecondaryButton, SNSToolbarView sNSToolbarView, ImageView imageView, SNSSubtitle2TextView sNSSubtitle2TextView) {
        this.rootView = constraintLayout;
        this.bottomSheet = constraintLayout2;
        this.image = sNSRotationZoomableImageView;
        this.primaryButton = sNSPrimaryButton;
        this.secondaryButton = sNSSecondaryButton;
        this.toolbar = sNSToolbarView;
        this.warningIcon = imageView;
        this.warningMessage = sNSSubtitle2TextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SimpleDocumentViewerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is false here, and the view is added below only when attachToParent is true, so
        // viewGroup may be null only when that flag is false.
        View inflate = layoutInflater.inflate(R.layout.sns_layout_simple_document_viewer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SimpleDocumentViewerBinding bind(View view) {
        // Each step sets id before the lookup, so the thrown message names the child that was
        // absent. For example, if the warning icon is missing, the first five lookups succeed, id
        // equals R.id.sns_warning_icon and the message is built from its resource name.
        int id = R.id.sns_bottom_sheet;
        ConstraintLayout constraintLayout = (ConstraintLayout) kotlin.math.a.z(view, id);
        if (constraintLayout != null) {
            id = R.id.sns_image_view;
            SNSRotationZoomableImageView sNSRotationZoomableImageView = (SNSRotationZoomableImageView) kotlin.math.a.z(view, id);
            if (sNSRotationZoomableImageView != null) {
                id = R.id.sns_primary_button;
                SNSPrimaryButton sNSPrimaryButton = (SNSPrimaryButton) kotlin.math.a.z(view, id);
                if (sNSPrimaryButton != null) {
                    id = R.id.sns_secondary_button;
                    SNSSecondaryButton sNSSecondaryButton = (SNSSecondaryButton) kotlin.math.a.z(view, id);
                    if (sNSSecondaryButton != null) {
                        id = R.id.sns_toolbar;
                        SNSToolbarView sNSToolbarView = (SNSToolbarView) kotlin.math.a.z(view, id);
                        if (sNSToolbarView != null) {
                            id = R.id.sns_warning_icon;
                            ImageView imageView = (ImageView) kotlin.math.a.z(view, id);
                            if (imageView != null) {
                                id = R.id.sns_warning_message;
                                SNSSubtitle2TextView sNSSubtitle2TextView = (SNSSubtitle2TextView) kotlin.math.a.z(view, id);
                                if (sNSSubtitle2TextView != null) {
                                    // The cast on the root runs last, after all seven children are
                                    // found, so a wrong root type shows up as ClassCastException,
                                    // not as a missing view.
                                    return new SimpleDocumentViewerBinding((ConstraintLayout) view, constraintLayout, sNSRotationZoomableImageView, sNSPrimaryButton, sNSSecondaryButton, sNSToolbarView, imageView, sNSSubtitle2TextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
