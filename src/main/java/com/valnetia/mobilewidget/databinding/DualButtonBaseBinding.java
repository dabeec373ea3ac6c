/*
 * Base for a binding with two loading buttons plus title and description text, tied to a
 * BaseManualPaymentViewModel. It holds the views found in the layout and the current view model,
 * and leaves storing and applying the view model to subclasses through setViewModel.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;
import com.valnetia.mobilewidget.ui.payments.manual.BaseManualPaymentViewModel;

public abstract class DualButtonBaseBinding extends ViewDataBinding {
    public static final int NONE = 0;
    /**
     * The primary button, driven by the view model's loading state in the subclass.
     */
    @NonNull public final ValnetiaLoadingButton progressButton;
    @NonNull public final MaterialTextView titleView;
    /**
     * The second button, which the subclass resets only on a full invalidation.
     */
    @NonNull public final ValnetiaLoadingButton secondaryButton;
    @NonNull public final MaterialTextView descriptionView;

    public BaseManualPaymentViewModel viewModel;
    public DualButtonBaseBinding(DataBindingComponent bindingComponent, View root
        , ValnetiaLoadingButton btnPrimaryButton , MaterialTextView textProgressTitle , ValnetiaLoadingButton valnetiaSecondaryButton , MaterialTextView textSecondaryDescription
        ) {
            // The 1 reserves one observable local field slot, which the subclass uses for the view
            // model's LiveData.
            super((Object) bindingComponent, root, 1);
        this.progressButton = btnPrimaryButton;
        this.titleView = textProgressTitle;
        this.secondaryButton = valnetiaSecondaryButton;
        this.descriptionView = textSecondaryDescription;
    }
    public abstract void setViewModel(@Nullable BaseManualPaymentViewModel viewModel);

    /**
     * Inflates fragment_valnetia_manual_payment_waiting without a parent and without attaching it,
     * using the default binding component.
     */
    public static DualButtonBaseBinding inflate(android.view.LayoutInflater inflater) {
        return ViewDataBinding.<DualButtonBaseBinding>inflateInternal(inflater, xyz.lorvaria.pay.R.layout.fragment_valnetia_manual_payment_waiting, null, false,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
