/*
 * Holds the typed views of a layout with a loading button, a title, a description and an included
 * checkbox row, and offers a static inflate that builds the binding. Callers inflate it and then
 * use the final fields; this class binds no variables itself.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.ViewGroup;
import xyz.lorvaria.pay.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ValnetiaLoadingButton loadingButton;
    @NonNull
    public final MaterialTextView paymentButtonTitle;
    /**
     * Named then, this field is the binding of the included checkbox-row layout, not a plain view.
     */
    @NonNull
    public final CheckboxRowBinding then;
    @NonNull
    public final MaterialTextView withdrawDescription;

    public ButtonLayoutBinding(DataBindingComponent _bindingComponent, View _root, ValnetiaLoadingButton loadingButton, MaterialTextView paymentButtonTitle, CheckboxRowBinding then, MaterialTextView withdrawDescription) {
        // One observable slot, local field id 0, is reserved for the subclass that implements the
        // bindings.
        super((Object) _bindingComponent, _root, 1);
        this.loadingButton = loadingButton;
        this.paymentButtonTitle = paymentButtonTitle;
        this.then = then;
        this.withdrawDescription = withdrawDescription;
    }

    /**
     * Inflates the layout resource named in the call through the library's default component. With
     * attachToRoot false, the root only supplies layout parameters and the caller must add the
     * view itself.
     */
    public static ButtonLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ButtonLayoutBinding>inflateInternal(inflater, R.layout.fragment_valnetia_zero_hash_agreement, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
