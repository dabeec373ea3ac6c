/*
 * Binds the selfie document picker layout, whose CoordinatorLayout root holds a camera preview
 * container, a dark overlay and an included helper bottom sheet. bind resolves the preview
 * container, then the overlay and the helper view. It delegates the helper's subtree to
 * HelperBottomSheetBinding.bind, so the nested binding is fully resolved before this one is built.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;

public final class SelfieDocumentPickerBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final ConstraintLayout cameraPreviewContainer;

  /**
   * Same object as rootView, assigned by casting the root itself.
   */
  public final CoordinatorLayout rootCoordinator;

  public final View darkOverlay;

  /**
   * A nested binding rather than a view. Its fields give access to the bottom sheet's children,
   * and its root is the view found under R.id.sns_helper.
   */
  public final HelperBottomSheetBinding helper;

  public SelfieDocumentPickerBinding(CoordinatorLayout rootView,
      ConstraintLayout cameraPreviewContainer, CoordinatorLayout rootCoordinator, View darkOverlay,
      HelperBottomSheetBinding helper) {
    this.rootView = rootView;
    this.cameraPreviewContainer = cameraPreviewContainer;
    this.rootCoordinator = rootCoordinator;
    this.darkOverlay = darkOverlay;
    this.helper = helper;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static SelfieDocumentPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sns_fragment_selfie_document_picker_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelfieDocumentPickerBinding bind(View rootView) {
    // On a missing view, the last looked-up id is reported.
    int id;
    missingId: {
      id = R.id.sns_camera_preview_container;
      ConstraintLayout cameraPreviewContainer = (ConstraintLayout) kotlin.math.a.z(rootView, id);
      if (cameraPreviewContainer == null) {
        break missingId;
      }

      // Cast after the first lookup, so a missing preview container is reported before a root of
      // the wrong type is detected.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.sns_dark_overlay;
      View darkOverlay = kotlin.math.a.z(rootView, id);
      if (darkOverlay == null) {
        break missingId;
      }

      id = R.id.sns_helper;
      View helper = kotlin.math.a.z(rootView, id);
      if (helper == null) {
        break missingId;
      }
      // A failure inside the helper throws from HelperBottomSheetBinding.bind with the helper's
      // child id and never reaches this method's missing-id handler.
      HelperBottomSheetBinding binding_helper = HelperBottomSheetBinding.bind(helper);

      return new SelfieDocumentPickerBinding((CoordinatorLayout) rootView,
          cameraPreviewContainer, rootCoordinator, darkOverlay, binding_helper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
