/*
 * Binds the no-data state. inflate adds the layout into the given parent and then binds the
 * parent, which becomes the root. bind needs only a subtitle and a title under it, checked in that
 * order. It throws a NullPointerException naming the first missing ID.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

public final class NoDataStateBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SNSSubtitle2TextView subtitle;

  @NonNull
  public final SNSH1TextView title;

  public NoDataStateBinding(@NonNull View rootView, @NonNull SNSSubtitle2TextView subtitle,
      @NonNull SNSH1TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static NoDataStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws a NullPointerException with the message "parent" before any
    // inflation work happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sns_sumsubid_state_nodata, parent);
    return bind(parent);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataStateBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, a null subtitle skips the title lookup entirely, so in that case the
    // error names the subtitle ID.
    missingId: {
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

      return new NoDataStateBinding(rootView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
