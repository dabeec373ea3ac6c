/*
 * Abstract binding for a date header row that exposes a layout and a date text; it registers no
 * observable local fields and declares no variables.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class DateHeaderBinding extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final MaterialTextView date;

    public DateHeaderBinding(DataBindingComponent bindingComponent, View root,
        ConstraintLayout layout, MaterialTextView date) {
        super((Object) bindingComponent, root, 0);
        this.layout = layout;
        this.date = date;
    }
}
