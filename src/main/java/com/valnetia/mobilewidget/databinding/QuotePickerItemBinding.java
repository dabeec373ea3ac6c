/*
 * Declares the binding base for one crypto currency row in the quote picker, holding start and end
 * icons, title and subtitle texts, their container and a CryptoCurrencyItem model that subclasses
 * receive through setViewModel.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.quote.picker.CryptoCurrencyItem;

public abstract class QuotePickerItemBinding extends ViewDataBinding {
    public final AppCompatImageView iconEnd;

    public final AppCompatImageView iconStart;

    public final ConstraintLayout container;

    public final MaterialTextView subtitleText;

    public final MaterialTextView titleText;

    public CryptoCurrencyItem mViewModel;

    public QuotePickerItemBinding(View view, AppCompatImageView iconEnd, AppCompatImageView iconStart,
        ConstraintLayout container, DataBindingComponent bindingComponent, MaterialTextView subtitleText,
        MaterialTextView titleText) {
        // Zero observable field slots means this base registers no LiveData; the view argument
        // becomes the binding root.
        super((Object) bindingComponent, view, 0);
        this.container = container;
        this.subtitleText = subtitleText;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
        this.iconStart = iconStart;
    }

    public abstract void setViewModel(CryptoCurrencyItem viewModel);

}
