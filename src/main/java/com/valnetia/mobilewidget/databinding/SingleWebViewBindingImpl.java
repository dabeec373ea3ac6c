/*
 * Wraps a layout whose only bound view is a WebView. The second constructor takes it from slot 0
 * of mapBindings, clears its tag, marks the root and schedules a first pass. With no variables or
 * observables, each pass only clears the dirty flag.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleWebViewBindingImpl extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public final WebView webView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public SingleWebViewBindingImpl(View root, DataBindingComponent bindingComponent) {
        // One slot, with null for both the includes and the id map. Slot 0 is the root view
        // itself, so the cast below requires the layout's root to be a WebView or it throws
        // ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private SingleWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        this.webView = (WebView) bindings[0];
        // This -1 is replaced by invalidateAll at the end of the constructor, so it only matters
        // to code running in between.
        this.mDirtyFlags = -1L;
        this.webView.setTag(null);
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
        // Every id is claimed as set, although nothing is stored.
        return true;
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
    public long mDirtyFlags;

}
