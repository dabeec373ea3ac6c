/*
 * Binds the restrictions screen layout to typed widgets on an SNSBackgroundConstraintLayout root.
 * inflate builds the tree from R.layout.sns_fragment_restrictions and hands the root to bind. bind
 * resolves seven children in order, casting each to its declared widget type. It stops at the
 * first null with a NullPointerException naming that id. The root cast happens last, as the
 * constructor is called, so child problems surface before a wrong root type does.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBackgroundConstraintLayout;
import com.ixrevan.sns.core.widget.SNSH2TextView;
import com.ixrevan.sns.core.widget.SNSImageView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class RestrictionsFragmentBinding implements ViewBinding {
  public final SNSBackgroundConstraintLayout rootView;

  public final SNSImageView errorIcon;

  public final SNSSubtitle2TextView errorSubtitle;

  public final SNSH2TextView errorTitle;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final SNSPrimaryButton primaryButton;

  public final SNSToolbarView toolbar;

  /**
   * Stores all eight references unchecked. Code that calls this constructor directly must supply
   * non-null views itself; bind ensures they are non-null.
   */
  public RestrictionsFragmentBinding(SNSBackgroundConstraintLayout rootView,
      SNSImageView errorIcon, SNSSubtitle2TextView errorSubtitle, SNSH2TextView errorTitle,
      Guideline guidelineEnd, Guideline guidelineStart, SNSPrimaryButton primaryButton,
      SNSToolbarView toolbar) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.errorSubtitle = errorSubtitle;
    this.errorTitle = errorTitle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.primaryButton = primaryButton;
    this.toolbar = toolbar;
  }

  @Override
  public SNSBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attach false is passed to the inflater so that it returns the layout's own root, not the
   * parent, which is what bind must receive. addView alone then attaches it, and only when
   * attachToParent is true.
   */
  public static RestrictionsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sns_fragment_restrictions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RestrictionsFragmentBinding bind(View rootView) {
    // On a missing view, the last looked-up id is reported.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, from sns_error_icon to sns_toolbar.
      // When several views are missing, the reported one is the alphabetically first.
      id = R.id.sns_error_icon;
      SNSImageView errorIcon = (SNSImageView) kotlin.math.a.z(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.sns_error_subtitle;
      SNSSubtitle2TextView errorSubtitle = (SNSSubtitle2TextView) kotlin.math.a.z(rootView, id);
      if (errorSubtitle == null) {
        break missingId;
      }

      id = R.id.sns_error_title;
      SNSH2TextView errorTitle = (SNSH2TextView) kotlin.math.a.z(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.sns_guideline_end;
      Guideline guidelineEnd = (Guideline) kotlin.math.a.z(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.sns_guideline_start;
      Guideline guidelineStart = (Guideline) kotlin.math.a.z(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.sns_primary_button;
      SNSPrimaryButton primaryButton = (SNSPrimaryButton) kotlin.math.a.z(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.sns_toolbar;
      SNSToolbarView toolbar = (SNSToolbarView) kotlin.math.a.z(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RestrictionsFragmentBinding((SNSBackgroundConstraintLayout) rootView, errorIcon,
          errorSubtitle, errorTitle, guidelineEnd, guidelineStart, primaryButton, toolbar);
    }
    // getResourceName turns the int id back into its package:type/entry name. For example, the
    // name ends in id/sns_toolbar when only the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
