/*
 * Binds the views of an agreement sheet layout. bind looks up a button, a handle image, a caption,
 * a scroll view and a text view under a given root, in that order. It throws a
 * NullPointerException naming the first ID whose call returns null. The resulting object only
 * holds references, and getRoot hands back the same view that was passed to bind. There is no
 * inflate method here, so callers inflate the layout themselves and then call bind.
 */
package com.ixrevan.sns.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSCaptionTextView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

public final class AgreementSheetBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SNSPrimaryButton button;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final SNSCaptionTextView poweredBy;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SNSSubtitle2TextView text;

  public AgreementSheetBinding(@NonNull View rootView, @NonNull SNSPrimaryButton button,
      @NonNull ImageView handle, @NonNull SNSCaptionTextView poweredBy,
      @NonNull NestedScrollView scroll, @NonNull SNSSubtitle2TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.handle = handle;
    this.poweredBy = poweredBy;
    this.scroll = scroll;
    this.text = text;
  }

  @NonNull
  public static AgreementSheetBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a lookup yields null the code after the
    // labelled block still knows which ID to report.
    int id;
    // Each break leaves this block early and skips the constructor call; reaching the return means
    // all five views were found.
    missingId: {
      id = R.id.sns_agreement_button;
      SNSPrimaryButton button = (SNSPrimaryButton) kotlin.math.a.z(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.sns_agreement_handle;
      ImageView handle = (ImageView) kotlin.math.a.z(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.sns_agreement_powered;
      SNSCaptionTextView poweredBy = (SNSCaptionTextView) kotlin.math.a.z(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }

      id = R.id.sns_agreement_scroll;
      NestedScrollView scroll = (NestedScrollView) kotlin.math.a.z(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sns_agreement_text;
      SNSSubtitle2TextView text = (SNSSubtitle2TextView) kotlin.math.a.z(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new AgreementSheetBinding(rootView, button, handle, poweredBy, scroll, text);
    }
    // getResourceName turns the integer ID into its full "package:type/entry" name, for example
    // the handle ID when the second lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
