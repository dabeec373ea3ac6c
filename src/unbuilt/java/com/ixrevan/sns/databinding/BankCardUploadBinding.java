/*
 * Holds typed references to the views of the sns_fragment_bank_card_upload layout, whose root is
 * an SNSBackgroundView. inflate creates the tree from that layout with attachment deferred, adds
 * it to the parent only on request, and passes the root to bind. bind checks fourteen required
 * children one after another in a fixed order. It builds the binding only if none is null;
 * otherwise it throws, naming the first absent child. All fields are final and assigned once, and
 * getRoot returns the root that bind was given.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBackgroundView;
import com.ixrevan.sns.core.widget.SNSCaptionTextView;
import com.ixrevan.sns.core.widget.SNSCommonBottomSheetView;
import com.ixrevan.sns.core.widget.SNSFileItemView;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSToolbarView;

import kotlin.math.a;

public final class BankCardUploadBinding implements ViewBinding {

    /**
     * Root that bind received, cast there to SNSBackgroundView; a layout root of another type
     * throws ClassCastException at that cast.
     */
    public final SNSBackgroundView rootView;

    @NonNull
    public final SNSCommonBottomSheetView bottomSheet;

    @NonNull
    public final SNSSubtitle2TextView body;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final SNSCaptionTextView disclaimer;

    /**
     * file1 and file2 share the type SNSFileItemView and are told apart only by their ids,
     * sns_file1 and sns_file2. Swapping those ids in bind would swap the fields without any error.
     */
    @NonNull
    public final SNSFileItemView file1;

    @NonNull
    public final SNSFileItemView file2;

    @NonNull
    public final SNSCaptionTextView fileFormatsTextView;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final SNSPrimaryButton primaryButton;

    @NonNull
    public final ScrollView scroller;

    @NonNull
    public final SNSSubtitle2TextView subtitle;

    @NonNull
    public final SNSH1TextView title;

    @NonNull
    public final SNSToolbarView toolbar;

    public BankCardUploadBinding(@NonNull SNSBackgroundView root, @NonNull SNSCommonBottomSheetView bottomSheet, @NonNull SNSSubtitle2TextView body, @NonNull LinearLayout container, @NonNull SNSCaptionTextView disclaimer, @NonNull SNSFileItemView file1, @NonNull SNSFileItemView file2, @NonNull SNSCaptionTextView fileFormatsTextView, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull SNSPrimaryButton primaryButton, @NonNull ScrollView scroller, @NonNull SNSSubtitle2TextView subtitle, @NonNull SNSH1TextView title, @NonNull SNSToolbarView toolbar) {
        this.rootView = root;
        this.bottomSheet = bottomSheet;
        this.body = body;
        this.container = container;
        this.disclaimer = disclaimer;
        this.file1 = file1;
        this.file2 = file2;
        this.fileFormatsTextView = fileFormatsTextView;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.primaryButton = primaryButton;
        this.scroller = scroller;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public SNSBackgroundView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BankCardUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only supplies layout parameters. When
        // attachToParent is true, the root is added by addView, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.sns_fragment_bank_card_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Resolves every required child view; a missing one throws with its resource name.
    @NonNull
    public static BankCardUploadBinding bind(@NonNull View rootView) {
        // The bottom sheet's id, sns_bank_card_bottom_sheet, differs from its field name. id is
        // reassigned before every check, so on any null it still holds the id that was being
        // checked when the chain stopped.
        int id = R.id.sns_bank_card_bottom_sheet;
        SNSCommonBottomSheetView bottomSheet = (SNSCommonBottomSheetView) a.z(rootView, id);
        if (bottomSheet != null) {
            id = R.id.sns_body;
            SNSSubtitle2TextView body = (SNSSubtitle2TextView) a.z(rootView, id);
            if (body != null) {
                id = R.id.sns_container;
                LinearLayout container = (LinearLayout) a.z(rootView, id);
                if (container != null) {
                    id = R.id.sns_disclaimer;
                    SNSCaptionTextView disclaimer = (SNSCaptionTextView) a.z(rootView, id);
                    if (disclaimer != null) {
                        id = R.id.sns_file1;
                        SNSFileItemView file1 = (SNSFileItemView) a.z(rootView, id);
                        if (file1 != null) {
                            id = R.id.sns_file2;
                            // The second file item is checked separately from the first. A layout
                            // missing only sns_file2 is reported under that id, not sns_file1.
                            SNSFileItemView file2 = (SNSFileItemView) a.z(rootView, id);
                            if (file2 != null) {
                                id = R.id.sns_file_formats_text_view;
                                SNSCaptionTextView fileFormatsTextView = (SNSCaptionTextView) a.z(rootView, id);
                                if (fileFormatsTextView != null) {
                                    id = R.id.sns_guideline_end;
                                    Guideline guidelineEnd = (Guideline) a.z(rootView, id);
                                    if (guidelineEnd != null) {
                                        id = R.id.sns_guideline_start;
                                        Guideline guidelineStart = (Guideline) a.z(rootView, id);
                                        if (guidelineStart != null) {
                                            id = R.id.sns_primary_button;
                                            SNSPrimaryButton primaryButton = (SNSPrimaryButton) a.z(rootView, id);
                                            if (primaryButton != null) {
                                                id = R.id.sns_scroller;
                                                // The cast expects a ScrollView. A layout holding
                                                // another view type under sns_scroller throws
                                                // ClassCastException here, not the
                                                // NullPointerException below.
                                                ScrollView scroller = (ScrollView) a.z(rootView, id);
                                                if (scroller != null) {
                                                    id = R.id.sns_subtitle;
                                                    SNSSubtitle2TextView subtitle = (SNSSubtitle2TextView) a.z(rootView, id);
                                                    if (subtitle != null) {
                                                        id = R.id.sns_title;
                                                        SNSH1TextView title = (SNSH1TextView) a.z(rootView, id);
                                                        if (title != null) {
                                                            id = R.id.sns_toolbar;
                                                            SNSToolbarView toolbar = (SNSToolbarView) a.z(rootView, id);
                                                            if (toolbar != null) {
                                                                // Reached only after all fourteen checks succeed.
                                                                // The root cast to SNSBackgroundView happens here,
                                                                // after every child was found.
                                                                return new BankCardUploadBinding((SNSBackgroundView) rootView, bottomSheet, body, container, disclaimer, file1, file2, fileFormatsTextView, guidelineEnd, guidelineStart, primaryButton, scroller, subtitle, title, toolbar);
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
                }
            }
        }
        // Example: if every child up to fileFormatsTextView is found but sns_guideline_end yields
        // null, id holds R.id.sns_guideline_end. getResourceName expands it into the
        // package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
