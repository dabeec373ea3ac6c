/*
 * Binds a nullable loading flag to a web page screen: each pass hands the unboxed flag to
 * setVisible for the progress bar and to setInvisible for the web view. setLoading raises bit 0x1
 * and invalidateAll raises 0x2; each then schedules a rebind, and executeBindings later reads the
 * flag and updates both views. The static inflate builds it from its layout with the default
 * component.
 */
package com.valnetia.mobilewidget.databinding;

import xyz.lorvaria.pay.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnetia.mobilewidget.core.ui.ViewExtKt;

public final class ProgressWebBinding extends ViewDataBinding  {

    public static final int NO_FLAGS;
    public final ProgressBar progressBar;
    public final WebView webView;
    public Boolean mLoading;
    // bit 0: loading changed, bit 1: full rebind
    public long mDirtyFlags;

    static {
        NO_FLAGS = 0;
    }

    public ProgressWebBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots are filled from binding tags alone, since no id map is passed: slot 0 is the
        // root layout, 1 the web view and 2 the progress bar.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ProgressWebBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        this.progressBar = (ProgressBar) bindings[2];
        this.webView = (WebView) bindings[1];
        // The all-ones value is replaced by 0x2 when invalidateAll runs at the end of this
        // constructor.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final Boolean getLoading() {
        return mLoading;
    }

    public final void setLoading(Boolean loading) {
        // Storing before raising bit 0x1 lets the scheduled pass read the new value; id 17 is the
        // one setVariable routes here.
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        // Masking with 0x3 skips view updates when neither bit is set. For example,
        // setLoading(null) leaves 0x1, safeUnbox gives false, and both views receive false.
        long changedFlags = dirtyFlags & 0x3L;
        boolean isLoading;

        if (changedFlags != 0) {
            isLoading = ViewDataBinding.safeUnbox(loading);
        } else {
            isLoading = false;
        }
        if (changedFlags != 0) {
            ViewExtKt.setVisible(this.progressBar, isLoading);
            ViewExtKt.setInvisible(this.webView, isLoading);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        if (17 == variableId) {
            setLoading((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ProgressWebBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ProgressWebBinding>inflateInternal(inflater, R.layout.activity_valnetia_bridgerpay_payment, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
