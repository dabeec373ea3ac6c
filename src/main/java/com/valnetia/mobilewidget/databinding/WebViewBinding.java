/*
 * Binds a frame layout that holds a WebView. The binding has no variables, so invalidateAll sets
 * one bit and executeBindings only clears it.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import xyz.lorvaria.pay.R;

public final class WebViewBinding extends WebViewFrameBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    final SparseIntArray viewsWithIds = sViewsWithIds;
    // Only the WebView is looked up by id, at slot 1.
    viewsWithIds.put(R.id.webview, 1);
  }

  public long mDirtyFlags;

  public WebViewBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, WebView webView) {
    super(bindingComponent, root, frameLayout, webView);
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
    // No variables exist here, so every id is reported as set without anything being stored.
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
