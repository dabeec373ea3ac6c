/*
 * Holds two typed views, a linear container and a description text, for a layout that the quote
 * screen binding includes. The constructor only stores them and reserves no observable slots, so
 * this class binds no data itself.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TitledLinearBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearRoot;
    @NonNull
    public final MaterialTextView withdrawDescription;

    public TitledLinearBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout linearRoot, MaterialTextView withdrawDescription) {
        super((Object) _bindingComponent, _root, 0);
        this.linearRoot = linearRoot;
        this.withdrawDescription = withdrawDescription;
    }
}
