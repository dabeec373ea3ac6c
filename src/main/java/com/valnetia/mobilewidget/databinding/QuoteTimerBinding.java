/*
 * Data-binding base for the toolbar with no variables; the subclass passes six views, each kept in
 * a public final field.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the widget's toolbar (view_valnetia_toolbar): back and menu buttons, the title
 * and the large and small logos. It has no variables.
 */
public abstract class QuoteTimerBinding extends ViewDataBinding {
    /**
     * The back button; secondAction holds the menu button.
     */
    public final AppCompatImageButton firstAction;
    public final ConstraintLayout body;
    /**
     * logoImage takes largeLogo and iconImage takes smallLogo.
     */
    public final AppCompatImageView logoImage;
    public final AppCompatImageView iconImage;
    public final AppCompatImageButton secondAction;
    public final MaterialTextView titleText;

    /**
     * Positions decide the mapping, so the fifth argument, menuButton, becomes secondAction.
     */
    public QuoteTimerBinding(DataBindingComponent bindingComponent, View root, AppCompatImageButton backButton,
            ConstraintLayout container, AppCompatImageView largeLogo, AppCompatImageView smallLogo,
            AppCompatImageButton menuButton, MaterialTextView titleText) {
        // Zero observable slots: nothing here is watched for changes.
        super((Object) bindingComponent, root, 0);
        this.firstAction = backButton;
        this.body = container;
        this.logoImage = largeLogo;
        this.iconImage = smallLogo;
        this.secondAction = menuButton;
        this.titleText = titleText;
    }
}
