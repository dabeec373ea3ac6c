/*
 * Completes the toolbar-and-WebView binding without any bound data. A single dirty bit, set by
 * invalidateAll and cleared by executeBindings, is its whole state, and no view is written during
 * a pass. The constructor only forwards views to the parent and never invalidates, so
 * hasPendingBindings stays false until someone calls invalidateAll.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import xyz.lorvaria.pay.R;

public final class ToolbarWebViewBindingImpl extends ToolbarWebViewBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_back, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.webview, 4);
    }
    public long mDirtyFlags;

    public ToolbarWebViewBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout toolbar,
            AppCompatImageButton toolbarBack, MaterialTextView toolbarTitle, WebView webView) {
        super(bindingComponent, root, toolbar, toolbarBack, toolbarTitle, webView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough because a pass has no per-variable work to tell apart.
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
        // Accepts any id without storing it, so setVariable never signals an unknown variable.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so there is never a change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
