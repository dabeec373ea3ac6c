/*
 * Abstract binding that holds one LinearLayout from its layout; passing 0 to the base constructor
 * means it reserves no slots for observed fields.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding extends ViewDataBinding
{
    public final LinearLayout container;
    
    public LinearContainerBinding(final DataBindingComponent dataBindingComponent, final View view, final LinearLayout container) {
        super((Object) dataBindingComponent, view, 0);
        this.container = container;
    }
}
