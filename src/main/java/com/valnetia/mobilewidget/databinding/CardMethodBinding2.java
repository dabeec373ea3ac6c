/*
 * Gives callers typed references to the views of a card row that combines text, two icons, a radio
 * button, a button and a ValnetiaSwipeLayout, so they need no view lookups. The constructor only
 * stores the views it is handed. Which CardItem the row shows is set through the abstract
 * setViewModel, so the binding logic belongs to a subclass.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaSwipeLayout;

public abstract class CardMethodBinding2 extends ViewDataBinding {
    /**
     * Null until something assigns it, because the constructor never sets it, so code reading it
     * must handle null.
     */
    public com.valnetia.mobilewidget.ui.payments.card_method.CardItem mViewModel;
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final AppCompatImageView icon;
    public final AppCompatImageView iconSecondary;
    public final MaterialRadioButton radioButton;
    public final MaterialTextView title;
    public final MaterialTextView subtitle;
    public final ValnetiaSwipeLayout swipeLayout;
    public final MaterialTextView description;
    public CardMethodBinding2(DataBindingComponent _bindingComponent, View _root, ConstraintLayout root, MaterialButton button, AppCompatImageView icon, AppCompatImageView iconSecondary, MaterialRadioButton radioButton, MaterialTextView title, MaterialTextView subtitle, ValnetiaSwipeLayout swipeLayout, MaterialTextView description) {
        // The 0 is the local field count passed to ViewDataBinding, so this base reserves no slots
        // for observed LiveData or observable objects.
        super((Object) _bindingComponent, _root, 0);
        this.root = root;
        this.button = button;
        this.icon = icon;
        this.iconSecondary = iconSecondary;
        this.radioButton = radioButton;
        this.title = title;
        this.subtitle = subtitle;
        this.swipeLayout = swipeLayout;
        this.description = description;
    }
    public abstract void setViewModel(com.valnetia.mobilewidget.ui.payments.card_method.CardItem ViewModel);
}
