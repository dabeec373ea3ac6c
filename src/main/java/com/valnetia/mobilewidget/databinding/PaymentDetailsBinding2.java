package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views only: it has no variables and reserves zero observable slots.
 */
public abstract class PaymentDetailsBinding2 extends ViewDataBinding {
    public static final int NO_FLAGS;

    public final MaterialTextView title;
    public final ConstraintLayout container;
    public final MaterialTextView subtitle;
    public final MaterialTextView description;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Title, subtitle and description share a type, so swapping them in a call gives no type
     * error.
     */
    public PaymentDetailsBinding2(DataBindingComponent bindingComponent, View root,
        MaterialTextView title, ConstraintLayout container, MaterialTextView subtitle, MaterialTextView description) {
        super((Object) bindingComponent, root, 0);
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
        this.description = description;
    }
}
