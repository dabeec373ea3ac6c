/*
 * Abstract binding for an expandable row that keeps references to its title, subtitle, start and
 * end icons and container. It leaves applying the checked and expanded state to a subclass through
 * the two abstract setters.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ExpandableItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView startIcon;
    @NonNull
    public final MaterialTextView subtitleView;
    @NonNull
    public final AppCompatImageView endIcon;
    /**
     * These are plain, unobserved public fields, so they default to false.
     */
    public boolean mIsChecked;
    public boolean mIsExpanded;

    public ExpandableItemBaseBinding(View root
        , AppCompatImageView startIcon, AppCompatImageView endIcon
        , ConstraintLayout container, DataBindingComponent bindingComponent, MaterialTextView titleView
        , MaterialTextView subtitleView) {
        // The final 0 is the count of observable local fields, so this base registers nothing for
        // change tracking.
        super((Object) bindingComponent, root, 0);
        this.titleView = titleView;
        this.container = container;
        this.startIcon = startIcon;
        this.subtitleView = subtitleView;
        this.endIcon = endIcon;
    }

    public abstract void setChecked(boolean checked);

    public abstract void setExpanded(boolean expanded);

}
