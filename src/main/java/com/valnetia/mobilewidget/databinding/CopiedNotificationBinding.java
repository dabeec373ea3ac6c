/*
 * Concrete binding for a copied notice, built on ItemBaseBinding, that binds no variables.
 * invalidateAll marks it dirty and schedules a rebind, and executeBindings only clears that mark,
 * so no view is written here.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import xyz.lorvaria.pay.R;

public final class CopiedNotificationBinding extends ItemBaseBinding  {

    /**
     * Maps the copied_notification view id to binding slot 1; the constructor receives its views
     * directly.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.copied_notification, 1);
    }

    public CopiedNotificationBinding(DataBindingComponent bindingComponent, View root, MaterialTextView text, LinearLayoutCompat base) {
        super(bindingComponent, root, text, base);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag makes hasPendingBindings return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
