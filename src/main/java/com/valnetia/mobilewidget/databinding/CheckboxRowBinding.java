/*
 * Holds the title, checkbox and subtitle views of a checkbox row and registers zero
 * observable-field slots with ViewDataBinding. It also keeps a plain mChecked flag that nothing in
 * this class writes.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public abstract class CheckboxRowBinding extends ViewDataBinding {

    public final MaterialTextView title;

    public final MaterialCheckBox checkbox;

    public final MaterialTextView subtitle;

    public boolean mChecked;

    public CheckboxRowBinding(DataBindingComponent _bindingComponent, View _root, MaterialTextView title, MaterialCheckBox checkbox, MaterialTextView subtitle) {
        super((Object) _bindingComponent, _root, 0);
        this.title = title;
        this.checkbox = checkbox;
        this.subtitle = subtitle;
    }
}
