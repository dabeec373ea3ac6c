/*
 * Declares the wallet input screen's views, including a nested CheckboxRowBinding, and the
 * WalletViewModel variable whose setter a subclass implements. The static inflate builds the
 * binding from the fragment_valnetia_wallet_input layout with the default binding component;
 * attachToParent decides whether the inflated root is added to parent.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;
import com.valnetia.mobilewidget.ui.wallet.WalletViewModel;

public abstract class WalletFragmentBinding extends ViewDataBinding {

    public static final int UNUSED_FLAGS = 0;

    public WalletViewModel mViewModel;

    public final ValnetiaLoadingButton submitButton;

    public final ValnetiaInputLayout addressInput;

    public final ValnetiaInputLayout amountInput;

    public final MaterialTextView titleText;

    /**
     * Nested binding for the checkbox row; its views and mChecked flag are reached through this
     * field.
     */
    public final CheckboxRowBinding checkboxRow;

    public WalletFragmentBinding(DataBindingComponent _bindingComponent, View _root, ValnetiaLoadingButton submitButton, ValnetiaInputLayout addressInput, ValnetiaInputLayout amountInput, MaterialTextView titleText, CheckboxRowBinding checkboxRow) {
        // 3 is the number of local observable-field slots the concrete binding may register for
        // values from the view model.
        super((Object) _bindingComponent, _root, 3);
        this.submitButton = submitButton;
        this.addressInput = addressInput;
        this.amountInput = amountInput;
        this.titleText = titleText;
        this.checkboxRow = checkboxRow;
    }

    public abstract void setViewModel(@Nullable WalletViewModel viewModel);

    public static WalletFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.<WalletFragmentBinding>inflateInternal(inflater, xyz.lorvaria.pay.R.layout.fragment_valnetia_wallet_input, parent, attachToParent,
            androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
