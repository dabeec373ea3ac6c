/*
 * Declares the binding base for a block of six included title-progress rows shown for a
 * BankDetails model, with setViewModel left to concrete subclasses.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnetia.mobilewidget.model.response.BankDetails;

public abstract class TransactionDetailsPairsBinding extends ViewDataBinding {
    public final TitleProgressBaseBinding firstRow;

    public final TitleProgressBaseBinding secondRow;

    public final TitleProgressBaseBinding sixthRow;

    public final TitleProgressBaseBinding thirdRow;

    public final TitleProgressBaseBinding fourthRow;

    public final TitleProgressBaseBinding fifthRow;

    public BankDetails mViewModel;

    public TransactionDetailsPairsBinding(DataBindingComponent bindingComponent, View root,
        TitleProgressBaseBinding firstRow,
        TitleProgressBaseBinding secondRow, TitleProgressBaseBinding sixthRow,
        TitleProgressBaseBinding thirdRow, TitleProgressBaseBinding fourthRow,
        TitleProgressBaseBinding fifthRow) {
        // Reserves six local observable field slots, the same count as the included row bindings
        // held below.
        super((Object) bindingComponent, root, 6);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.sixthRow = sixthRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
    }

    public abstract void setViewModel(BankDetails viewModel);

}
