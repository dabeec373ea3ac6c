/*
 * Binds a button layout that includes a checkbox row, and forwards most of its work to the
 * included binding held in then. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to then, which keeps the parent and its include in step. The
 * only work this binding does on its own views is to enable the loading button and clear its
 * loading state, on the first pass after invalidateAll.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;

import xyz.lorvaria.pay.R;

public final class ZeroHashBinding extends com.valnetia.mobilewidget.databinding.ButtonLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five view slots. The include under the root at slot 0 puts
        // view_valnetia_zero_hash_checkbox at slot 2, and title and zero_hash_text take slots 3 and
        // 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_valnetia_zero_hash_checkbox"},
            new int[] {2},
            new int[] {R.layout.view_valnetia_zero_hash_checkbox});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.zero_hash_text, 4);
    }

    public ZeroHashBinding(DataBindingComponent bindingComponent, View root, ValnetiaLoadingButton button,
            MaterialTextView title, CheckboxRowBinding checkbox, MaterialTextView zeroHashText) {
        super(bindingComponent, root, button, title, checkbox, zeroHashText);
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the include as well makes its views rebind in the same pass. Without this,
        // only the button setup would rerun.
        then.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for the parent.
        if (then.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
         // Returns true for any id without storing the value, so no variable changes what this
         // binding shows.
         return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets LiveData inside the included layout be observed under the same
        // lifecycle.
        then.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included checkbox binding, and a change reported by it sets bit 0.
        if (localFieldId != 0) {
            return false;
        }
        CheckboxRowBinding checkbox = (CheckboxRowBinding) object;
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 1, set by invalidateAll, resets the button. A change from the include (bit 0)
        // leaves the button alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.loadingButton.setEnabled(true);
            this.loadingButton.setLoading(false);
        }
        // This runs on every pass regardless of the flags, so the include's own pending changes
        // are applied whenever the parent binds.
        ViewDataBinding.executeBindingsOn(then);
    }

    // bit 0: included checkbox binding, bit 1: initial bind
    public long mDirtyFlags;
}
