/*
 * Binding for a title with yes and no text views, all mapped by id with no expressions. Its single
 * dirty bit is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings, which does nothing else.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import xyz.lorvaria.pay.R;

public final class TitleYesNoBinding extends ThreeTextBinding  {

    /**
     * Title, yes and no take slots 1, 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.yes, 2);
        sViewsWithIds.put(R.id.no, 3);
    }

    public TitleYesNoBinding(DataBindingComponent bindingComponent, View root, TextView noView, TextView titleView,
            TextView yesView) {
        // The order here is no, title, yes, as the parent expects; all three are TextView, so a
        // mix-up would not be caught at compile time.
        super(bindingComponent, root, noView, titleView, yesView);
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
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the bit is all a pass does.
            mDirtyFlags = 0;
            return;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    /**
     * Stays 0 until invalidateAll sets 0x1.
     */
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
