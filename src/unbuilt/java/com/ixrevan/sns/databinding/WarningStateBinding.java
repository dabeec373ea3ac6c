/*
 * Binds the warning sheet: a handle, a warning icon, a message and one button found under the
 * given root. bind checks them in that order and throws a NullPointerException naming the first ID
 * whose call returns null. The root keeps the plain View type, with no cast. No inflate method is
 * present, so callers supply an already inflated root.
 */
package com.ixrevan.sns.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBottomSheetHandleView;
import com.ixrevan.sns.core.widget.SNSSecondaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

public final class WarningStateBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SNSBottomSheetHandleView handle;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final SNSSubtitle2TextView warningMessage;

  /**
   * Bound from R.id.sns_warning_primary_button; the view under that ID must be an
   * SNSSecondaryButton or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final SNSSecondaryButton warningButton;

  public WarningStateBinding(@NonNull View rootView,
      @NonNull SNSBottomSheetHandleView handle, @NonNull ImageView warningIcon,
      @NonNull SNSSubtitle2TextView warningMessage, @NonNull SNSSecondaryButton warningButton) {
    this.rootView = rootView;
    this.handle = handle;
    this.warningIcon = warningIcon;
    this.warningMessage = warningMessage;
    this.warningButton = warningButton;
  }

  @NonNull
  public static WarningStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sns_handle;
      SNSBottomSheetHandleView handle = (SNSBottomSheetHandleView) kotlin.math.a.z(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.sns_warning_icon;
      ImageView warningIcon = (ImageView) kotlin.math.a.z(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.sns_warning_message;
      SNSSubtitle2TextView warningMessage = (SNSSubtitle2TextView) kotlin.math.a.z(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      id = R.id.sns_warning_primary_button;
      SNSSecondaryButton warningButton = (SNSSecondaryButton) kotlin.math.a.z(rootView, id);
      if (warningButton == null) {
        break missingId;
      }

      return new WarningStateBinding(rootView, handle, warningIcon, warningMessage, warningButton);
    }
    // Reached only through a break, with id still holding the ID that failed. For example, it
    // holds R.id.sns_warning_message if the first two views were found and the message was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
