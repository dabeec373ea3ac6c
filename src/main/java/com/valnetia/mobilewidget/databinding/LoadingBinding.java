/*
 * Binds a loading-screen layout that has no variables. The public constructor collects seven views
 * from the root through the id table, hands five of them to the base class and schedules one
 * initial pass. Every later pass only clears mDirtyFlags, because nothing in the layout depends on
 * data.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import xyz.lorvaria.pay.R;

public final class LoadingBinding extends LottieBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    final SparseIntArray viewsWithIds = sViewsWithIds;
    viewsWithIds.put(R.id.lottie_loader, 1);
    viewsWithIds.put(R.id.loader_image, 2);
    viewsWithIds.put(R.id.loading_placeholder, 3);
    viewsWithIds.put(R.id.loading_icon, 4);
    viewsWithIds.put(R.id.loading_title, 5);
    viewsWithIds.put(R.id.loading_progress, 6);
  }

  /**
   * Starts at -1 so that hasPendingBindings reports true before the constructor reaches
   * invalidateAll, which narrows the value to 0x1.
   */
  public long mDirtyFlags = -1L;

  public LoadingBinding(View root, DataBindingComponent bindingComponent) {
    // mapBindings fills an array of 7 slots. Slot 0 is cast to the FrameLayout, and slots 1 to 6
    // come from sViewsWithIds.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private LoadingBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The base constructor takes the views in its own order, so the slots are passed as 0, 2, 3,
    // 5, 1 rather than in index order.
    super(bindingComponent, root
      , (FrameLayout) bindings[0]
      , (AppCompatImageView) bindings[2]
      , (ConstraintLayout) bindings[3]
      , (MaterialTextView) bindings[5]
      , (LottieAnimationView) bindings[1]
      );
    // loading icon and progress are only type-checked, not kept
    AppCompatImageView loadingIcon = (AppCompatImageView) bindings[4];
    ProgressBar loadingProgress = (ProgressBar) bindings[6];
    // Clears the tag that layout inflation left on the frame, then tags the root with this binding
    // so the binding can be found from the view later.
    this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Stores nothing and reports true for every id.
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
