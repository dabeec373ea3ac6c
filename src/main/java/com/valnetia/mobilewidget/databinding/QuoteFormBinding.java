/*
 * Binds a quote form's views to a QuoteViewModel through Android data binding. The constructor
 * maps the layout's views into slots (included layouts at 12 to 14, views found only by id at 15
 * to 31), and invalidateAll then schedules a full pass. Each observed LiveData reports through
 * onFieldChange, which sets its own bit in the shared dirtyFlags mask; setViewModel and
 * invalidateAll set the higher bits. executeBindings takes and clears that mask under the object
 * lock, reads only the LiveData whose bits are set, pushes the values to this form's views and its
 * three included bindings, and then runs their pending bindings. Two text watchers carry typed
 * text back into the view model.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.core.ui.ViewExtKt;
import com.valnetia.mobilewidget.model.local.Fiat;
import com.valnetia.mobilewidget.ui.quote.QuoteViewModel;

import xyz.lorvaria.pay.R;

/**
 * All mutable binding state lives in dirtyFlags and the three last-attached listener fields.
 * Writes to dirtyFlags are guarded by synchronized(this), so changes reported from other threads
 * are not lost while a bind pass is running.
 */
public final class QuoteFormBinding extends QuoteBinding  {

    /**
     * Describes which slots hold included layouts. The root (index 0) includes the promo input
     * layout in slot 14, and the container at index 1 includes two copies of the amount layout in
     * slots 12 and 13. The size of 32 must match the slot count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots 15 to 31 for views that carry no binding expression. mapBindings uses
     * it to place those views in the bindings array so the constructor can pass them to the
     * superclass.
     */
    public static final SparseIntArray idToIndexMap;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(32);
        includedLayouts.setIncludes(0, 
            new String[] {"view_valnetia_promo_input"},
            new int[] {14},
            new int[] {xyz.lorvaria.pay.R.layout.view_valnetia_promo_input});
        includedLayouts.setIncludes(1, 
            new String[] {"view_amount_received", "view_amount_received"},
            new int[] {12, 13},
            new int[] {xyz.lorvaria.pay.R.layout.view_amount_received, xyz.lorvaria.pay.R.layout.view_amount_received});
        idToIndexMap = new SparseIntArray();
        idToIndexMap.put(xyz.lorvaria.pay.R.id.title, 15);
        idToIndexMap.put(xyz.lorvaria.pay.R.id.amounts_container, 16);
        idToIndexMap.put(xyz.lorvaria.pay.R.id.spend_title, 17);
        idToIndexMap.put(xyz.lorvaria.pay.R.id.amount_from_layout, 18);
        idToIndexMap.put(xyz.lorvaria.pay.R.id.error_spend_title, 19);
        idToIndexMap.put(xyz.lorvaria.pay.R.id.currency_from, 20);
        idToIndexMap.put(xyz.lorvaria.pay.R.id.currency_from_subtitle, 21);
        idToIndexMap.put(xyz.lorvaria.pay.R.id.currency_from_dropdown, 22);
        idToIndexMap.put(xyz.lorvaria.pay.R.id.divider1, 23);
        idToIndexMap.put(xyz.lorvaria.pay.R.id.divider_arrow, 24);
        idToIndexMap.put(xyz.lorvaria.pay.R.id.divider2, 25);
        idToIndexMap.put(xyz.lorvaria.pay.R.id.receive_title, 26);
        idToIndexMap.put(xyz.lorvaria.pay.R.id.amount_to_layout, 27);
        idToIndexMap.put(xyz.lorvaria.pay.R.id.error_receive_title, 28);
        idToIndexMap.put(xyz.lorvaria.pay.R.id.fees_title, 29);
        idToIndexMap.put(xyz.lorvaria.pay.R.id.fees_info, 30);
        idToIndexMap.put(xyz.lorvaria.pay.R.id.spacer, 31);
    }
    // listeners last attached to the included bindings
    public InverseListener spendInverseListener;
    public InverseListener receiveInverseListener;
    public InverseListener promoInverseListener;
    // the typed spend amount into the view model's fromInput, as the user's
    public final androidx.databinding.InverseBindingListener spendTextWatcher = () -> {
        if (mViewModel != null) mViewModel.fromInput.setValueTracked(amountInput.getText().toString(), true);
    };
    /**
     * Both listeners are final, so after the first full rebind each later swap in executeBindings
     * replaces a listener with the same instance.
     */
    public final InverseListener spendListener = new InverseListener(this, 0);
    public final InverseListener receiveListener = new InverseListener(this, 1);
    // the typed receive amount into the view model's toInput, as the user's
    public final androidx.databinding.InverseBindingListener receiveTextWatcher = () -> {
        if (mViewModel != null) mViewModel.toInput.setValueTracked(memoInput.getText().toString(), true);
    };
    public final InverseListener promoListener = new InverseListener(this);
    // Bits 0-13 mark changed observed fields, bit 14 the view model, bit 15 a full rebind.
    public long dirtyFlags = -1L;

    /**
     * Resolves all 32 slots from the inflated root in one pass, then hands the array to the
     * private constructor. Every index cast there must agree with the slot numbers in
     * includedLayouts and idToIndexMap.
     */
    public QuoteFormBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includedLayouts, idToIndexMap));
    }

    /**
     * The order of the array entries must match the superclass constructor's parameter order. A
     * swapped index would fail with a ClassCastException or put a view in the wrong field.
     */
    private QuoteFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.valnetia.mobilewidget.databinding.InputFieldBinding) bindings[13]
            , (com.valnetia.mobilewidget.databinding.InputFieldBinding) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.flexbox.FlexboxLayout) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.valnetia.mobilewidget.databinding.TextFieldBinding) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (android.view.View) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            );
        // mapBindings finds views with binding expressions by their layout tags. Clearing each tag
        // once mapping is done leaves the tag free for the views' own use.
        this.amountInput.setTag(null);
        this.memoInput.setTag(null);
        this.feeRow.setTag(null);
        this.addressRow.setTag(null);
        this.submitButton.setTag(null);
        this.summaryRow.setTag(null);
        this.rateText.setTag(null);
        this.networkRow.setTag(null);
        this.networkIcon.setTag(null);
        this.networkText.setTag(null);
        this.chipsLayout.setTag(null);
        this.currencyText.setTag(null);
        // Registering the included bindings links them to this one, so this binding can forward
        // invalidation, lifecycle and execution to them.
        setContainedBinding(this.feeInput);
        setContainedBinding(this.addressInput);
        setContainedBinding(this.currencyInput);
        // Ties the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Without this call nothing would be bound until the first observed change. It sets the
        // full-rebind bit so the first pass writes every value and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8000L;
        }
        addressInput.invalidateAll();
        feeInput.invalidateAll();
        currencyInput.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (addressInput.hasPendingBindings()) {
            return true;
        }
        if (feeInput.hasPendingBindings()) {
            return true;
        }
        if (currencyInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.valnetia.mobilewidget.ui.quote.QuoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.valnetia.mobilewidget.ui.quote.QuoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addressInput.setLifecycleOwner(lifecycleOwner);
        feeInput.setLifecycleOwner(lifecycleOwner);
        currencyInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorState((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAmountInputFieldBinding((com.valnetia.mobilewidget.databinding.TextFieldBinding) object, fieldId);
            case 2 :
                return onChangeViewModelToInputChangeTrackingValue((com.valnetia.mobilewidget.core.ui.ChangeTrackingValue) object, fieldId);
            case 3 :
                return onChangeViewModelAddressInputFieldBinding((com.valnetia.mobilewidget.databinding.InputFieldBinding) object, fieldId);
            case 4 :
                return onChangeViewModelFromInputChangeTrackingValue((com.valnetia.mobilewidget.core.ui.ChangeTrackingValue) object, fieldId);
            case 5 :
                return onChangeViewModelValidationState((androidx.lifecycle.LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelSubmitState((androidx.lifecycle.LiveData) object, fieldId);
            case 7 :
                return onChangeViewModelCurrencyInputFieldBinding((com.valnetia.mobilewidget.core.ui.ChangeTrackingValue) object, fieldId);
            case 8 :
                return onChangeViewModelFromCurrencyState((androidx.lifecycle.LiveData) object, fieldId);
            case 9 :
                return onChangeViewModelEquivalentInput((androidx.lifecycle.LiveData) object, fieldId);
            case 10 :
                return onChangeViewModelCombinedState((androidx.lifecycle.LiveData) object, fieldId);
            case 11 :
                return onChangeViewModelBalanceState((androidx.lifecycle.LiveData) object, fieldId);
            case 12 :
                return onChangeViewModelAmountEquivalentInputFieldBinding((com.valnetia.mobilewidget.core.ui.ChangeTrackingValue) object, fieldId);
            case 13 :
                return onChangeViewModelReceiveEquivalantInputFieldBinding((com.valnetia.mobilewidget.databinding.InputFieldBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorState(androidx.lifecycle.LiveData ViewModelErrorState, int fieldId) {
        // Only fieldId 0, which means the whole observed value changed, is acted on. Any other
        // property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountInputFieldBinding(com.valnetia.mobilewidget.databinding.TextFieldBinding ViewModelAmountInputFieldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToInputChangeTrackingValue(com.valnetia.mobilewidget.core.ui.ChangeTrackingValue ViewModelToInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressInputFieldBinding(com.valnetia.mobilewidget.databinding.InputFieldBinding ViewModelAddressInputFieldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFromInputChangeTrackingValue(com.valnetia.mobilewidget.core.ui.ChangeTrackingValue ViewModelFromInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidationState(androidx.lifecycle.LiveData ViewModelValidationState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitState(androidx.lifecycle.LiveData ViewModelSubmitState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrencyInputFieldBinding(com.valnetia.mobilewidget.core.ui.ChangeTrackingValue ViewModelCurrencyInputFieldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFromCurrencyState(androidx.lifecycle.LiveData ViewModelFromCurrencyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEquivalentInput(androidx.lifecycle.LiveData ViewModelEquivalentInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCombinedState(androidx.lifecycle.LiveData ViewModelCombinedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBalanceState(androidx.lifecycle.LiveData ViewModelBalanceState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountEquivalentInputFieldBinding(com.valnetia.mobilewidget.core.ui.ChangeTrackingValue ViewModelAmountEquivalentInputFieldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiveEquivalantInputFieldBinding(com.valnetia.mobilewidget.databinding.InputFieldBinding ViewModelReceiveEquivalantInputFieldBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        QuoteViewModel viewModel = this.mViewModel;
        Boolean viewModelErrorStateValue;
        String viewModelEquivalentInputValue;
        String viewModelFromCurrencyStateValueCurrencyCode;
        String viewModelPromoCodeValue;
        boolean viewModelSubmitStateValue;
        boolean viewModelValidationStateValue;
        String viewModelFromInputValue;
        String viewModelToInputValue;
        androidx.lifecycle.LiveData viewModelErrorState;
        boolean viewModelBalanceStateValueNeg;
        boolean viewModelCombinedStateValue;
        String viewModelAmountEquivalentInputValue;
        boolean viewModelValidationStateValueNegUnboxed;
        boolean viewModelErrorStateValueUnboxed;
        boolean viewModelValidationStateValueNeg;

        // 0xdff5 is the union of every per-field mask below: bits 0, 2, 4 to 12, 14 and 15. If
        // none of them is set, the else branch gives every value its neutral default and no
        // LiveData is re-read.
        if ((dirtyFlags & 0xdff5L) != 0L) {
            // Each mask pairs one field's bit with bit 14 (view model replaced) and bit 15 (full
            // rebind). For example, 0xc001 selects this block when the error state changed, when
            // the model was swapped, or on a full rebind.
            if ((dirtyFlags & 0xc001L) != 0L) {
                viewModelErrorState = (viewModel != null) ? viewModel.errorState : null;
                // Registering under the same id swaps the observer from the previously tracked
                // LiveData to this one, and a null model unregisters it. Its changes then come
                // back through onFieldChange under that id.
                updateLiveDataRegistration(0, viewModelErrorState);
                viewModelErrorStateValue = (viewModelErrorState != null) ? (Boolean) viewModelErrorState.getValue() : null;
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // disables the views that depend on it.
                viewModelErrorStateValueUnboxed = ViewDataBinding.safeUnbox(viewModelErrorStateValue);
            } else {
                viewModelErrorStateValueUnboxed = false;
                viewModelErrorState = null;
                viewModelErrorStateValue = null;
            }
            if ((dirtyFlags & 0xc004L) != 0L) {
                androidx.lifecycle.LiveData viewModelToInput = (viewModel != null) ? viewModel.toInput : null;
                updateLiveDataRegistration(2, viewModelToInput);
                viewModelToInputValue = (viewModelToInput != null) ? (String) viewModelToInput.getValue() : null;
            } else {
                viewModelToInputValue = null;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                androidx.lifecycle.LiveData viewModelFromInput = (viewModel != null) ? viewModel.fromInput : null;
                updateLiveDataRegistration(4, viewModelFromInput);
                viewModelFromInputValue = (viewModelFromInput != null) ? (String) viewModelFromInput.getValue() : null;
            } else {
                viewModelFromInputValue = null;
            }
            if ((dirtyFlags & 0xc020L) != 0L) {
                androidx.lifecycle.LiveData viewModelValidationState = (viewModel != null) ? viewModel.validationState : null;
                updateLiveDataRegistration(5, viewModelValidationState);
                // The negated value enables the inputs and makes the summary row clickable, while
                // the plain value drives the button's loading state. For example, true gives
                // enabled=false and loading=true.
                viewModelValidationStateValue = ViewDataBinding.safeUnbox(viewModelValidationState != null ? (Boolean) viewModelValidationState.getValue() : null);
                viewModelValidationStateValueNeg = !viewModelValidationStateValue;
                viewModelValidationStateValueNegUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelValidationStateValueNeg));
            } else {
                viewModelValidationStateValue = false;
                viewModelValidationStateValueNeg = false;
                viewModelValidationStateValueNegUnboxed = false;
            }
            if ((dirtyFlags & 0xc040L) != 0L) {
                androidx.lifecycle.LiveData viewModelSubmitState = (viewModel != null) ? viewModel.submitState : null;
                updateLiveDataRegistration(6, viewModelSubmitState);
                viewModelSubmitStateValue = ViewDataBinding.safeUnbox(viewModelSubmitState != null ? (Boolean) viewModelSubmitState.getValue() : null);
            } else {
                viewModelSubmitStateValue = false;
            }
            if ((dirtyFlags & 0xc080L) != 0L) {
                androidx.lifecycle.LiveData viewModelPromoCode = (viewModel != null) ? viewModel.promoCode : null;
                updateLiveDataRegistration(7, viewModelPromoCode);
                viewModelPromoCodeValue = (viewModelPromoCode != null) ? (String) viewModelPromoCode.getValue() : null;
            } else {
                viewModelPromoCodeValue = null;
            }
            if ((dirtyFlags & 0xc100L) != 0L) {
                androidx.lifecycle.LiveData viewModelFromCurrencyState = (viewModel != null) ? viewModel.fromCurrencyState : null;
                updateLiveDataRegistration(8, viewModelFromCurrencyState);
                Fiat viewModelFromCurrencyStateValue = (viewModelFromCurrencyState != null) ? (Fiat) viewModelFromCurrencyState.getValue() : null;
                // Yields a null label when either the LiveData or its Fiat value is null, so the
                // currency label is cleared rather than failing.
                viewModelFromCurrencyStateValueCurrencyCode = (viewModelFromCurrencyStateValue != null) ? viewModelFromCurrencyStateValue.getCurrencyCode() : null;
            } else {
                viewModelFromCurrencyStateValueCurrencyCode = null;
            }
            if ((dirtyFlags & 0xc200L) != 0L) {
                androidx.lifecycle.LiveData viewModelEquivalentInput = (viewModel != null) ? viewModel.equivalentInput : null;
                updateLiveDataRegistration(9, viewModelEquivalentInput);
                viewModelEquivalentInputValue = (viewModelEquivalentInput != null) ? (String) viewModelEquivalentInput.getValue() : null;
            } else {
                viewModelEquivalentInputValue = null;
            }
            // Adds a local-only bit that records which branch of the combined state applies:
            // 0x20000 when true and 0x10000 when false. The text-color choice after the gate reads
            // these bits.
            long combinedStateDirty = dirtyFlags & 0xc400L;
            if (combinedStateDirty != 0L) {
                androidx.lifecycle.LiveData viewModelCombinedState = (viewModel != null) ? viewModel.combinedState : null;
                updateLiveDataRegistration(10, viewModelCombinedState);
                viewModelCombinedStateValue = ViewDataBinding.safeUnbox(viewModelCombinedState != null ? (Boolean) viewModelCombinedState.getValue() : null);
                if (combinedStateDirty != 0L) {
                    if (viewModelCombinedStateValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                viewModelCombinedStateValue = false;
            }
            // The mask also includes bit 0, so a change in the error state re-evaluates this block
            // too, because the network row's clickability depends on both values. A false balance
            // sets local bit 0x80000 and a true balance sets 0x40000.
            long balanceStateDirty = dirtyFlags & 0xc801L;
            if (balanceStateDirty != 0L) {
                androidx.lifecycle.LiveData viewModelBalanceState = (viewModel != null) ? viewModel.balanceState : null;
                updateLiveDataRegistration(11, viewModelBalanceState);
                boolean viewModelBalanceStateValue = ViewDataBinding.safeUnbox(viewModelBalanceState != null ? (Boolean) viewModelBalanceState.getValue() : null);
                viewModelBalanceStateValueNeg = !viewModelBalanceStateValue;
                if (balanceStateDirty != 0L) {
                    if (!viewModelBalanceStateValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                viewModelBalanceStateValueNeg = false;
            }
            // 0xd000 is bit 12 plus the model and full-rebind bits. Its value feeds both included
            // amount inputs below.
            if ((dirtyFlags & 0xd000L) != 0L) {
                androidx.lifecycle.LiveData viewModelAmountEquivalentInput = (viewModel != null) ? viewModel.amountEquivalentInput : null;
                updateLiveDataRegistration(12, viewModelAmountEquivalentInput);
                viewModelAmountEquivalentInputValue = (viewModelAmountEquivalentInput != null) ? (String) viewModelAmountEquivalentInput.getValue() : null;
            } else {
                viewModelAmountEquivalentInputValue = null;
            }
        } else {
            viewModelValidationStateValueNegUnboxed = false;
            viewModelAmountEquivalentInputValue = null;
            viewModelCombinedStateValue = false;
            viewModelBalanceStateValueNeg = false;
            viewModelErrorState = null;
            viewModelToInputValue = null;
            viewModelFromInputValue = null;
            viewModelValidationStateValue = false;
            viewModelValidationStateValueNeg = false;
            viewModelSubmitStateValue = false;
            viewModelPromoCodeValue = null;
            viewModelFromCurrencyStateValueCurrencyCode = null;
            viewModelEquivalentInputValue = null;
            viewModelErrorStateValue = null;
            viewModelErrorStateValueUnboxed = false;
        }
        // Starts from the tertiary text attribute when the combined state is false (bit 0x10000);
        // otherwise it starts at 0.
        int receiveTextColor = (dirtyFlags & 0x10000L) != 0L ? R.attr.valnetiaColorTextTertiary : 0;
        boolean networkRowClickable;
        // Runs only when the balance is false. In that case the error state is read again and
        // re-registered under id 0, so the clickability check below uses a current value even when
        // the error-state block above was skipped. If that LiveData is null, the value read
        // earlier is used instead.
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (viewModel != null) {
                viewModelErrorState = viewModel.errorState;
            }
            networkRowClickable = false;
            updateLiveDataRegistration(0, viewModelErrorState);
            viewModelErrorStateValueUnboxed = ViewDataBinding.safeUnbox(viewModelErrorState != null ? (Boolean) viewModelErrorState.getValue() : viewModelErrorStateValue);
        } else {
            networkRowClickable = false;
        }
        // Picks the primary text attribute only when the combined state is true (bit 0x20000).
        int primaryTextColor = (dirtyFlags & 0x20000L) != 0L ? R.attr.valnetiaColorTextPrimary : 0;
        long combinedStateDirty = dirtyFlags & 0xc400L;
        // Trace for combined=true: bit 0x20000 is set, the primary attribute is chosen, and
        // currencyText is drawn in primary. For combined=false, the tertiary attribute from the
        // earlier step is kept. When the combined block is clean the color resets to 0, but it is
        // applied only when that block is dirty, so the 0 is never used.
        if (combinedStateDirty != 0L) {
            if (viewModelCombinedStateValue) {
                receiveTextColor = primaryTextColor;
            }
        } else {
            receiveTextColor = 0;
        }
        // These two masks are recomputed here because the copies made inside the gate are no
        // longer in scope.
        long balanceStateDirty = dirtyFlags & 0xc801L;
        // The network row becomes clickable only when the balance is false and the error state is
        // true; a true balance leaves it false. For example, balance=false and error=true gives
        // clickable=true.
        if (balanceStateDirty != 0L && viewModelBalanceStateValueNeg) {
            networkRowClickable = viewModelErrorStateValueUnboxed;
        }
        // Every control tied to validation is updated together, so while validation is true the
        // inputs, summary row and button loading state change in one pass.
        if ((dirtyFlags & 0xc020L) != 0L) {
            this.amountInput.setEnabled(viewModelValidationStateValueNegUnboxed);
            this.feeInput.setEnabled(viewModelValidationStateValueNeg);
            this.addressInput.setEnabled(viewModelValidationStateValueNeg);
            this.memoInput.setEnabled(viewModelValidationStateValueNegUnboxed);
            this.submitButton.setLoading(viewModelValidationStateValue);
            this.summaryRow.setClickable(viewModelValidationStateValueNegUnboxed);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is already equal.
            // Writing the user's own typing back from fromInput therefore does not move the cursor
            // or start a watcher loop.
            TextViewBindingAdapter.setText(this.amountInput, viewModelFromInputValue);
        }
        // Listener wiring runs only on a full rebind, which the constructor triggers once. Later
        // passes caused by field changes leave the attached watchers and listeners in place.
        long listenersDirty = dirtyFlags & 0x8000L;
        if (listenersDirty != 0L) {
            // The InverseBindingListener is passed as the last argument, so it runs on each text
            // change in amountInput and writes the text back through spendTextWatcher.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, spendTextWatcher);
            // Detaches the listener recorded from the previous full rebind (null the first time)
            // and attaches the current one to the included binding.
            ViewDataBinding.setBindingInverseListener(this.feeInput, spendInverseListener, spendListener);
            ViewDataBinding.setBindingInverseListener(this.addressInput, receiveInverseListener, receiveListener);
            TextViewBindingAdapter.setTextWatcher(this.memoInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, receiveTextWatcher);
            ViewDataBinding.setBindingInverseListener(this.currencyInput, promoInverseListener, promoListener);
        }
        // Both included inputs receive the same amount-equivalent string, so they stay in sync
        // whenever that LiveData or the model changes.
        if ((dirtyFlags & 0xd000L) != 0L) {
            this.feeInput.setInputText(viewModelAmountEquivalentInputValue);
            this.addressInput.setInputText(viewModelAmountEquivalentInputValue);
        }
        // Both included inputs are labelled with the source currency code, or have the label
        // cleared when the code is null.
        if ((dirtyFlags & 0xc100L) != 0L) {
            this.feeInput.setLabelText(viewModelFromCurrencyStateValueCurrencyCode);
            this.addressInput.setLabelText(viewModelFromCurrencyStateValueCurrencyCode);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            TextViewBindingAdapter.setText(this.memoInput, viewModelToInputValue);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            // The submit button's enabled state follows submitState, separately from its loading
            // state, which follows validationState.
            this.submitButton.setEnabled(viewModelSubmitStateValue);
        }
        // The rate text, network icon and network text are enabled only while the error state is
        // true; null counts as false.
        if ((dirtyFlags & 0xc001L) != 0L) {
            this.rateText.setEnabled(viewModelErrorStateValueUnboxed);
            this.networkIcon.setEnabled(viewModelErrorStateValueUnboxed);
            this.networkText.setEnabled(viewModelErrorStateValueUnboxed);
        }
        if (balanceStateDirty != 0L) {
            // The network row's clickability is applied only when the balance block is dirty,
            // using the value combined from the balance and error states above.
            ViewExtKt.setValnetiaClickable(this.networkRow, networkRowClickable);
        }
        if (combinedStateDirty != 0L) {
            ViewExtKt.setValnetiaClickable(this.chipsLayout, viewModelCombinedStateValue);
            MaterialTextView currencyText = this.currencyText;
            // The color comes from resolving the chosen theme attribute against currencyText's own
            // context, so it follows the theme in effect for that view.
            currencyText.setTextColor(com.google.android.material.color.MaterialColors.getColor(currencyText, receiveTextColor));
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            TextViewBindingAdapter.setText(this.currencyText, viewModelEquivalentInputValue);
        }
        if ((dirtyFlags & 0xc080L) != 0L) {
            this.currencyInput.setText(viewModelPromoCodeValue);
        }
        // Records the listeners just attached. The next full rebind passes these as the old values
        // so that setBindingInverseListener can detach them first.
        if (listenersDirty != 0L) {
            this.spendInverseListener = spendListener;
            this.receiveInverseListener = receiveListener;
            this.promoInverseListener = promoListener;
        }
        // The included bindings are flushed after this binding has pushed its values into them, so
        // their own pass sees the new text, labels and enabled states.
        executeBindingsOn(addressInput);
        executeBindingsOn(feeInput);
        executeBindingsOn(currencyInput);
    }
}
