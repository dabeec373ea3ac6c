/*
 * Declares every view of the quote form, including three nested bindings: fee and address
 * InputFieldBindings and a currency TextFieldBinding. It also declares the QuoteViewModel
 * variable, whose setter a subclass implements. InverseListener reads feeInput, addressInput and
 * currencyInput from these fields, together with mViewModel, when it copies edited text back into
 * the model's tracked values.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;
import com.valnetia.mobilewidget.ui.quote.QuoteViewModel;

public abstract class QuoteBinding extends ViewDataBinding {

    public static final int UNUSED_FLAGS = 0;

    /**
     * Read at change time by InverseListener; while it is null, the inverse listeners write
     * nothing.
     */
    public QuoteViewModel mViewModel;

    public final AppCompatEditText amountInput;

    /**
     * Nested binding whose inputText InverseListener kind 0 reads.
     */
    public final InputFieldBinding feeInput;

    /**
     * Nested binding whose inputText InverseListener kind 1 reads.
     */
    public final InputFieldBinding addressInput;

    public final AppCompatEditText memoInput;

    public final ConstraintLayout feeRow;

    public final ConstraintLayout addressRow;

    public final ValnetiaLoadingButton submitButton;

    public final MaterialTextView titleText;

    public final ConstraintLayout summaryRow;

    public final MaterialTextView balanceText;

    public final MaterialTextView rateText;

    public final ConstraintLayout networkRow;

    public final AppCompatImageView networkIcon;

    public final MaterialTextView networkText;

    public final MaterialTextView feeText;

    public final MaterialTextView totalText;

    public final FlexboxLayout chipsLayout;

    public final MaterialTextView amountLabel;

    public final MaterialTextView currencyText;

    /**
     * Nested binding whose mText InverseListener kind 2 copies into the view model's amountInput.
     */
    public final TextFieldBinding currencyInput;

    public final MaterialTextView currencyLabel;

    public final View divider;

    public final MaterialTextView hintText;

    public final MaterialTextView errorText;

    public QuoteBinding(DataBindingComponent _bindingComponent, View _root, AppCompatEditText amountInput, InputFieldBinding feeInput, InputFieldBinding addressInput, AppCompatEditText memoInput, ConstraintLayout feeRow, ConstraintLayout addressRow, ValnetiaLoadingButton submitButton, MaterialTextView titleText, ConstraintLayout summaryRow, MaterialTextView balanceText, MaterialTextView rateText, ConstraintLayout networkRow, AppCompatImageView networkIcon, MaterialTextView networkText, MaterialTextView feeText, MaterialTextView totalText, FlexboxLayout chipsLayout, MaterialTextView amountLabel, MaterialTextView currencyText, TextFieldBinding currencyInput, MaterialTextView currencyLabel, View divider, MaterialTextView hintText, MaterialTextView errorText) {
        // 14 is the number of local observable-field slots the concrete binding may register for
        // values from the view model.
        super((Object) _bindingComponent, _root, 14);
        this.amountInput = amountInput;
        this.feeInput = feeInput;
        this.addressInput = addressInput;
        this.memoInput = memoInput;
        this.feeRow = feeRow;
        this.addressRow = addressRow;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.summaryRow = summaryRow;
        this.balanceText = balanceText;
        this.rateText = rateText;
        this.networkRow = networkRow;
        this.networkIcon = networkIcon;
        this.networkText = networkText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.chipsLayout = chipsLayout;
        this.amountLabel = amountLabel;
        this.currencyText = currencyText;
        this.currencyInput = currencyInput;
        this.currencyLabel = currencyLabel;
        this.divider = divider;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    public abstract void setViewModel(@Nullable QuoteViewModel viewModel);
}
