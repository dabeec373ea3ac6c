/*
 * Binds the learn-more sheet, whose root must be a ConstraintLayout. bind looks up a banner image,
 * a benefits LinearLayout, a button, a handle, a scroll view, a subtitle and a title in that
 * order. It stops at the first ID whose call returns null and throws a NullPointerException with
 * that ID's resource name. There is no inflate method, so the caller inflates the layout and
 * passes its root to bind; getRoot then returns that same root typed as ConstraintLayout.
 */
package com.ixrevan.sns.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSAspectRatioImageView;
import com.ixrevan.sns.core.widget.SNSBottomSheetHandleView;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle1TextView;

public final class LearnMoreBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SNSAspectRatioImageView banner;

  /**
   * A plain LinearLayout container; this binding exposes it but none of its children.
   */
  @NonNull
  public final LinearLayout benefits;

  @NonNull
  public final SNSPrimaryButton button;

  @NonNull
  public final SNSBottomSheetHandleView handle;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SNSSubtitle1TextView subtitle;

  @NonNull
  public final SNSH1TextView title;

  public LearnMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull SNSAspectRatioImageView banner, @NonNull LinearLayout benefits,
      @NonNull SNSPrimaryButton button, @NonNull SNSBottomSheetHandleView handle,
      @NonNull NestedScrollView scroll, @NonNull SNSSubtitle1TextView subtitle,
      @NonNull SNSH1TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.benefits = benefits;
    this.button = button;
    this.handle = handle;
    this.scroll = scroll;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnMoreBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in sequence. For example, if the scroll view is missing, banner
    // through handle have already been found, id holds the scroll view's ID, and the method throws
    // without building a binding.
    missingId: {
      id = R.id.sns_sumsubid_learn_more_banner;
      SNSAspectRatioImageView banner = (SNSAspectRatioImageView) kotlin.math.a.z(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_learn_more_benefits;
      LinearLayout benefits = (LinearLayout) kotlin.math.a.z(rootView, id);
      if (benefits == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_learn_more_button;
      SNSPrimaryButton button = (SNSPrimaryButton) kotlin.math.a.z(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_learn_more_handle;
      SNSBottomSheetHandleView handle = (SNSBottomSheetHandleView) kotlin.math.a.z(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_learn_more_scroll;
      NestedScrollView scroll = (NestedScrollView) kotlin.math.a.z(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_learn_more_subtitle;
      SNSSubtitle1TextView subtitle = (SNSSubtitle1TextView) kotlin.math.a.z(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_learn_more_title;
      SNSH1TextView title = (SNSH1TextView) kotlin.math.a.z(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed, so a wrong root type is
      // reported as ClassCastException rather than as a missing view.
      return new LearnMoreBinding((ConstraintLayout) rootView, banner, benefits, button, handle,
          scroll, subtitle, title);
    }
    // getResourceName produces the full resource name, making the message readable instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
