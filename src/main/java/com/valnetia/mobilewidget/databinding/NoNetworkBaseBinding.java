/*
 * Base for a no-network screen binding that holds its content frame, container, title, description
 * and an included footer binding. The footer-hiding choice is kept in hideFooter, and subclasses
 * apply it through setHideFooter.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class NoNetworkBaseBinding extends ViewDataBinding {
    public static final int NONE = 0;
    @NonNull public final FrameLayout contentFrame;
    /**
     * The footer comes from an included layout, so it is a binding of its own rather than a view.
     */
    @NonNull public final ExpandableItemBaseBinding footerBinding;
    @NonNull public final ConstraintLayout container;
    @NonNull public final MaterialTextView description;
    @NonNull public final MaterialTextView title;

    /**
     * Boxed, so it stays null until a value is set.
     */
    public Boolean hideFooter;
    public NoNetworkBaseBinding(DataBindingComponent bindingComponent, View root
        , FrameLayout framelContent , ExpandableItemBaseBinding fooptKoFooter , ConstraintLayout constraintlContainer
        , MaterialTextView textDescription , MaterialTextView textTitle
        ) {
            // One observable local field slot is reserved; NoNetworkBinding treats local field 0
            // as the included footer binding.
            super((Object) bindingComponent, root, 1);
        this.contentFrame = framelContent;
        this.footerBinding = fooptKoFooter;
        this.container = constraintlContainer;
        this.description = textDescription;
        this.title = textTitle;
    }
    public abstract void setHideFooter(@Nullable Boolean hideFooter);
}
