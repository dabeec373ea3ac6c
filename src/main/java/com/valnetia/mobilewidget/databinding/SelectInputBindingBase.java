/*
 * Holds a ValnetiaInputLayout and a separate View called clickInterceptor for one select field.
 * The constructor stores both and reserves no observed slots, so any binding behaviour comes from
 * subclasses.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout;

public abstract class SelectInputBindingBase extends ViewDataBinding {
    public final View clickInterceptor;
    public final ValnetiaInputLayout selectInput;
    public SelectInputBindingBase(DataBindingComponent _bindingComponent, View _root, View clickInterceptor, ValnetiaInputLayout selectInput) {
        super((Object) _bindingComponent, _root, 0);
        this.clickInterceptor = clickInterceptor;
        this.selectInput = selectInput;
    }
}
