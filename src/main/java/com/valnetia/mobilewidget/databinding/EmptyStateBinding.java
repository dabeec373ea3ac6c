/*
 * Abstract base for an empty-state layout, holding its container and its title and description
 * text views for a concrete binding to fill.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class EmptyStateBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LinearLayoutCompat container;
    public final MaterialTextView descriptionView;
    public final MaterialTextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public EmptyStateBinding(DataBindingComponent dataBindingComponent, View view, LinearLayoutCompat linearLayoutCompat, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        // The final 0 is the count of observable local fields, so this base registers no LiveData
        // or observable slots of its own.
        super((Object) dataBindingComponent, view, 0);
        this.container = linearLayoutCompat;
        this.titleView = materialTextView;
        this.descriptionView = materialTextView2;
    }
}
