/*
 * Holds typed references for this fragment's layout. inflate builds the view tree and passes its
 * root to bind. bind resolves six children in order: two buttons of different types, a content
 * container, two guidelines and a toolbar. It constructs the binding only when all six are
 * non-null. The first missing one ends bind with a NullPointerException carrying its resource
 * name. The root is cast to SNSBackgroundConstraintLayout only at construction.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBackgroundConstraintLayout;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSecondaryButton;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class SumsubIdFragmentBinding implements ViewBinding {
  public final SNSBackgroundConstraintLayout rootView;

  /**
   * The primary action lives under the generic id sns_button. The other action is under
   * sns_secondary_button, with a separate SNSSecondaryButton type.
   */
  public final SNSPrimaryButton button;

  /**
   * Typed here as ConstraintLayout, while other bindings in this package cast their sns_content
   * view to FrameLayout or NestedScrollView. Each binding casts to its own layout's type.
   */
  public final ConstraintLayout content;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final SNSSecondaryButton secondaryButton;

  public final SNSToolbarView toolbar;

  public SumsubIdFragmentBinding(SNSBackgroundConstraintLayout rootView,
      SNSPrimaryButton button, ConstraintLayout content, Guideline guidelineEnd,
      Guideline guidelineStart, SNSSecondaryButton secondaryButton, SNSToolbarView toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.secondaryButton = secondaryButton;
    this.toolbar = toolbar;
  }

  @Override
  public SNSBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing attach false makes the inflater return the layout's own root rather than the parent,
   * which bind requires. Attaching is then done by addView, only when attachToParent is true.
   */
  public static SumsubIdFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sns_fragment_sumsubid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SumsubIdFragmentBinding bind(View rootView) {
    // On a missing view, the last looked-up id is reported.
    int id;
    missingId: {
      id = R.id.sns_button;
      SNSPrimaryButton button = (SNSPrimaryButton) kotlin.math.a.z(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.sns_content;
      ConstraintLayout content = (ConstraintLayout) kotlin.math.a.z(rootView, id);
      if (content == null) {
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

      id = R.id.sns_secondary_button;
      SNSSecondaryButton secondaryButton = (SNSSecondaryButton) kotlin.math.a.z(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.sns_toolbar;
      SNSToolbarView toolbar = (SNSToolbarView) kotlin.math.a.z(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All six checks have passed. A root that is not an SNSBackgroundConstraintLayout throws
      // ClassCastException here, after the children were already resolved.
      return new SumsubIdFragmentBinding((SNSBackgroundConstraintLayout) rootView, button, content,
          guidelineEnd, guidelineStart, secondaryButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
