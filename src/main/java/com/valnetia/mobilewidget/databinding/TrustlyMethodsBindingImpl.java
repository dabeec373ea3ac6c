/*
 * Binds a TrustlyPaymentViewModel's combinedState LiveData to the visibility of the methods
 * container. An observed LiveData change sets dirty bit 1, setViewModel sets bit 2 and
 * invalidateAll sets bit 4. executeBindings takes and clears these under the lock, and if any is
 * set it re-registers the observer in slot 0 and reads the current value. It shows the container
 * only when that value is true. setVariable routes variable id 29 to setViewModel, the same id
 * announced through notifyPropertyChanged.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.trustly.TrustlyPaymentViewModel;

public final class TrustlyMethodsBindingImpl extends TrustlyBinding {
    public long mDirtyFlags;
    /**
     * Maps four view ids to slots 2 to 5; executeBindings updates none of them.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(xyz.lorvaria.pay.R.id.error, 2);
        sViewsWithIds.put(xyz.lorvaria.pay.R.id.payment_title, 3);
        sViewsWithIds.put(xyz.lorvaria.pay.R.id.methods_list, 4);
        sViewsWithIds.put(xyz.lorvaria.pay.R.id.barrier, 5);
    }

    @Override
    public final void setViewModel(@Nullable TrustlyPaymentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Property id 29 matches the one setVariable accepts.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        TrustlyPaymentViewModel viewModel = this.mViewModel;

        // Stays false when no relevant bit is set, but the visibility block below is skipped in
        // that case too.
        boolean viewModelCombinedStateBooleanFalseBooleanTrue2 = false;
        androidx.lifecycle.LiveData viewModelCombinedState = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.combinedState
                viewModelCombinedState = viewModel.combinedState;
            }
            // Runs with null when there is no view model, which drops the previous observer so an
            // old model's LiveData no longer dirties this binding.
            updateLiveDataRegistration(0, viewModelCombinedState);


            // read viewModel.combinedState.getValue()
            java.lang.Boolean viewModelCombinedStateValue = null;
            if (viewModelCombinedState != null) {
                viewModelCombinedStateValue = (java.lang.Boolean) viewModelCombinedState.getValue();
            }

            // A null value unboxes to false and hides the container; e.g. a value of TRUE gives
            // true and shows it.
            viewModelCombinedStateBooleanFalseBooleanTrue2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCombinedStateValue);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            com.valnetia.mobilewidget.core.ui.ViewExtKt.setVisible(this.container, viewModelCombinedStateBooleanFalseBooleanTrue2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 replaces any pending bits, but 0x4 & 0x7 is non-zero, so the next pass
            // still reads everything.
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            setViewModel((TrustlyPaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCombinedState((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCombinedState(androidx.lifecycle.LiveData ViewModelCombinedState, int fieldId) {
        // Field id 0 means the LiveData's value changed; it sets bit 1 and returns true so the
        // base class schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public TrustlyMethodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, MaterialTextView error, androidx.recyclerview.widget.RecyclerView methodsList, MaterialTextView paymentTitle, FrameLayout container) {
        super(bindingComponent, root, error, methodsList, paymentTitle, container);
    }
}
