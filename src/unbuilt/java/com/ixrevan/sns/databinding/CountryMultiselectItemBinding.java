/*
 * Binds one row of the multiselect country list: a flag, a checkbox and a text label inside a
 * ConstraintLayout root. inflate creates the row without attaching it, optionally adds it to
 * parent, then hands the new row to bind. bind looks the three views up in order and throws a
 * NullPointerException naming the first missing ID.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSCheckBox;
import com.ixrevan.sns.core.widget.SNSFlagView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

public final class CountryMultiselectItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SNSFlagView flag;

  @NonNull
  public final SNSCheckBox checkBox;

  @NonNull
  public final SNSSubtitle2TextView text;

  public CountryMultiselectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SNSFlagView flag, @NonNull SNSCheckBox checkBox,
      @NonNull SNSSubtitle2TextView text) {
    this.rootView = rootView;
    this.flag = flag;
    this.checkBox = checkBox;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryMultiselectItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for layout parameters
    // while the actual add depends on the caller's attachToParent flag.
    View root = inflater.inflate(R.layout.sns_countries_list_multiselect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryMultiselectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The flag and text use the framework IDs android.R.id.icon and android.R.id.text1, while
      // the checkbox uses an app ID.
      id = android.R.id.icon;
      SNSFlagView flag = (SNSFlagView) kotlin.math.a.z(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.sns_checkbox;
      SNSCheckBox checkBox = (SNSCheckBox) kotlin.math.a.z(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = android.R.id.text1;
      SNSSubtitle2TextView text = (SNSSubtitle2TextView) kotlin.math.a.z(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new CountryMultiselectItemBinding((ConstraintLayout) rootView, flag, checkBox, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
