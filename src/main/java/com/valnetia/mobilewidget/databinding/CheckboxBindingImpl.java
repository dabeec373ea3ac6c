/*
 * Binds a Boolean checked variable to a checkbox row, showing the subtitle only while the flag is
 * true and hiding it with View.GONE otherwise. setVariable stores the value and marks bit 0x1, and
 * invalidateAll marks bit 0x2. executeBindings snapshots and clears that mask under the lock
 * before it touches the view.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import xyz.lorvaria.pay.R;

public final class CheckboxBindingImpl extends CheckboxRowBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.checkBox_description, 3);
    }
    /**
     * Pending-work mask: 0x1 means checked changed and 0x2 means a full rebind. Any non-zero value
     * makes hasPendingBindings return true.
     */
    public long mDirtyFlags;

    public CheckboxBindingImpl(DataBindingComponent bindingComponent, View root, MaterialTextView title,
            MaterialCheckBox checkbox, MaterialTextView subtitle) {
        super(bindingComponent, root, title, checkbox, subtitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing it drops a pending 0x1, which loses nothing
                // because 0x2 alone also passes the 0x3 test that updates the subtitle.
                mDirtyFlags = 0x2L;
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
        if (10 == variableId) {
            // A null variable throws NullPointerException on unboxing, either at this assignment
            // or when executeBindings reads mChecked.
            this.mChecked = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            requestRebind();
            return true;
        }
        // Any id other than 10 is refused with false and leaves the flags and mChecked unchanged.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can ever call for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing together under the lock means a setVariable racing this pass
            // sets a fresh bit and gets its own rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checked = mChecked;
        // 0x3 accepts either a changed value (0x1) or a full rebind (0x2), so both paths recompute
        // the subtitle visibility.
        long checkedDirtyFlags = dirtyFlags & 0x3L;
        // 0 equals View.VISIBLE. With checked true the subtitle stays shown; with checked false
        // the value becomes View.GONE (8).
        int checkedViewVISIBLEViewGONE = 0;

        if (checkedDirtyFlags != 0) {
                if (checkedDirtyFlags != 0) {
                    if(checked) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if (!checked) {
                    checkedViewVISIBLEViewGONE = View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.subtitle.setVisibility(checkedViewVISIBLEViewGONE);
        }
    }

}
