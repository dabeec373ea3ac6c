/*
 * Declares the binding base for the email code entry screen, exposing title, subtitle, helper,
 * error, timer and resend texts, a pin input and a progress bar along with an EmailCodeViewModel.
 * The static inflate method creates the concrete binding from the
 * fragment_valnetia_email_code_input layout using the default binding component.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaPinView;
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeViewModel;

import xyz.lorvaria.pay.R;

public abstract class FragmentEmailCodeBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final MaterialTextView resendText;

    public final MaterialTextView timerText;

    public final MaterialTextView subtitleText;

    public final ProgressBar progressBar;

    public final MaterialTextView errorText;

    public final MaterialTextView helperText;

    public final ValnetiaPinView pinView;

    public final MaterialTextView titleText;

    public EmailCodeViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentEmailCodeBinding(DataBindingComponent bindingComponent, View root, ProgressBar progressBar,
        MaterialTextView resendText, MaterialTextView timerText, MaterialTextView subtitleText,
        ValnetiaPinView pinView, MaterialTextView errorText, MaterialTextView helperText,
        MaterialTextView titleText) {
        // Reserves four local observable field slots in the base class for watched LiveData or
        // observable fields.
        super((Object) bindingComponent, root, 4);
        this.progressBar = progressBar;
        this.resendText = resendText;
        this.timerText = timerText;
        this.subtitleText = subtitleText;
        this.pinView = pinView;
        this.errorText = errorText;
        this.helperText = helperText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(EmailCodeViewModel viewModel);

    /**
     * Returns whatever model was last stored in mViewModel, which is null until assigned.
     */
    public EmailCodeViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentEmailCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent is used only for layout parameters and the inflated
        // view is not added to it.
        return ViewDataBinding.<FragmentEmailCodeBinding>inflateInternal(inflater, R.layout.fragment_valnetia_email_code_input, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

}
