/*
 * Holds typed views for the questionnaire fragment layout. inflate creates the view tree and
 * delegates to bind. bind looks up the content container, continue button, both guidelines and
 * toolbar in that order. The first null stops the lookups and turns into a NullPointerException
 * naming that id. The root is cast to ConstraintLayout only when the result is built.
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
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class QuestionnaireFragmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A FrameLayout container under sns_content. bind casts it as such, so a different view type
   * under that id throws ClassCastException rather than the missing-view error.
   */
  public final FrameLayout content;

  public final SNSPrimaryButton continueButton;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final SNSToolbarView toolbar;

  public QuestionnaireFragmentBinding(ConstraintLayout rootView, FrameLayout content,
      SNSPrimaryButton continueButton, Guideline guidelineEnd, Guideline guidelineStart,
      SNSToolbarView toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.continueButton = continueButton;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static QuestionnaireFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. attachToParent decides whether addView runs, and in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.sns_fragment_questionnarie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionnaireFragmentBinding bind(View rootView) {
    // On a missing view, the last looked-up id is reported.
    int id;
    missingId: {
      id = R.id.sns_content;
      FrameLayout content = (FrameLayout) kotlin.math.a.z(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Example: with the button present but both guidelines absent, the next lookup stops at
      // sns_guideline_end and that name is reported; sns_guideline_start is never checked.
      id = R.id.sns_continue;
      SNSPrimaryButton continueButton = (SNSPrimaryButton) kotlin.math.a.z(rootView, id);
      if (continueButton == null) {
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

      id = R.id.sns_toolbar;
      SNSToolbarView toolbar = (SNSToolbarView) kotlin.math.a.z(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new QuestionnaireFragmentBinding((ConstraintLayout) rootView, content, continueButton,
          guidelineEnd, guidelineStart, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
