/*
 * Binds a divider layout made of two plain View lines and a text label on a ConstraintLayout root.
 * bind resolves the three children by id and throws a NullPointerException naming the first
 * missing one. Only after all three are found does it cast the root.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

public final class LabeledDividerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View endDivider;

  public final View startDivider;

  public final SNSSubtitle2TextView label;

  public LabeledDividerBinding(ConstraintLayout rootView, View endDivider, View startDivider,
      SNSSubtitle2TextView label) {
    this.rootView = rootView;
    this.endDivider = endDivider;
    this.startDivider = startDivider;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LabeledDividerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sns_layout_labeled_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LabeledDividerBinding bind(View rootView) {
    // On a missing view, the last looked-up id is reported.
    int id;
    missingId: {
      // The dividers are kept as plain View, so no cast is applied to these two lookups and any
      // view type under these ids is accepted.
      id = R.id.end_divider;
      View endDivider = kotlin.math.a.z(rootView, id);
      if (endDivider == null) {
        break missingId;
      }

      id = R.id.start_divider;
      View startDivider = kotlin.math.a.z(rootView, id);
      if (startDivider == null) {
        break missingId;
      }

      // A missing label is reported under the resource name of R.id.text. A wrong widget type
      // under that id throws ClassCastException instead.
      id = R.id.text;
      SNSSubtitle2TextView label = (SNSSubtitle2TextView) kotlin.math.a.z(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new LabeledDividerBinding((ConstraintLayout) rootView, endDivider, startDivider, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
