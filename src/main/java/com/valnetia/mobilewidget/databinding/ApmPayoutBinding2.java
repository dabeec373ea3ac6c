/*
 * Keeps the payout screen's submit button in step with a LiveData<Boolean> from the view model,
 * using a bit set of dirty flags. Setting the view model or a LiveData change raises a bit and
 * asks for a rebind. executeBindings then takes and zeroes the bits under the lock, re-registers
 * the observer on the current LiveData and pushes the value onto the button. The title and details
 * views are only mapped by id and get no bound values here.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;
import com.valnetia.mobilewidget.ui.payments.apmpayout.ApmPayoutViewModel;

import xyz.lorvaria.pay.R;

/**
 * Binds the submit button to ApmPayoutViewModel.showLoading. The button is enabled while the value is
 * false and shows loading while it is true.
 */
public final class ApmPayoutBinding2 extends ApmPayoutBinding  {

    /**
     * Maps layout ids of views without binding expressions to their slots in the bindings array:
     * title to 2, details to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.details, 3);
    }

    public ApmPayoutBinding2(DataBindingComponent bindingComponent, View root, ValnetiaLoadingButton submitButton,
            RecyclerView detailsList, MaterialTextView titleView) {
        super(bindingComponent, root, submitButton, detailsList, titleView);
    }

    @Override
    public final void setApmState(ApmPayoutViewModel apmState) {
        this.mApmState = apmState;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as replaced, and executeBindings tests all three
            // low bits, so showLoading is read again from the new model.
            mDirtyFlags |= 0x2L;
        }
        // 3 is the same variable id that setVariable accepts for this view model.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 already means every expression must be
                // recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a bit raised on another thread is
            // seen.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the showLoading LiveData registered in executeBindings, and no other
        // local id is watched.
        switch (localFieldId) {
            case 0 :
                return onChangeApmStateUiState((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeApmStateUiState(androidx.lifecycle.LiveData ApmStateUiState, int fieldId) {
        // Returning true tells the base class to schedule a rebind, and only a whole-value change
        // (fieldId 0) counts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a bit raised while binding
            // runs is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ApmPayoutViewModel apmState = mApmState;
        // 0x7 covers the LiveData, the view model and the invalidate-all bit, and any one of them
        // means the loading value must be recomputed.
        long stateDirtyFlags = dirtyFlags & 0x7L;
        boolean viewModelIsModifiedMNumber = false;
        boolean viewModelUiState;

        if (stateDirtyFlags != 0) {
                androidx.lifecycle.LiveData apmStateUiState = null;

                if (apmState != null) {
                    // read apmState.showLoading
                    apmStateUiState = apmState.getShowLoading();
                }
                // Moves the observer onto the current LiveData, or drops it when the view model is
                // null, so a later change calls onFieldChange with local id 0.
                updateLiveDataRegistration(0, apmStateUiState);

                // read apmState.uiState.getValue()
                viewModelUiState = ViewDataBinding.safeUnbox(apmStateUiState != null
                        ? (Boolean) apmStateUiState.getValue() : null);

                // read !(apmState.uiState.getValue())
                viewModelIsModifiedMNumber = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelUiState));
        } else {
                // This value is read only inside the matching stateDirtyFlags check below, so it
                // is set here just to give it a definite value.
                viewModelUiState = false;
        }
        // A null view model, a null LiveData or a null value unboxes to false, so the button ends
        // up enabled and not loading; a true value gives disabled and loading.
        if (stateDirtyFlags != 0) {
            this.submitButton.setEnabled(viewModelIsModifiedMNumber);
            this.submitButton.setLoading(viewModelUiState);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 3 is taken, and any other id returns false without storing anything.
        if (3 == variableId) {
            setApmState((ApmPayoutViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * The field starts at 0, so nothing is pending until a setter, invalidateAll or a LiveData
     * change raises a bit, as named in the mapping below.
     */
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): apmState.uiState
        flag 1 (0x2L): apmState
        flag 2 (0x4L): null
    flag mapping end*/
}
