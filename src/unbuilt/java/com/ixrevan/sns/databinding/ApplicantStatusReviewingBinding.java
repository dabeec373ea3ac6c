/*
 * Builds a typed holder for the applicant-reviewing content layout. inflate creates the view tree
 * and hands its root to bind. bind fetches each required child by id, checks that it is non-null,
 * and passes all of them with the root to the constructor. The one-argument inflate delegates with
 * no parent and no attaching. Any missing child ends bind with a NullPointerException naming that
 * child's resource, so no partly filled binding is ever returned.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBackgroundConstraintLayout;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSProgressBarView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

public final class ApplicantStatusReviewingBinding implements ViewBinding {
  public final SNSBackgroundConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root view itself instead of looking
   * up a child.
   */
  public final SNSBackgroundConstraintLayout contentRoot;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final SNSProgressBarView progressBar;

  public final SNSSubtitle2TextView subtitle;

  public final SNSH1TextView title;

  /**
   * Stores the views as given, with no null checks; bind is the path that guarantees each one is
   * non-null.
   */
  public ApplicantStatusReviewingBinding(SNSBackgroundConstraintLayout rootView,
      SNSBackgroundConstraintLayout contentRoot, Guideline guidelineEnd, Guideline guidelineStart,
      SNSProgressBarView progressBar, SNSSubtitle2TextView subtitle, SNSH1TextView title) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public SNSBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  public static ApplicantStatusReviewingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach false, so it only shapes the root's layout
   * params and the inflater returns the layout's own root, which bind needs. Attaching is done
   * here by addView, so parent must be non-null when attachToParent is true.
   */
  public static ApplicantStatusReviewingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sns_layout_applicant_status_reviewing_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ApplicantStatusReviewingBinding bind(View rootView) {
    // On a missing view, the last looked-up id is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before a missing child could be reported.
      SNSBackgroundConstraintLayout contentRoot = (SNSBackgroundConstraintLayout) rootView;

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

      id = R.id.sns_progress_bar;
      SNSProgressBarView progressBar = (SNSProgressBarView) kotlin.math.a.z(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sns_reviewing_content_subtitle;
      SNSSubtitle2TextView subtitle = (SNSSubtitle2TextView) kotlin.math.a.z(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.sns_reviewing_content_title;
      SNSH1TextView title = (SNSH1TextView) kotlin.math.a.z(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ApplicantStatusReviewingBinding((SNSBackgroundConstraintLayout) rootView,
          contentRoot, guidelineEnd, guidelineStart, progressBar, subtitle, title);
    }
    // Example: if only the title is absent, id still holds R.id.sns_reviewing_content_title, and
    // the message ends with that name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
