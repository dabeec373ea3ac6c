/*
 * Abstract binding for a crypto currency picker screen that holds its toolbar, search input,
 * currency list and empty-state texts, plus the CryptoPickerViewModel variable. The static inflate
 * method inflates the picker layout with the default binding component and no parent, and returns
 * the concrete binding the data binding library creates for that layout.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout;
import com.valnetia.mobilewidget.ui.quote.picker.CryptoPickerViewModel;

public abstract class CurrencyPickerBinding extends ViewDataBinding {
    public static final int NO_FLAGS;

    public final RecyclerView currencies;

    public final MaterialTextView emptyDescription;

    public final ConstraintLayout root;

    public final AppCompatImageButton toolbarBack;

    public final MaterialTextView toolbarTitle;

    public final ConstraintLayout contentLayout;

    public final MaterialTextView emptyTitle;

    public final ValnetiaInputLayout inputLayout;


    public CryptoPickerViewModel mViewModel;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Two ConstraintLayouts and three MaterialTextViews share a type here, so swapped arguments
     * among them still compile; callers must match each argument by its position.
     */
    public CurrencyPickerBinding(
        View view,
        AppCompatImageButton toolbarBack,
        ConstraintLayout root,
        ConstraintLayout contentLayout,
        DataBindingComponent bindingComponent,
        RecyclerView currencies,
        MaterialTextView emptyDescription,
        MaterialTextView emptyTitle,
        MaterialTextView toolbarTitle,
        ValnetiaInputLayout inputLayout) {
        // One observable local field is reserved, which the implementation uses for the currencies
        // LiveData.
        super((Object) bindingComponent, view, 1);
        this.currencies = currencies;
        this.emptyDescription = emptyDescription;
        this.root = root;
        this.contentLayout = contentLayout;
        this.emptyTitle = emptyTitle;
        this.inputLayout = inputLayout;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setViewModel(CryptoPickerViewModel viewModel);

    public static CurrencyPickerBinding inflate(android.view.LayoutInflater inflater) {
        return ViewDataBinding.<CurrencyPickerBinding>inflateInternal(inflater, xyz.lorvaria.pay.R.layout.activity_valnetia_crypto_currency_picker, null, false,
            androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
