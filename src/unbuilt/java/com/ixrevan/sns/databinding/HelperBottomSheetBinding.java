/*
 * Binds an already inflated bottom sheet layout to typed fields, and it has no inflate method of
 * its own. SelfieDocumentPickerBinding.bind calls it on the view found under R.id.sns_helper. bind
 * casts the root to FrameLayout and then fetches seven children in a fixed order. It stops at the
 * first null and throws a NullPointerException carrying that child's resource name. Only a fully
 * resolved set of views reaches the constructor.
 */
package com.ixrevan.sns.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBodyTextView;
import com.ixrevan.sns.core.widget.SNSBottomSheetHandleView;
import com.ixrevan.sns.core.widget.SNSH2TextView;

public final class HelperBottomSheetBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  public final FrameLayout detailsRoot;

  public final LinearLayout briefDetails;

  public final SNSBottomSheetHandleView divider;

  public final SNSBodyTextView helperBrief;

  public final SNSBodyTextView helperDetails;

  public final FrameLayout helperDetailsFrame;

  public final SNSH2TextView helperTitle;

  public final NestedScrollView introContent;

  public HelperBottomSheetBinding(FrameLayout rootView, FrameLayout detailsRoot,
      LinearLayout briefDetails, SNSBottomSheetHandleView divider, SNSBodyTextView helperBrief,
      SNSBodyTextView helperDetails, FrameLayout helperDetailsFrame, SNSH2TextView helperTitle,
      NestedScrollView introContent) {
    this.rootView = rootView;
    this.detailsRoot = detailsRoot;
    this.briefDetails = briefDetails;
    this.divider = divider;
    this.helperBrief = helperBrief;
    this.helperDetails = helperDetails;
    this.helperDetailsFrame = helperDetailsFrame;
    this.helperTitle = helperTitle;
    this.introContent = introContent;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Can be called directly or through a parent binding. Because its exception carries its own
   * child id, a failure inside a nested helper names the helper's child, not the parent's id.
   */
  public static HelperBottomSheetBinding bind(View rootView) {
    // On a missing view, the last looked-up id is reported.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a FrameLayout throws ClassCastException before
      // any child is looked up, even if children are also missing.
      FrameLayout detailsRoot = (FrameLayout) rootView;

      id = R.id.sns_brief_details;
      LinearLayout briefDetails = (LinearLayout) kotlin.math.a.z(rootView, id);
      if (briefDetails == null) {
        break missingId;
      }

      id = R.id.sns_divider;
      SNSBottomSheetHandleView divider = (SNSBottomSheetHandleView) kotlin.math.a.z(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sns_helper_brief;
      SNSBodyTextView helperBrief = (SNSBodyTextView) kotlin.math.a.z(rootView, id);
      if (helperBrief == null) {
        break missingId;
      }

      id = R.id.sns_helper_details;
      SNSBodyTextView helperDetails = (SNSBodyTextView) kotlin.math.a.z(rootView, id);
      if (helperDetails == null) {
        break missingId;
      }

      id = R.id.sns_helper_details_frame;
      FrameLayout helperDetailsFrame = (FrameLayout) kotlin.math.a.z(rootView, id);
      if (helperDetailsFrame == null) {
        break missingId;
      }

      id = R.id.sns_helper_title;
      SNSH2TextView helperTitle = (SNSH2TextView) kotlin.math.a.z(rootView, id);
      if (helperTitle == null) {
        break missingId;
      }

      // Last lookup. If briefDetails and introContent are both absent, the error names
      // sns_brief_details, because the chain stops at the first null.
      id = R.id.sns_intro_content;
      NestedScrollView introContent = (NestedScrollView) kotlin.math.a.z(rootView, id);
      if (introContent == null) {
        break missingId;
      }

      return new HelperBottomSheetBinding((FrameLayout) rootView, detailsRoot, briefDetails, divider,
          helperBrief, helperDetails, helperDetailsFrame, helperTitle, introContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
