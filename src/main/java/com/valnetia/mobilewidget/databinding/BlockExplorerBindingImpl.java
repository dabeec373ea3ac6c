/*
 * Binding for a layout with a fragment container, a progress view, a title, a description and a
 * link text; it binds no variables. executeBindings only clears the dirty flag. invalidateAll sets
 * the flag and asks for a rebind. hasPendingBindings reports whether the flag is set. So a rebind
 * after invalidation touches no views.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import xyz.lorvaria.pay.R;

public final class BlockExplorerBindingImpl extends PaymentDetailsBinding2 {

    /**
     * Static table pairing five view ids from R with indices 1 to 5, filled once when the class
     * loads.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Guarded by this object's monitor: invalidateAll sets it to 1 and executeBindings resets it
     * to 0.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.ddc_fragment_container, 1);
        VIEW_IDS.put(R.id.progress, 2);
        VIEW_IDS.put(R.id.title, 3);
        VIEW_IDS.put(R.id.description, 4);
        VIEW_IDS.put(R.id.blockexplorer_link, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that executeBindings and invalidateAll use, so it
            // never sees a half-written value.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public BlockExplorerBindingImpl(DataBindingComponent bindingComponent, View root,
            MaterialTextView blockexplorerLink,
            ConstraintLayout ddcFragmentContainer,
            MaterialTextView description,
            MaterialTextView title) {
        super(bindingComponent, root, blockexplorerLink, ddcFragmentContainer, description, title);
    }
}
