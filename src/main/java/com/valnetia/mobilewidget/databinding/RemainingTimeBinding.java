/*
 * Binds a titled linear layout that has no variables and observes no data, so each rebind only
 * clears its dirty flag.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import xyz.lorvaria.pay.R;

public final class RemainingTimeBinding extends com.valnetia.mobilewidget.databinding.TitledLinearBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps remaining_time_title to slot 1 of the view array.
        sViewsWithIds.put(R.id.remaining_time_title, 1);
    }

    public RemainingTimeBinding(DataBindingComponent bindingComponent, View root, LinearLayout layout,
            MaterialTextView title) {
        super(bindingComponent, root, layout, title);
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
         // Returns true for every id without storing anything. Setting any variable on this
         // binding reports success but changes no view.
         return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. The views keep whatever the layout inflated,
            // and hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // bit 0: initial bind
    public long mDirtyFlags;
}
