/*
 * Binds the agreements state screen. inflate adds the layout straight into the given parent and
 * then binds that parent, so the parent itself becomes the root and the twelve child views are
 * looked up beneath it. bind checks each ID in a fixed order: consent checkbox, check group,
 * divider, footer, subtitle, three benefit icons, three benefit titles, consent text and title. It
 * throws a NullPointerException naming the first one whose call returns null. Each cast assumes
 * the layout declares that exact widget type; a different type ends in a ClassCastException rather
 * than the missing-view message.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSCheckBox;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSTextView;

public final class AgreementsStateBinding implements androidx.viewbinding.ViewBinding {
  /**
   * rootView is whatever view bind received; when built through inflate it is the parent group,
   * not a view created by the inflater.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final SNSCheckBox checkbox;

  @NonNull
  public final ConstraintLayout checkGroup;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final SNSTextView footer;

  @NonNull
  public final SNSSubtitle2TextView subtitle;

  @NonNull
  public final ImageView benefitIconInstantly;

  @NonNull
  public final ImageView benefitIconOptionally;

  @NonNull
  public final ImageView benefitIconSecurely;

  @NonNull
  public final SNSSubtitle2TextView benefitTitleInstantly;

  @NonNull
  public final SNSSubtitle2TextView benefitTitleOptionally;

  @NonNull
  public final SNSSubtitle2TextView benefitTitleSecurely;

  @NonNull
  public final SNSTextView textUserConsent;

  @NonNull
  public final SNSH1TextView title;

  public AgreementsStateBinding(@NonNull View rootView, @NonNull SNSCheckBox checkbox,
      @NonNull ConstraintLayout checkGroup, @NonNull MaterialDivider divider,
      @NonNull SNSTextView footer, @NonNull SNSSubtitle2TextView subtitle,
      @NonNull ImageView benefitIconInstantly, @NonNull ImageView benefitIconOptionally,
      @NonNull ImageView benefitIconSecurely,
      @NonNull SNSSubtitle2TextView benefitTitleInstantly,
      @NonNull SNSSubtitle2TextView benefitTitleOptionally,
      @NonNull SNSSubtitle2TextView benefitTitleSecurely, @NonNull SNSTextView textUserConsent,
      @NonNull SNSH1TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkGroup = checkGroup;
    this.divider = divider;
    this.footer = footer;
    this.subtitle = subtitle;
    this.benefitIconInstantly = benefitIconInstantly;
    this.benefitIconOptionally = benefitIconOptionally;
    this.benefitIconSecurely = benefitIconSecurely;
    this.benefitTitleInstantly = benefitTitleInstantly;
    this.benefitTitleOptionally = benefitTitleOptionally;
    this.benefitTitleSecurely = benefitTitleSecurely;
    this.textUserConsent = textUserConsent;
    this.title = title;
  }

  @NonNull
  public static AgreementsStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the layout needs a container to land in and
    // bind(parent) needs a real view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to a non-null parent, so its return value is
    // not needed; the children are reached through parent afterwards.
    inflater.inflate(R.layout.sns_sumsubid_state_agreements, parent);
    // Binding the parent rather than the inflated return value is why getRoot returns the
    // container passed in here.
    return bind(parent);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementsStateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below with id
    // still set to that lookup's ID. For example, if the divider is absent, the checkbox and check
    // group have already been found, id equals R.id.sns_divider and no binding is created.
    missingId: {
      id = R.id.sns_checkbox_user_consent;
      SNSCheckBox checkbox = (SNSCheckBox) kotlin.math.a.z(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.sns_checkgroup;
      ConstraintLayout checkGroup = (ConstraintLayout) kotlin.math.a.z(rootView, id);
      if (checkGroup == null) {
        break missingId;
      }

      id = R.id.sns_divider;
      MaterialDivider divider = (MaterialDivider) kotlin.math.a.z(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sns_footer;
      SNSTextView footer = (SNSTextView) kotlin.math.a.z(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.sns_subtitle;
      SNSSubtitle2TextView subtitle = (SNSSubtitle2TextView) kotlin.math.a.z(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_benefit_icon_instantly;
      ImageView benefitIconInstantly = (ImageView) kotlin.math.a.z(rootView, id);
      if (benefitIconInstantly == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_benefit_icon_optionally;
      ImageView benefitIconOptionally = (ImageView) kotlin.math.a.z(rootView, id);
      if (benefitIconOptionally == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_benefit_icon_securely;
      ImageView benefitIconSecurely = (ImageView) kotlin.math.a.z(rootView, id);
      if (benefitIconSecurely == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_benefit_title_instantly;
      SNSSubtitle2TextView benefitTitleInstantly =
          (SNSSubtitle2TextView) kotlin.math.a.z(rootView, id);
      if (benefitTitleInstantly == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_benefit_title_optionally;
      SNSSubtitle2TextView benefitTitleOptionally =
          (SNSSubtitle2TextView) kotlin.math.a.z(rootView, id);
      if (benefitTitleOptionally == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_benefit_title_securely;
      SNSSubtitle2TextView benefitTitleSecurely =
          (SNSSubtitle2TextView) kotlin.math.a.z(rootView, id);
      if (benefitTitleSecurely == null) {
        break missingId;
      }

      id = R.id.sns_text_user_consent;
      SNSTextView textUserConsent = (SNSTextView) kotlin.math.a.z(rootView, id);
      if (textUserConsent == null) {
        break missingId;
      }

      id = R.id.sns_title;
      SNSH1TextView title = (SNSH1TextView) kotlin.math.a.z(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The argument order must match the
      // constructor's parameter list, because several parameters share a type and a swap would
      // still compile.
      return new AgreementsStateBinding(rootView, checkbox, checkGroup, divider, footer, subtitle,
          benefitIconInstantly, benefitIconOptionally, benefitIconSecurely, benefitTitleInstantly,
          benefitTitleOptionally, benefitTitleSecurely, textUserConsent, title);
    }
    // The resource name rather than the raw integer goes into the message, so the failing view can
    // be identified in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
