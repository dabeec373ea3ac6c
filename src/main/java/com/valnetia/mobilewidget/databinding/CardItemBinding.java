/*
 * Abstract binding for a card list row that holds an icon, a container and a title, with a
 * code-and-label item and an enabled flag as bound variables; subclasses supply the setters that
 * store these values and schedule a rebind.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.model.local.CodeLabelItem;

public abstract class CardItemBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final ConstraintLayout container;
    public final MaterialTextView title;

    public CodeLabelItem mViewModel;
    public Boolean mEnabled;

    public CardItemBinding(
        View root, AppCompatImageView icon,
        ConstraintLayout container,
        DataBindingComponent bindingComponent, MaterialTextView title) {
        // Zero observable local fields are registered, so no field change can start a rebind by
        // itself.
        super((Object) bindingComponent, root, 0);
        this.icon = icon;
        this.container = container;
        this.title = title;
    }

    public abstract void setViewModel(CodeLabelItem viewModel);

    public abstract void setEnabled(Boolean enabled);
}
