/*
 * Binds the confirm-details screen to two StateFlows on its view model. A Boolean loading flow
 * drives the submit button, and a ConfirmDetailsUiState flow fills the spend, receive, wallet,
 * payment-method and fee texts. An included tooltip layout is held as a child binding, and
 * invalidation, pending checks, the lifecycle owner and execution are all passed on to it. Setting
 * the view model or an emission on either flow raises a dirty bit. executeBindings takes the bits
 * under the lock, re-registers only the flows the bits touch, and then writes only the views whose
 * bits are set.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsUiState;
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsViewModel;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;

import xyz.lorvaria.pay.R;

public final class ConfirmDetailsBinding extends ConfirmDetailsBaseBinding  {

    /**
     * Describes the single included layout: it sits in root index 0 and fills slot 14 of the
     * array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 30 is the slot count, and it must match the count given to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"view_valnetia_tooltip"},
            new int[] {14},
            new int[] {R.layout.view_valnetia_tooltip});
        // Slots 15 to 29 are views found only by id, none of which has an expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error, 15);
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.subtitle, 17);
        sViewsWithIds.put(R.id.amounts_card, 18);
        sViewsWithIds.put(R.id.spend_label, 19);
        sViewsWithIds.put(R.id.receive_label, 20);
        sViewsWithIds.put(R.id.details_card, 21);
        sViewsWithIds.put(R.id.send_to_label, 22);
        sViewsWithIds.put(R.id.send_to_copy, 23);
        sViewsWithIds.put(R.id.wallet_tag_label, 24);
        sViewsWithIds.put(R.id.payment_method_row, 25);
        sViewsWithIds.put(R.id.payment_method_label, 26);
        sViewsWithIds.put(R.id.fees_row, 27);
        sViewsWithIds.put(R.id.fees_label, 28);
        sViewsWithIds.put(R.id.fees_info_icon, 29);
    }

    public ConfirmDetailsBinding(View root, DataBindingComponent bindingComponent) {
        // The 30 slots are 0 to 13 for tagged views, 14 for the tooltip binding and 15 to 29 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ConfirmDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot that mapBindings filled, for example the submit button at
        // 13 and the tooltip binding at 14; a wrong index fails at the cast or binds the wrong
        // view.
        super(bindingComponent, root
            , (ValnetiaLoadingButton) bindings[13]
            , (MaterialTextView) bindings[15]
            , (MaterialTextView) bindings[28]
            , (LinearLayout) bindings[27]
            , (MaterialTextView) bindings[12]
            , (MaterialTextView) bindings[26]
            , (LinearLayout) bindings[25]
            , (MaterialTextView) bindings[11]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[20]
            , (AppCompatImageView) bindings[23]
            , (MaterialTextView) bindings[22]
            , (LinearLayout) bindings[7]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[19]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[17]
            , (MaterialTextView) bindings[16]
            , (ItemBaseBinding) bindings[14]
            , (MaterialTextView) bindings[24]
            , (LinearLayout) bindings[9]
            , (MaterialTextView) bindings[10]
            );
        // Clears the binding tags that mapBindings used to find these views, once they are held in
        // fields.
        this.submitButton.setTag(null);
        this.feesText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.paymentMethodText.setTag(null);
        this.receiveAmountText.setTag(null);
        this.receiveSecondaryText.setTag(null);
        this.receiveCurrencyText.setTag(null);
        this.sendToCard.setTag(null);
        this.walletAddressText.setTag(null);
        this.spendAmountText.setTag(null);
        this.spendCurrencyText.setTag(null);
        this.spendSecondaryText.setTag(null);
        // Registers the tooltip as a child of this binding, so it is executed and invalidated
        // through this one.
        setContainedBinding(this.tooltip);
        this.walletTagView.setTag(null);
        this.walletTagText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the all-fields bit, so the first pass writes
        // every view.
        invalidateAll();
    }

    @Override
    public final void setViewModel(ConfirmDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in both masks, 0x19 and 0x1a, so a new view model makes both flows be
            // read again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in both masks, so every expression is recomputed; the tooltip is
                // invalidated separately because its bits live in its own binding.
                mDirtyFlags = 0x10L;
        }
        tooltip.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding or the tooltip has bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tooltip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the loading and details flows registered in executeBindings, and
        // id 2 is the tooltip binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingStateFlow(object, fieldId);
            case 1 :
                return onChangeViewModelDetailsStateFlow(object, fieldId);
            case 2 :
                return onChangeTooltip((ItemBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingStateFlow(Object ViewModelLoadingStateFlow, int fieldId) {
        // Any fieldId other than 0 is ignored and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailsStateFlow(Object ViewModelDetailsStateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTooltip(ItemBaseBinding Tooltip, int fieldId) {
        // Bit 0x4 is in neither mask 0x19 nor 0x1a, so a tooltip change rebinds only through
        // executeBindingsOn at the end of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits together means a flow emission during this pass is kept
            // for the next one.
            mDirtyFlags = 0;
        }
        ConfirmDetailsViewModel viewModel = this.viewModel;
        String viewModelDetailsStateFlowValueFeesIncluded = null;
        String viewModelDetailsStateFlowValueSpendAmount = null;
        String viewModelDetailsStateFlowValueWalletAddressTruncated = null;
        String viewModelDetailsStateFlowValueReceiveCurrencyCode = null;
        String viewModelDetailsStateFlowValueReceiveAmount = null;
        String viewModelDetailsStateFlowValueSpendCurrencyCode = null;
        kotlinx.coroutines.flow.StateFlow<Boolean> viewModelLoadingStateFlow = null;
        boolean viewModelLoadingStateFlowValue = false;
        ConfirmDetailsUiState viewModelDetailsStateFlowValue = null;
        int walletTagVisibility = 0;
        boolean viewModelLoadingStateFlowValueBooleanFalse = false;
        String viewModelDetailsStateFlowValueWalletTag = null;
        String viewModelDetailsStateFlowValueReceiveSecondaryLabel = null;
        String viewModelDetailsStateFlowValueSpendSecondaryLabel = null;
        int walletAddressVisibility = 0;
        String viewModelDetailsStateFlowValuePaymentMethodLabel = null;
        kotlinx.coroutines.flow.StateFlow<ConfirmDetailsUiState> viewModelDetailsStateFlow = null;

        // 0x1b is the union of 0x19 (loading, view model, invalidate-all) and 0x1a (details, view
        // model, invalidate-all).
        if ((dirtyFlags & 0x1bL) != 0) {

            // The loading branch runs for a loading emission, a new view model or invalidate-all.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingStateFlow
                        viewModelLoadingStateFlow = viewModel.getLoadingStateFlow();
                    }
                    // Moves the collector onto the current loading flow, or clears it when the
                    // view model is null, so emissions come back as local field 0.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoadingStateFlow);

                    // read viewModel.loadingStateFlow.getValue()
                    viewModelLoadingStateFlowValue = ViewDataBinding.safeUnbox(viewModelLoadingStateFlow != null
                            ? viewModelLoadingStateFlow.getValue() : null);

                    // read !viewModel.loadingStateFlow.getValue()
                    viewModelLoadingStateFlowValueBooleanFalse = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelLoadingStateFlowValue));
            }
            // The details branch runs for a details emission, a new view model or invalidate-all,
            // but not for a change to loading alone.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detailsStateFlow
                        viewModelDetailsStateFlow = viewModel.getDetailsStateFlow();
                    }
                    // Registers the details flow as local field 1, or unregisters it when the view
                    // model is null.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelDetailsStateFlow);


                    if (viewModelDetailsStateFlow != null) {
                        // read viewModel.detailsStateFlow.getValue()
                        viewModelDetailsStateFlowValue = viewModelDetailsStateFlow.getValue();
                    }


                    // A null view model, flow or state leaves every text string null, so each
                    // setText below receives null.
                    if (viewModelDetailsStateFlowValue != null) {
                        viewModelDetailsStateFlowValueSpendSecondaryLabel = viewModelDetailsStateFlowValue.getSpendSecondaryLabel();
                        viewModelDetailsStateFlowValueReceiveAmount = viewModelDetailsStateFlowValue.getReceiveAmount();
                        viewModelDetailsStateFlowValueReceiveCurrencyCode = viewModelDetailsStateFlowValue.getReceiveCurrencyCode();
                        viewModelDetailsStateFlowValueWalletTag = viewModelDetailsStateFlowValue.getWalletTag();
                        viewModelDetailsStateFlowValueWalletAddressTruncated = viewModelDetailsStateFlowValue.getWalletAddressTruncated();
                        viewModelDetailsStateFlowValuePaymentMethodLabel = viewModelDetailsStateFlowValue.getPaymentMethodLabel();
                        viewModelDetailsStateFlowValueReceiveSecondaryLabel = viewModelDetailsStateFlowValue.getReceiveSecondaryLabel();
                        viewModelDetailsStateFlowValueSpendCurrencyCode = viewModelDetailsStateFlowValue.getSpendCurrencyCode();
                        viewModelDetailsStateFlowValueFeesIncluded = viewModelDetailsStateFlowValue.getFeesIncluded();
                        viewModelDetailsStateFlowValueSpendAmount = viewModelDetailsStateFlowValue.getSpendAmount();
                    }

                    // Presence is decided by a null check only, not by the string's length.
                    boolean hasWalletTag = viewModelDetailsStateFlowValueWalletTag != null;
                    boolean hasWalletAddress = viewModelDetailsStateFlowValueWalletAddressTruncated != null;
                    if ((dirtyFlags & 0x1aL) != 0) {
                        dirtyFlags |= hasWalletTag ? 0x100L : 0x80L;
                    }
                    if ((dirtyFlags & 0x1aL) != 0) {
                        dirtyFlags |= hasWalletAddress ? 0x40L : 0x20L;
                    }
                    // rows are shown only when their value is present
                    walletTagVisibility = hasWalletTag ? View.VISIBLE : View.GONE;
                    // For example, a state with a truncated address but no wallet tag gives the
                    // send-to card VISIBLE and the wallet-tag row GONE.
                    walletAddressVisibility = hasWalletAddress ? View.VISIBLE : View.GONE;
            }
        }
        // With a null view model or null value the loading flag unboxes to false, so the button is
        // enabled and not loading.
        if ((dirtyFlags & 0x19L) != 0) {
            this.submitButton.setEnabled(viewModelLoadingStateFlowValueBooleanFalse);
            this.submitButton.setLoading(viewModelLoadingStateFlowValue);
        }
        // These views are written only when the details branch ran above, so a loading-only
        // emission leaves them as they are.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.feesText, viewModelDetailsStateFlowValueFeesIncluded);
            TextViewBindingAdapter.setText(this.paymentMethodText, viewModelDetailsStateFlowValuePaymentMethodLabel);
            TextViewBindingAdapter.setText(this.receiveAmountText, viewModelDetailsStateFlowValueReceiveAmount);
            TextViewBindingAdapter.setText(this.receiveSecondaryText, viewModelDetailsStateFlowValueReceiveSecondaryLabel);
            TextViewBindingAdapter.setText(this.receiveCurrencyText, viewModelDetailsStateFlowValueReceiveCurrencyCode);
            // The send-to card is shown or hidden by the truncated address, not by a separate
            // flag.
            this.sendToCard.setVisibility(walletAddressVisibility);
            TextViewBindingAdapter.setText(this.walletAddressText, viewModelDetailsStateFlowValueWalletAddressTruncated);
            TextViewBindingAdapter.setText(this.spendAmountText, viewModelDetailsStateFlowValueSpendAmount);
            TextViewBindingAdapter.setText(this.spendCurrencyText, viewModelDetailsStateFlowValueSpendCurrencyCode);
            TextViewBindingAdapter.setText(this.spendSecondaryText, viewModelDetailsStateFlowValueSpendSecondaryLabel);
            this.walletTagView.setVisibility(walletTagVisibility);
            TextViewBindingAdapter.setText(this.walletTagText, viewModelDetailsStateFlowValueWalletTag);
        }
        // The tooltip's own pending bindings run on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(tooltip);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base call records the owner for this binding's flows, and the tooltip gets the same
        // owner so both follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        tooltip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 29 is accepted, and any other id returns false.
        if (29 == variableId) {
            setViewModel((ConfirmDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * The field starts all ones, but the constructor's invalidateAll replaces it with 0x10; bits
     * 0x20 to 0x100 are only ever set on the local copy in executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingStateFlow
        flag 1 (0x2L): viewModel.detailsStateFlow
        flag 2 (0x4L): tooltip
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
