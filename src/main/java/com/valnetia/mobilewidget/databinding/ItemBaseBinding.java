/*
 * Base binding for an item with a title view and a content layout. It keeps the two views it is
 * given and declares no observed fields.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public final MaterialTextView titleView;

    public final LinearLayoutCompat contentLayout;

    public ItemBaseBinding(DataBindingComponent _bindingComponent, View _root,
        MaterialTextView titleView
        , LinearLayoutCompat contentLayout
    ) {
        // Passes 0 as the count of observed fields.
        super((Object) _bindingComponent, _root, 0);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
    }

}
