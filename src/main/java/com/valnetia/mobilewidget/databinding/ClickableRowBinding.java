/*
 * Holds the container and title views of a tappable row, with zero observable-field slots and no
 * variables. Anything shown in the row must be set directly through these view fields.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ClickableRowBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final MaterialTextView titleText;

    public ClickableRowBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout container, MaterialTextView titleText) {
        super((Object) _bindingComponent, _root, 0);
        this.container = container;
        this.titleText = titleText;
    }
}
