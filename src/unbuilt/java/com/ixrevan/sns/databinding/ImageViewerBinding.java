/*
 * Holds typed references for the image viewer layout. inflate builds the tree from
 * R.layout.sns_layout_image_viewer and passes the root to bind. bind resolves five children in
 * order and, only when every one is non-null, casts the root to ConstraintLayout and constructs
 * the binding. The first null child ends bind with a NullPointerException naming its resource.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSImageButton;
import com.ixrevan.sns.core.widget.SNSRotationZoomableImageView;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class ImageViewerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SNSRotationZoomableImageView imageView;

  public final ViewPager2 pager;

  public final SNSImageButton rotateCcw;

  public final SNSImageButton rotateCw;

  public final SNSToolbarView toolbar;

  public ImageViewerBinding(ConstraintLayout rootView, SNSRotationZoomableImageView imageView,
      ViewPager2 pager, SNSImageButton rotateCcw, SNSImageButton rotateCw, SNSToolbarView toolbar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pager = pager;
    this.rotateCcw = rotateCcw;
    this.rotateCw = rotateCw;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here. Attaching goes through addView, so a non-null parent
   * is required when attachToParent is true.
   */
  public static ImageViewerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sns_layout_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageViewerBinding bind(View rootView) {
    // On a missing view, the last looked-up id is reported.
    int id;
    // Unlike the reviewing and helper bindings, the root cast is deferred to the return, so a
    // missing child is reported even when the root has the wrong type.
    missingId: {
      id = R.id.sns_image_view;
      SNSRotationZoomableImageView imageView =
          (SNSRotationZoomableImageView) kotlin.math.a.z(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.sns_pager;
      ViewPager2 pager = (ViewPager2) kotlin.math.a.z(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.sns_rotate_ccw;
      SNSImageButton rotateCcw = (SNSImageButton) kotlin.math.a.z(rootView, id);
      if (rotateCcw == null) {
        break missingId;
      }

      id = R.id.sns_rotate_cw;
      SNSImageButton rotateCw = (SNSImageButton) kotlin.math.a.z(rootView, id);
      if (rotateCw == null) {
        break missingId;
      }

      id = R.id.sns_toolbar;
      SNSToolbarView toolbar = (SNSToolbarView) kotlin.math.a.z(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ImageViewerBinding((ConstraintLayout) rootView, imageView, pager, rotateCcw,
          rotateCw, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
