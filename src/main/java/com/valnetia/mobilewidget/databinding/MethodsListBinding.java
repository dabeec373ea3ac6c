/*
 * Concrete list-screen binding for payment methods that ties no data to its views: it accepts a
 * PaymentMethodsViewModel under variable id 30 but keeps no reference, and executeBindings only
 * clears the dirty flag. invalidateAll raises bit 0x2 and requestRebind schedules a pass, while
 * hasPendingBindings reports whether that bit is still set.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsViewModel;

import xyz.lorvaria.pay.R;

public final class MethodsListBinding extends ListScreenBinding  {

    /**
     * Maps seven view ids to slots 1 to 7 in layout order; the constructor takes its views
     * directly.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.methods_title, 1);
        viewIds.put(R.id.currency_title, 2);
        viewIds.put(R.id.currency_from_container, 3);
        viewIds.put(R.id.currency_from_title, 4);
        viewIds.put(R.id.methods_list, 5);
        viewIds.put(R.id.progress_container, 6);
        viewIds.put(R.id.content_barrier, 7);
    }

    public MethodsListBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat fromContainer, MaterialTextView fromSubtitle, MaterialTextView subtitle, RecyclerView list, MaterialTextView title, FrameLayout progressContainer) {
        super(bindingComponent, root, fromContainer, fromSubtitle, subtitle, list, title, progressContainer);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Any other id returns false, so a caller setting an unknown variable learns it was
        // ignored; a value of the wrong type for id 30 fails the cast.
        if (30 == variableId) {
            // the view model is accepted but not bound to any view
            PaymentMethodsViewModel viewModel = (PaymentMethodsViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing to zero ends the pending state that invalidateAll set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
