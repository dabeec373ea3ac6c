/*
 * Drives a wallet form (address field, amount field, submit button and an included checkbox row)
 * from a WalletViewModel whose two LiveData<Boolean> values control it. uiState acts as a loading
 * flag: it disables both inputs and the button and shows the button's loading state. combinedState
 * shows or hides the whole checkbox row. setViewModel, the LiveData callbacks in onFieldChange and
 * invalidateAll each set their own dirty bit, and executeBindings turns those bits into view
 * updates and then runs the included row's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the included row to keep it in step.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;

import xyz.lorvaria.pay.R;

public final class WalletBindingImpl extends WalletFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. The checkbox row layout is included inside the root (slot 0) and
        // occupies slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_valnetia_zero_hash_checkbox"},
            new int[] {4},
            new int[] {R.layout.view_valnetia_zero_hash_checkbox});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wallet_title, 5);
    }
    /**
     * Bits: 0x1 included row, 0x2 combinedState changed, 0x4 uiState changed, 0x8 view model
     * replaced, 0x10 full rebind.
     */
    public long mDirtyFlags;

    public WalletBindingImpl(DataBindingComponent bindingComponent, View root, ValnetiaLoadingButton submitButton,
            ValnetiaInputLayout addressInput, ValnetiaInputLayout amountInput, MaterialTextView walletTitle,
            CheckboxRowBinding checkboxRow) {
        super(bindingComponent, root, submitButton, addressInput, amountInput, walletTitle, checkboxRow);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both the 0x1a and 0x1c masks, so a full rebind re-reads both
                // LiveData values and also applies the static hints.
                mDirtyFlags = 0x10L;
        }
        // The included row is invalidated too, so executeBindingsOn at the end of the next pass
        // runs its full setup.
        checkboxRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included row counts as pending here, because this binding's pass is
        // what executes it.
        if (checkboxRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            // Only id 30 is accepted. An object of another type throws ClassCastException in the
            // cast.
            setViewModel((com.valnetia.mobilewidget.ui.wallet.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.valnetia.mobilewidget.ui.wallet.WalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both 0x1a and 0x1c, so a new view model causes both of its LiveData values
            // to be re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The row gets the same owner so its LiveData observation follows the same lifecycle as
        // this binding's.
        checkboxRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                CheckboxRowBinding includedRow = (CheckboxRowBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
            case 1 : {
                // Slot 1 is combinedState, registered in executeBindings. A value change sets 0x2
                // and returns true to get a rebind.
                androidx.lifecycle.LiveData ViewModelCombinedState = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                        return true;
                    }
                }
                return false;
            }
            case 2 : {
                // Slot 2 is uiState. A value change sets 0x4 and returns true.
                androidx.lifecycle.LiveData ViewModelUiState = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                        return true;
                    }
                }
                return false;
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
        com.valnetia.mobilewidget.ui.wallet.WalletViewModel viewModel = mViewModel;
        boolean notViewModelUiStateValue = false;
        int viewModelCombinedStateViewVISIBLEViewGONE;
        boolean viewModelUiStateValue1;

        // 0x1e matches 0x2, 0x4, 0x8 or 0x10; a change that only sets 0x1 skips every LiveData
        // read.
        if ((dirtyFlags & 0x1eL) != 0) {
                // For example, a uiState-only change gives 0x4, and 0x4 & 0x1a is 0, so
                // combinedState is neither re-read nor re-registered and the row's visibility is
                // left as it was.
                long combinedStateDirtyFlags = dirtyFlags & 0x1aL;
                if (combinedStateDirtyFlags != 0) {
                    androidx.lifecycle.LiveData<Boolean> viewModelCombinedState;
                    if (viewModel != null) {
                        viewModelCombinedState = viewModel.combinedState;
                    } else {
                        viewModelCombinedState = null;
                    }
                    // Re-registering slot 1 moves observation to the current view model's
                    // LiveData, or drops it when the view model is null.
                    updateLiveDataRegistration(1, viewModelCombinedState);
                    // A null view model or an unset value unboxes to false, which hides the row.
                    boolean viewModelCombinedStateGetValueSafeUnboxViewModelCombinedStateGetValue = ViewDataBinding.safeUnbox(
                            viewModelCombinedState != null
                                    ? viewModelCombinedState.getValue() : null);
                    if (combinedStateDirtyFlags != 0) {
                        if(viewModelCombinedStateGetValueSafeUnboxViewModelCombinedStateGetValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if (!viewModelCombinedStateGetValueSafeUnboxViewModelCombinedStateGetValue) {
                        viewModelCombinedStateViewVISIBLEViewGONE = View.GONE;
                    } else {
                        viewModelCombinedStateViewVISIBLEViewGONE = View.VISIBLE;
                    }
                } else {
                    // This 0 is never applied: the visibility write below needs a bit from 0x1a,
                    // and no such bit is set in this branch.
                    viewModelCombinedStateViewVISIBLEViewGONE = 0;
                }
                // 0x1c covers uiState changes, view model replacement and full rebinds.
                if ((dirtyFlags & 0x1cL) != 0) {
                    androidx.lifecycle.LiveData<Boolean> viewModelUiState;
                    if (viewModel != null) {
                        viewModelUiState = viewModel.uiState;
                    } else {
                        viewModelUiState = null;
                    }
                    updateLiveDataRegistration(2, viewModelUiState);
                    // For example, uiState true turns loading on and disables the button and both
                    // inputs; false or null does the reverse.
                    viewModelUiStateValue1 = ViewDataBinding.safeUnbox(
                            viewModelUiState != null ? viewModelUiState.getValue() : null);
                    notViewModelUiStateValue = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelUiStateValue1));
                } else {
                    viewModelUiStateValue1 = false;
                }
        } else {
            viewModelUiStateValue1 = false;
            viewModelCombinedStateViewVISIBLEViewGONE = 0;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.submitButton.setEnabled(notViewModelUiStateValue);
            this.submitButton.setLoading(viewModelUiStateValue1);
            this.addressInput.setInputEnabled(notViewModelUiStateValue);
            this.amountInput.setInputEnabled(notViewModelUiStateValue);
        }
        // Hints and input types are written only on a full rebind, not when the view model
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.addressInput.setInputHint("17DnKC2HzyfHP5Zrb...");
            // 0x1 and 0x2 match android.text.InputType's text class and number class.
            this.addressInput.setInputType(0x1);
            this.amountInput.setInputHint("012345678");
            this.amountInput.setInputType(0x2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Visibility is set on the included row's root, so the row's contents are hidden or
            // shown as one unit.
            this.checkboxRow.getRoot().setVisibility(viewModelCombinedStateViewVISIBLEViewGONE);
        }
        // Runs after this binding's writes, so any pending pass of the included row, such as its
        // checked-driven subtitle, is applied within this same executeBindings call.
        ViewDataBinding.executeBindingsOn(checkboxRow);
    }

}
