/*
 * Binds the email entry state. inflate adds the layout into the given parent and binds that
 * parent, making it the root. bind finds the input layout, the edit text, a subtitle and a title,
 * in that order. It throws a NullPointerException naming the first ID that yields null; a cast to
 * the wrong widget type fails with ClassCastException instead.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSTextInputEditText;
import com.ixrevan.sns.core.widget.SNSTextInputLayout;

public final class EmailStateBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Taken from R.id.sns_email, the text input container; the editable field itself is held in
   * emailInput.
   */
  @NonNull
  public final SNSTextInputLayout emailLayout;

  /**
   * Taken from R.id.sns_email_id, an ID separate from the container's.
   */
  @NonNull
  public final SNSTextInputEditText emailInput;

  @NonNull
  public final SNSSubtitle2TextView subtitle;

  @NonNull
  public final SNSH1TextView title;

  public EmailStateBinding(@NonNull View rootView, @NonNull SNSTextInputLayout emailLayout,
      @NonNull SNSTextInputEditText emailInput, @NonNull SNSSubtitle2TextView subtitle,
      @NonNull SNSH1TextView title) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static EmailStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // Fails before inflating, so a null parent never reaches the inflater.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sns_sumsubid_state_email, parent);
    return bind(parent);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sns_email;
      SNSTextInputLayout emailLayout = (SNSTextInputLayout) kotlin.math.a.z(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.sns_email_id;
      SNSTextInputEditText emailInput = (SNSTextInputEditText) kotlin.math.a.z(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      // R.id.sns_subtitle and R.id.sns_title are shared with other state bindings in this package,
      // so which view is bound depends on the root passed in.
      id = R.id.sns_subtitle;
      SNSSubtitle2TextView subtitle = (SNSSubtitle2TextView) kotlin.math.a.z(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.sns_title;
      SNSH1TextView title = (SNSH1TextView) kotlin.math.a.z(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EmailStateBinding(rootView, emailLayout, emailInput, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
