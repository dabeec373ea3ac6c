/*
 * Declares the shared shape of a data binding holding one ValnetiaLoadingButton, four
 * MaterialTextViews and a TransactionCheckViewModel. The view references are fixed once in the
 * constructor, and concrete subclasses supply setViewModel.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.check.TransactionCheckViewModel;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;

public abstract class CheckBindingBase extends ViewDataBinding {
    public static final int defaultFlag = 0;
    public final MaterialTextView detailText;
    public final MaterialTextView footerText;
    public final MaterialTextView primaryText;
    public final ValnetiaLoadingButton submitButton;
    public final MaterialTextView secondaryText;
    /**
     * Not assigned by this class, so it stays null until something sets it, such as a subclass's
     * setViewModel.
     */
    public TransactionCheckViewModel viewModel;

    public abstract void setViewModel(TransactionCheckViewModel viewModel);


    public CheckBindingBase(DataBindingComponent _bindingComponent, View _root, ValnetiaLoadingButton submitButton, MaterialTextView primaryText, MaterialTextView secondaryText, MaterialTextView detailText, MaterialTextView footerText) {
        // The last argument, 1, is the local field count passed to ViewDataBinding, which reserves
        // one observable slot for subclasses.
        super((Object) _bindingComponent, _root, 1);
        this.submitButton = submitButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.detailText = detailText;
        this.footerText = footerText;
    }
}
