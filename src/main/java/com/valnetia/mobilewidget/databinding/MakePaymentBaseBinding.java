/*
 * Abstract binding for the make-a-payment screen. inflate creates the concrete binding from the
 * fragment_valnetia_make_a_payment layout, and the constructor keeps the four text views and the
 * four included sub-bindings. setViewModel is where a subclass takes the MakePaymentViewModel.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.payments.makepayment.MakePaymentViewModel;

public abstract class MakePaymentBaseBinding extends ViewDataBinding {
    /**
     * This is a static final int whose value 0 is assigned once, in the static initializer below.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Included layouts get their own binding objects, so their views are reached through these
     * fields rather than directly.
     */
    @NonNull
    public final TitleProgressBaseBinding topLabel;
    @NonNull
    public final TitleProgressBaseBinding bottomLabel;
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final MaterialTextView amountView;
    @NonNull
    public final MaterialTextView feeView;
    @NonNull
    public final MaterialTextView statusView;
    @NonNull
    public final ItemBaseBinding leftButton;
    @NonNull
    public final ItemBaseBinding rightButton;
    public MakePaymentViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public MakePaymentBaseBinding(DataBindingComponent bindingComponent, View root
        , TitleProgressBaseBinding topLabel, TitleProgressBaseBinding bottomLabel, MaterialTextView titleView
        , MaterialTextView amountView, MaterialTextView feeView
        , MaterialTextView statusView, ItemBaseBinding leftButton
        , ItemBaseBinding rightButton) {
        // The 5 reserves five observable local-field slots in ViewDataBinding, for a subclass to
        // register change listeners against.
        super((Object) bindingComponent, root, 5);
        this.topLabel = topLabel;
        this.bottomLabel = bottomLabel;
        this.titleView = titleView;
        this.amountView = amountView;
        this.feeView = feeView;
        this.statusView = statusView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public abstract void setViewModel(@Nullable MakePaymentViewModel viewModel);

    public static MakePaymentBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // This uses the default DataBindingComponent. With attachToRoot true the inflated view is
        // added to root; with false, root only supplies layout parameters.
        return ViewDataBinding.<MakePaymentBaseBinding>inflateInternal(inflater, xyz.lorvaria.pay.R.layout.fragment_valnetia_make_a_payment, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
