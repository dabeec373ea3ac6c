/*
 * Concrete selectable row binding on DividerRowBinding with a name, a selection icon and a
 * divider, but no variables or observables. invalidateAll marks bit 0x1 and schedules a rebind,
 * and executeBindings only clears it, so selection state is not written here.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import xyz.lorvaria.pay.R;

public final class SelectableItemBinding extends DividerRowBinding  {

    /**
     * Maps the container, name, icon and divider ids to slots 1 to 4; views come through the
     * constructor.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.container, 1);
        viewIds.put(R.id.name, 2);
        viewIds.put(R.id.selected_icon, 3);
        viewIds.put(R.id.divider, 4);
    }

    public SelectableItemBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container, View divider, MaterialTextView name, AppCompatImageView selectedIcon) {
        super(bindingComponent, root, container, divider, name, selectedIcon);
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
        // Returns true for any id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Afterwards hasPendingBindings reports false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
