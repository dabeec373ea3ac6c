/*
 * Abstract binding holding a title, subtitle and description text inside a container, with a
 * static inflate that builds it from the payment processing layout. No observable local fields are
 * reserved and no variables are declared.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.ViewGroup;
import xyz.lorvaria.pay.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class PaymentDetailsBinding2 extends ViewDataBinding {
    public static final int NO_FLAGS;

    public final MaterialTextView title;
    public final ConstraintLayout container;
    public final MaterialTextView subtitle;
    public final MaterialTextView description;

    static {
        NO_FLAGS = 0;
    }

    public PaymentDetailsBinding2(DataBindingComponent bindingComponent, View root,
        MaterialTextView title, ConstraintLayout container, MaterialTextView subtitle, MaterialTextView description) {
        super((Object) bindingComponent, root, 0);
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
        this.description = description;
    }

    /**
     * Delegates to inflateInternal with the default component; when attachToRoot is true the
     * inflated view is added to root, otherwise root only supplies layout parameters.
     */
    public static PaymentDetailsBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PaymentDetailsBinding2>inflateInternal(inflater, R.layout.fragment_valnetia_payment_processing, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
