/*
 * Binds the frictionless transaction details screen: a FrictionlessViewModel exposes a session
 * item plus refresh, submit, session and combined-state LiveData, and six included two-line rows
 * show the item's fields. Each LiveData callback, each included row change, setState and
 * invalidateAll sets its own bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the bits under the lock, rereads only the LiveData whose own bit or the state or
 * invalidate bit is set, then updates texts, button enable and loading states and subtitle
 * visibility. Invalidation, lifecycle owner and pending-binding checks are forwarded to the six
 * included rows, which execute after the parent's own updates.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;
import com.valnetia.mobilewidget.ui.frictionless.FrictionlessViewModel;
import com.valnetia.mobilewidget.ui.frictionless.TransactionDetailsItem;

import xyz.lorvaria.pay.R;

public final class FragmentTransactionDetailsBinding extends FrictionlessBinding  {

    /**
     * Fourteen slots cover view indexes 0 to 13; the six included item layouts sit inside view 1
     * at indexes 4 to 9.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Views with ids but no binding expressions occupy indexes 10 to 13.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit layout: 0x1 sessionState, 0x2 rowOne, 0x4 refreshLiveData, 0x8 rowThree, 0x10 header,
     * 0x20 rowFour, 0x40 rowTwo, 0x80 submitLiveData, 0x100 subtitle, 0x200 sessionLiveData, 0x400
     * combinedState, 0x800 a new state object and 0x1000 a full invalidation.
     */
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(1, 
            new String[] {"item_valnetia_transaction_details_pair", "item_valnetia_transaction_details_pair", "item_valnetia_transaction_details_pair", "item_valnetia_transaction_details_pair", "item_valnetia_transaction_details_pair", "item_valnetia_transaction_details_pair"},
            new int[] {4, 5, 6, 7, 8, 9},
            new int[] {R.layout.item_valnetia_transaction_details_pair, R.layout.item_valnetia_transaction_details_pair, R.layout.item_valnetia_transaction_details_pair, R.layout.item_valnetia_transaction_details_pair, R.layout.item_valnetia_transaction_details_pair, R.layout.item_valnetia_transaction_details_pair});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error, 10);
        sViewsWithIds.put(R.id.card, 11);
        sViewsWithIds.put(R.id.details_title, 12);
        sViewsWithIds.put(R.id.buttons_container, 13);
    }

    public FragmentTransactionDetailsBinding(DataBindingComponent bindingComponent, View root,
            TwoLineTextBinding header, ValnetiaLoadingButton submitButton, TwoLineTextBinding subtitle,
            MaterialTextView errorText, MaterialTextView detailsTitle, TwoLineTextBinding rowOne,
            TwoLineTextBinding rowTwo, ValnetiaLoadingButton refreshButton, TwoLineTextBinding rowThree,
            TwoLineTextBinding rowFour) {
        // Passes the included row bindings straight to the superclass, which declares the header,
        // subtitle, row and button fields used below.
        super(bindingComponent, root, header, submitButton, subtitle, errorText, detailsTitle, rowOne, rowTwo,
                refreshButton, rowThree, rowFour);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting only 0x1000 is enough because every mask tested in executeBindings
                // includes that bit, so each branch runs.
                mDirtyFlags = 0x1000L;
        }
        // The included rows keep their own dirty state, so each must be invalidated separately for
        // its views to refresh too.
        rowThree.invalidateAll();
        rowTwo.invalidateAll();
        header.invalidateAll();
        rowFour.invalidateAll();
        subtitle.invalidateAll();
        rowOne.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding or any included row has unexecuted changes; the
        // parent's own flags are checked first, under the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowThree.hasPendingBindings()) {
            return true;
        }
        if (rowTwo.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (rowFour.hasPendingBindings()) {
            return true;
        }
        if (subtitle.hasPendingBindings()) {
            return true;
        }
        if (rowOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included row gets the same owner so its own observations follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        rowThree.setLifecycleOwner(lifecycleOwner);
        rowTwo.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        rowFour.setLifecycleOwner(lifecycleOwner);
        subtitle.setLifecycleOwner(lifecycleOwner);
        rowOne.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 29 is the only variable accepted here and routes to setState; other ids return false.
        if (29 == variableId) {
            setState((FrictionlessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setState(FrictionlessViewModel FrictionlessState) {
        this.mFrictionlessState = FrictionlessState;
        synchronized(this) {
            // 0x800 is part of every mask in executeBindings, so a new state object causes every
            // LiveData to be re-registered and reread.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 2, 7, 9 and 10 match the indexes passed to updateLiveDataRegistration
        // below; the remaining ids belong to the included rows.
        switch (localFieldId) {
            case 0 :
                return onChangeFrictionlessStateSessionState((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeRowOne((TwoLineTextBinding) object, fieldId);
            case 2 :
                return onChangeFrictionlessStateRefreshLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeRowThree((TwoLineTextBinding) object, fieldId);
            case 4 :
                return onChangeHeader((TwoLineTextBinding) object, fieldId);
            case 5 :
                return onChangeRowFour((TwoLineTextBinding) object, fieldId);
            case 6 :
                return onChangeRowTwo((TwoLineTextBinding) object, fieldId);
            case 7 :
                return onChangeFrictionlessStateSubmitLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 8 :
                return onChangeSubtitle((TwoLineTextBinding) object, fieldId);
            case 9 :
                return onChangeFrictionlessStateSessionLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 10 :
                return onChangeFrictionlessStateCombinedState((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the bit and returns true; any other id returns false without marking
     * anything.
     */
    private boolean onChangeFrictionlessStateSessionState(androidx.lifecycle.LiveData FrictionlessStateSessionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Row changes set their own bit, which none of the parent's masks include, so only that row's
     * own execution reacts.
     */
    private boolean onChangeRowOne(TwoLineTextBinding RowOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrictionlessStateRefreshLiveData(androidx.lifecycle.LiveData FrictionlessStateRefreshLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowThree(TwoLineTextBinding RowThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(TwoLineTextBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowFour(TwoLineTextBinding RowFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowTwo(TwoLineTextBinding RowTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrictionlessStateSubmitLiveData(androidx.lifecycle.LiveData FrictionlessStateSubmitLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(TwoLineTextBinding Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrictionlessStateSessionLiveData(androidx.lifecycle.LiveData FrictionlessStateSessionLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrictionlessStateCombinedState(androidx.lifecycle.LiveData FrictionlessStateCombinedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes arriving during this pass set new bits and
            // trigger another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once into a local so all updates in this pass use the same state object.
        FrictionlessViewModel frictionlessState = mFrictionlessState;
        String valuePayoutMethod;
        String valuePaymentMethod;
        boolean frictionlessStateRefreshLiveDataFrictionlessStateRefreshLiveDataGetValueSafeUnbox;
        boolean submitLiveDataFrictionlessStateSubmitLiveDataGetValueSafeUnbox;
        int subtitleVisibility;
        boolean valueSafeUnboxValueCombinedState;
        String valuePaidTo;
        String valueExchangeRate;
        String valueAmountReceived;
        String valueOriginalAmount;

        // 0x1e85 combines the state, invalidate and LiveData bits; a row-only change such as 0x8
        // gives 0x8 & 0x1e85 == 0, skips every reread and every parent view update, and leaves
        // only the executeBindingsOn calls at the end.
        if ((dirtyFlags & 0x1e85L) != 0) {
            // These defaults remain when the session item is null; the texts are pushed only when
            // bit 0x1, 0x800 or 0x1000 is set.
            valuePaidTo = null;
            valueExchangeRate = null;
            valueOriginalAmount = null;
            valueAmountReceived = null;
            valuePayoutMethod = null;
            valuePaymentMethod = null;
            // A new state (0x800) gives 0x800 & 0x1801 != 0, so sessionState is reread; a
            // refresh-only change (0x4) does not reread it.
            if ((dirtyFlags & 0x1801L) != 0) {
                    androidx.lifecycle.LiveData frictionlessStateSessionState;
                    if (frictionlessState != null) {
                        frictionlessStateSessionState = frictionlessState.sessionState;
                    }
                    else {
                        frictionlessStateSessionState = null;
                    }
                    // Re-registering at slot 0 moves the observer to the current state's
                    // sessionState and drops it when the state is null.
                    updateLiveDataRegistration(0, frictionlessStateSessionState);

                    TransactionDetailsItem value;
                    if (frictionlessStateSessionState != null) {
                        value = (TransactionDetailsItem) frictionlessStateSessionState.getValue();
                    }
                    else {
                        value = null;
                    }

                    // A null state, LiveData or value leaves all six strings null, which clears
                    // the six row subtitles.
                    if (value != null) {
                        valuePaidTo = value.paidTo;
                        valueExchangeRate = value.exchangeRate;
                        valueAmountReceived = value.amountReceived;
                        valuePayoutMethod = value.payoutMethod;
                        valuePaymentMethod = value.paymentMethod;
                        valueOriginalAmount = value.originalAmount;
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                    androidx.lifecycle.LiveData frictionlessStateRefreshLiveData;
                    if (frictionlessState != null) {
                        frictionlessStateRefreshLiveData = frictionlessState.refreshLiveData;
                    }
                    else {
                        frictionlessStateRefreshLiveData = null;
                    }
                    updateLiveDataRegistration(2, frictionlessStateRefreshLiveData);
                    // Null anywhere along the chain unboxes to false, so the confirm button is not
                    // shown as loading.
                    frictionlessStateRefreshLiveDataFrictionlessStateRefreshLiveDataGetValueSafeUnbox = ViewDataBinding.safeUnbox(frictionlessStateRefreshLiveData != null ? (Boolean) frictionlessStateRefreshLiveData.getValue() : null);
            }
            else {
                    frictionlessStateRefreshLiveDataFrictionlessStateRefreshLiveDataGetValueSafeUnbox = false;
            }
            // Each LiveData block runs for its own bit or for 0x800 or 0x1000; otherwise its flag
            // falls back to false, and the matching view update below is skipped because it uses
            // the same mask.
            if ((dirtyFlags & 0x1880L) != 0) {
                    androidx.lifecycle.LiveData frictionlessStateSubmitLiveData;
                    if (frictionlessState != null) {
                        frictionlessStateSubmitLiveData = frictionlessState.submitLiveData;
                    }
                    else {
                        frictionlessStateSubmitLiveData = null;
                    }
                    updateLiveDataRegistration(7, frictionlessStateSubmitLiveData);
                    submitLiveDataFrictionlessStateSubmitLiveDataGetValueSafeUnbox = ViewDataBinding.safeUnbox(frictionlessStateSubmitLiveData != null ? (Boolean) frictionlessStateSubmitLiveData.getValue() : null);
            }
            else {
                    submitLiveDataFrictionlessStateSubmitLiveDataGetValueSafeUnbox = false;
            }
            long sessionLiveDataChanged = dirtyFlags & 0x1a00L;
            if (sessionLiveDataChanged != 0) {
                    androidx.lifecycle.LiveData frictionlessStateSessionLiveData;
                    if (frictionlessState != null) {
                        frictionlessStateSessionLiveData = frictionlessState.sessionLiveData;
                    }
                    else {
                        frictionlessStateSessionLiveData = null;
                    }
                    updateLiveDataRegistration(9, frictionlessStateSessionLiveData);
                    // Unboxes to false for a null state, LiveData or value; a null value therefore
                    // gives visibility 8, which is View.GONE.
                    boolean sessionLiveDataFrictionlessStateSessionLiveDataGetValueSafeUnbox1 = ViewDataBinding.safeUnbox(frictionlessStateSessionLiveData != null ? (Boolean) frictionlessStateSessionLiveData.getValue() : null);
                if (sessionLiveDataChanged != 0) {
                    dirtyFlags |= sessionLiveDataFrictionlessStateSessionLiveDataGetValueSafeUnbox1 ? 16384L : 8192L;
                }
                // the subtitle row is shown only while the session flag is set
                if (!sessionLiveDataFrictionlessStateSessionLiveDataGetValueSafeUnbox1) {
                    subtitleVisibility = 8;
                }
                else {
                    subtitleVisibility = 0;
                }
            }
            else {
                // When neither the session LiveData nor the state or invalidate bits changed,
                // visibility stays 0 but is not applied, because the 0x1a00 check below is false.
                subtitleVisibility = 0;
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                    androidx.lifecycle.LiveData frictionlessStateCombinedState;
                    if (frictionlessState != null) {
                        frictionlessStateCombinedState = frictionlessState.combinedState;
                    }
                    else {
                        frictionlessStateCombinedState = null;
                    }
                    updateLiveDataRegistration(10, frictionlessStateCombinedState);
                    // The enable flag is the negation of combinedState: a true value disables both
                    // buttons, while false or a missing value (null unboxes to false) enables
                    // them.
                    valueSafeUnboxValueCombinedState = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(frictionlessStateCombinedState != null ? (Boolean) frictionlessStateCombinedState.getValue() : null)));
            }
            else {
                    valueSafeUnboxValueCombinedState = false;
            }
        }
        else {
            valuePaidTo = null;
            valueSafeUnboxValueCombinedState = false;
            valueAmountReceived = null;
            valueExchangeRate = null;
            valueOriginalAmount = null;
            valuePayoutMethod = null;
            valuePaymentMethod = null;
            frictionlessStateRefreshLiveDataFrictionlessStateRefreshLiveDataGetValueSafeUnbox = false;
            submitLiveDataFrictionlessStateSubmitLiveDataGetValueSafeUnbox = false;
            subtitleVisibility = 0;
        }

        // Maps amountReceived to the header, paidTo to the subtitle row, then exchange rate,
        // original amount, payment method and payout method to rows one to four.
        if ((dirtyFlags & 0x1801L) != 0) {
            this.header.setSubtitle(valueAmountReceived);
            this.subtitle.setSubtitle(valuePaidTo);
            this.rowOne.setSubtitle(valueExchangeRate);
            this.rowTwo.setSubtitle(valueOriginalAmount);
            this.rowThree.setSubtitle(valuePaymentMethod);
            this.rowFour.setSubtitle(valuePayoutMethod);
        }
        // Uses the same mask as the combinedState reread above, so the value applied is always
        // freshly computed.
        if ((dirtyFlags & 0x1c00L) != 0) {
            this.submitButton.setEnabled(valueSafeUnboxValueCombinedState);
            this.confirmButton.setEnabled(valueSafeUnboxValueCombinedState);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // submitLiveData drives the submit button's loading state, while refreshLiveData,
            // below, drives the confirm button's.
            this.submitButton.setLoading(submitLiveDataFrictionlessStateSubmitLiveDataGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // Visibility is set on the root view of the included subtitle row.
            this.subtitle.getRoot().setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.confirmButton.setLoading(frictionlessStateRefreshLiveDataFrictionlessStateRefreshLiveDataGetValueSafeUnbox);
        }
        // Included rows run their own pending bindings last, after the parent has passed them new
        // subtitles.
        executeBindingsOn(rowThree);
        executeBindingsOn(rowTwo);
        executeBindingsOn(header);
        executeBindingsOn(rowFour);
        executeBindingsOn(subtitle);
        executeBindingsOn(rowOne);
    }
}
