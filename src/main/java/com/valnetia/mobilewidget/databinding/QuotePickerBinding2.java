/*
 * Exposes the container, title, subtitle and icon views of a row that presents a
 * FiatCurrencyEntry. A subclass decides, through the abstract setViewModel, how the entry reaches
 * those views.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class QuotePickerBinding2 extends ViewDataBinding {
    /**
     * Null until assigned, since the constructor leaves it unset.
     */
    public com.valnetia.mobilewidget.ui.quote.picker.FiatCurrencyEntry mViewModel;
    public final ConstraintLayout root;
    public final MaterialTextView title;
    public final MaterialTextView subtitle;
    public final AppCompatImageView icon;
    public QuotePickerBinding2(DataBindingComponent _bindingComponent, View _root, ConstraintLayout root, MaterialTextView title, MaterialTextView subtitle, AppCompatImageView icon) {
        super((Object) _bindingComponent, _root, 0);
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }
    public abstract void setViewModel(com.valnetia.mobilewidget.ui.quote.picker.FiatCurrencyEntry ViewModel);
}
