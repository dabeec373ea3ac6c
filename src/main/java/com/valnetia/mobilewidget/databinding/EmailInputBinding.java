/*
 * Declares the email input screen's views and its EmailInputViewModel variable, whose setter a
 * subclass implements. getViewModel returns whatever that setter last stored in mViewModel, or
 * null before any model is set. The static inflate builds the concrete binding from the
 * fragment_valnetia_email_input layout with the default binding component.
 */
package com.valnetia.mobilewidget.databinding;

import xyz.lorvaria.pay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;
import com.valnetia.mobilewidget.ui.emailinput.EmailInputViewModel;

public abstract class EmailInputBinding extends ViewDataBinding {

    public static final int UNUSED_FLAGS = 0;

    public EmailInputViewModel mViewModel;

    public final ValnetiaLoadingButton submitButton;

    public final MaterialTextView descriptionText;

    public final ValnetiaInputLayout emailInput;

    public final MaterialTextView titleText;

    public EmailInputBinding(DataBindingComponent _bindingComponent, View _root, ValnetiaLoadingButton submitButton, MaterialTextView descriptionText, ValnetiaInputLayout emailInput, MaterialTextView titleText) {
        // The third argument is the count of local observable-field slots, here one, which the
        // concrete binding can use to track a value from the view model.
        super((Object) _bindingComponent, _root, 1);
        this.submitButton = submitButton;
        this.descriptionText = descriptionText;
        this.emailInput = emailInput;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable EmailInputViewModel viewModel);

    @Nullable
    public EmailInputViewModel getViewModel() {
        return mViewModel;
    }

    public static EmailInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; when it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<EmailInputBinding>inflateInternal(inflater, R.layout.fragment_valnetia_email_input, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
