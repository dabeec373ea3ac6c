/*
 * Declares the views of a labelled text field (icon, edit text, its layout, label and container)
 * with no observable-field slots. It also declares an mText variable whose setter a subclass
 * implements. InverseListener reads mText when it copies the currency input back into the view
 * model.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class TextFieldBinding extends ViewDataBinding {

    /**
     * Read by InverseListener as this field's current value; it can be null.
     */
    public String mText;

    public final ImageView icon;

    public final TextInputEditText input;

    public final TextInputLayout inputLayout;

    public final MaterialTextView label;

    public final FrameLayout container;

    public TextFieldBinding(DataBindingComponent _bindingComponent, View _root, ImageView icon, TextInputEditText input, TextInputLayout inputLayout, MaterialTextView label, FrameLayout container) {
        super((Object) _bindingComponent, _root, 0);
        this.icon = icon;
        this.input = input;
        this.inputLayout = inputLayout;
        this.label = label;
        this.container = container;
    }

    public abstract void setText(@Nullable String text);
}
