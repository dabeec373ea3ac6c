/*
 * Backs a toolbar layout whose six views (back button, container, large and small logos, menu
 * button and title) are handed to the base binding, with no data bound to them. Invalidation only
 * sets one flag and executeBindings only clears it, so a rebind changes no views.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import xyz.lorvaria.pay.R;

public final class ToolbarBinding extends QuoteTimerBinding {
  /**
   * Five toolbar view ids get fixed indexes 1 to 5 in the array of views mapped from this layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar_back, 1);
    sViewsWithIds.put(R.id.toolbar_logo_small, 2);
    sViewsWithIds.put(R.id.toolbar_title, 3);
    sViewsWithIds.put(R.id.toolbar_logo_large, 4);
    sViewsWithIds.put(R.id.toolbar_menu, 5);
  }
  // Dirty Flag
  public long mDirtyFlags;

  public ToolbarBinding(DataBindingComponent bindingComponent, View root, AppCompatImageButton backButton,
      ConstraintLayout container, AppCompatImageView largeLogo, AppCompatImageView smallLogo,
      AppCompatImageButton menuButton, MaterialTextView titleText) {
    super(bindingComponent, root, backButton, container, largeLogo, smallLogo, menuButton, titleText);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Reports every id as accepted without storing anything, so a caller setting a variable gets
      // true while nothing changes on screen.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
