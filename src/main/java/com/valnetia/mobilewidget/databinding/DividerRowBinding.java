/*
 * Base binding for a row with a root layout, a divider, a text and an icon. It only stores the
 * views handed to it and declares no observed fields, so subclasses start with nothing to watch.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class DividerRowBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final View dividerView;

    public final MaterialTextView textView;

    public final AppCompatImageView iconView;

    public DividerRowBinding(DataBindingComponent _bindingComponent, View _root,
        ConstraintLayout rootLayout
        , View dividerView
        , MaterialTextView textView
        , AppCompatImageView iconView
    ) {
        // 0 is the count of observed fields that this binding reserves.
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.textView = textView;
        this.iconView = iconView;
    }

}
