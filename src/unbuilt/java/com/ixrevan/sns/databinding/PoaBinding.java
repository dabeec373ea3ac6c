/*
 * Binds the views of the sns_fragment_poa layout to final fields: a title, subtitle, example
 * section, two file item views, a file formats caption, a form placeholder, a bottom sheet, a
 * scroll view, a primary button and a toolbar. inflate inflates that resource and passes the root
 * to bind. bind resolves sixteen child ids in a fixed order, stops at the first null and throws
 * with that id's resource name. The root is cast to SNSBackgroundView only after every lookup
 * passes, and getRoot returns it.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBackgroundView;
import com.ixrevan.sns.core.widget.SNSCaptionTextView;
import com.ixrevan.sns.core.widget.SNSCommonBottomSheetView;
import com.ixrevan.sns.core.widget.SNSFileItemView;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSLinkButton;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle1TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class PoaBinding implements ViewBinding {

    public final LinearLayout container;

    public final SNSLinkButton exampleMoreButton;

    public final SNSSubtitle1TextView exampleTitle;

    public final LinearLayout examplesLayout;

    /**
     * Declared before the file items, but the constructor takes it after fileItem1 and fileItem2.
     */
    public final SNSCaptionTextView fileFormatsText;

    /**
     * Taken from sns_file1; sns_file2 fills the next field, and both share one type.
     */
    public final SNSFileItemView fileItem1;

    public final SNSFileItemView fileItem2;

    /**
     * A FrameLayout from sns_form_placeholder. The binding holds no fields for anything placed
     * inside it.
     */
    public final FrameLayout formPlaceholder;

    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    /**
     * Taken from sns_poa_bottom_sheet.
     */
    public final SNSCommonBottomSheetView poaBottomSheet;

    public final SNSPrimaryButton primaryButton;

    public final SNSBackgroundView rootView;

    public final ScrollView scroller;

    public final SNSH1TextView title;

    public final SNSToolbarView toolbar;

    /**
     * Declared last, but the constructor takes it between scroller and title.
     */
    public final SNSSubtitle2TextView subtitle;

    /**
     * Parameter order differs from field order: fileItem1 and fileItem2 come before
     * fileFormatsText, and subtitle sits between scroller and title. Several pairs share a type
     * (fileItem1 and fileItem2, guidelineEnd and guidelineStart, container and examplesLayout), so
     * a swapped argument compiles and crosses the fields.
     */
    public PoaBinding(final SNSBackgroundView rootView, final LinearLayout container, final SNSLinkButton exampleMoreButton, final SNSSubtitle1TextView exampleTitle, final LinearLayout examplesLayout, final SNSFileItemView fileItem1, final SNSFileItemView fileItem2, final SNSCaptionTextView fileFormatsText, final FrameLayout formPlaceholder, final Guideline guidelineEnd, final Guideline guidelineStart, final SNSCommonBottomSheetView poaBottomSheet, final SNSPrimaryButton primaryButton, final ScrollView scroller, final SNSSubtitle2TextView subtitle, final SNSH1TextView title, final SNSToolbarView toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.exampleMoreButton = exampleMoreButton;
        this.exampleTitle = exampleTitle;
        this.examplesLayout = examplesLayout;
        this.fileItem1 = fileItem1;
        this.fileItem2 = fileItem2;
        this.fileFormatsText = fileFormatsText;
        this.formPlaceholder = formPlaceholder;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.poaBottomSheet = poaBottomSheet;
        this.primaryButton = primaryButton;
        this.scroller = scroller;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * view must be the layout's SNSBackgroundView root. Each lookup is checked at once, and the
     * first null skips every later id, so each failing call reports a single missing id.
     */
    public static PoaBinding bind(final View view) {
        // i always holds the id of the view looked up last, so the error names the missing one
        int i = R.id.sns_container;
        final LinearLayout container = (LinearLayout) kotlin.math.a.z(view, i);
        if (container != null) {
            i = R.id.sns_example_more;
            final SNSLinkButton exampleMoreButton = (SNSLinkButton) kotlin.math.a.z(view, i);
            if (exampleMoreButton != null) {
                i = R.id.sns_example_title;
                final SNSSubtitle1TextView exampleTitle = (SNSSubtitle1TextView) kotlin.math.a.z(view, i);
                if (exampleTitle != null) {
                    i = R.id.sns_examples_layout;
                    final LinearLayout examplesLayout = (LinearLayout) kotlin.math.a.z(view, i);
                    if (examplesLayout != null) {
                        // The two file items are separate required ids, so a layout with only
                        // sns_file1 fails at sns_file2.
                        i = R.id.sns_file1;
                        final SNSFileItemView fileItem1 = (SNSFileItemView) kotlin.math.a.z(view, i);
                        if (fileItem1 != null) {
                            i = R.id.sns_file2;
                            final SNSFileItemView fileItem2 = (SNSFileItemView) kotlin.math.a.z(view, i);
                            if (fileItem2 != null) {
                                i = R.id.sns_file_formats_text_view;
                                final SNSCaptionTextView fileFormatsText = (SNSCaptionTextView) kotlin.math.a.z(view, i);
                                if (fileFormatsText != null) {
                                    i = R.id.sns_form_placeholder;
                                    final FrameLayout formPlaceholder = (FrameLayout) kotlin.math.a.z(view, i);
                                    if (formPlaceholder != null) {
                                        i = R.id.sns_guideline_end;
                                        final Guideline guidelineEnd = (Guideline) kotlin.math.a.z(view, i);
                                        if (guidelineEnd != null) {
                                            i = R.id.sns_guideline_start;
                                            final Guideline guidelineStart = (Guideline) kotlin.math.a.z(view, i);
                                            if (guidelineStart != null) {
                                                i = R.id.sns_poa_bottom_sheet;
                                                final SNSCommonBottomSheetView poaBottomSheet = (SNSCommonBottomSheetView) kotlin.math.a.z(view, i);
                                                if (poaBottomSheet != null) {
                                                    i = R.id.sns_primary_button;
                                                    final SNSPrimaryButton primaryButton = (SNSPrimaryButton) kotlin.math.a.z(view, i);
                                                    if (primaryButton != null) {
                                                        // The scroll view is looked up from the root like
                                                        // every other child, without regard to where it sits
                                                        // in the hierarchy.
                                                        i = R.id.sns_scroller;
                                                        final ScrollView scroller = (ScrollView) kotlin.math.a.z(view, i);
                                                        if (scroller != null) {
                                                            i = R.id.sns_subtitle;
                                                            final SNSSubtitle2TextView subtitle = (SNSSubtitle2TextView) kotlin.math.a.z(view, i);
                                                            if (subtitle != null) {
                                                                i = R.id.sns_title;
                                                                final SNSH1TextView title = (SNSH1TextView) kotlin.math.a.z(view, i);
                                                                if (title != null) {
                                                                    i = R.id.sns_toolbar;
                                                                    final SNSToolbarView toolbar = (SNSToolbarView) kotlin.math.a.z(view, i);
                                                                    if (toolbar != null) {
                                                                        // The root cast comes only after all sixteen
                                                                        // lookups, so a root of the wrong type fails with
                                                                        // ClassCastException and not the missing-id message.
                                                                        return new PoaBinding((SNSBackgroundView) view, container, exampleMoreButton, exampleTitle, examplesLayout, fileItem1, fileItem2, fileFormatsText, formPlaceholder, guidelineEnd, guidelineStart, poaBottomSheet, primaryButton, scroller, subtitle, title, toolbar);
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
            }
        }
        // i holds the failed id. For example, with sns_poa_bottom_sheet absent, ten ids resolve
        // first and the message names sns_poa_bottom_sheet through getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PoaBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean z) {
        // attachToRoot is false, so viewGroup is used only for layout params and the view is not
        // added by the inflater.
        final View inflate = layoutInflater.inflate(R.layout.sns_fragment_poa, viewGroup, false);
        if (z) {
            // z true requires a non-null viewGroup. The view is added before bind, so it stays
            // attached even if bind throws.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public SNSBackgroundView getRoot() {
        // Returns the root bind received, narrowed to SNSBackgroundView so callers need no cast.
        return this.rootView;
    }
}
