/*
 * Binds no data to the select field. Its binding cycle keeps one dirty bit, which invalidateAll
 * sets and executeBindings clears without writing to either view. The constructor only forwards
 * the views and never calls invalidateAll, so no pass is pending until a caller requests one.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout;

import xyz.lorvaria.pay.R;

public final class SelectInputBindingImpl extends SelectInputBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_input, 1);
        sViewsWithIds.put(R.id.click_interceptor, 2);
    }
    public long mDirtyFlags;

    public SelectInputBindingImpl(DataBindingComponent bindingComponent, View root, View clickInterceptor, ValnetiaInputLayout selectInput) {
        super(bindingComponent, root, clickInterceptor, selectInput);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting the single bit is enough for hasPendingBindings to return true until
                // executeBindings runs.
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
        // Returns true for every id while storing nothing, so an unknown variable is never
        // reported as rejected.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can require a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
