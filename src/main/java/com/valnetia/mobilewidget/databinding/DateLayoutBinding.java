/*
 * Concrete date header binding with no variables or observables: invalidateAll marks it dirty and
 * schedules a rebind, and executeBindings only clears the mark, so nothing here writes the date
 * text.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import xyz.lorvaria.pay.R;

public final class DateLayoutBinding extends DateHeaderBinding  {

    /**
     * Maps the date view id to slot 1; the views themselves arrive through the constructor.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.date, 1);
    }

    public DateLayoutBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout layout, MaterialTextView date) {
        super(bindingComponent, root, layout, date);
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports every id as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // After this, hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
