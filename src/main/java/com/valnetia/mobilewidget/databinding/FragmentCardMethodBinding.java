/*
 * Declares the binding base for a card payment method row: a radio button, title and subtitle
 * texts, a container holding a Google Pay button, and a GooglePayMethod model that concrete
 * subclasses receive through setViewModel and bind.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.wallet.button.PayButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.payments.card_method.GooglePayMethod;

public abstract class FragmentCardMethodBinding extends ViewDataBinding {
    public final MaterialRadioButton radioButton;

    public final MaterialTextView titleText;

    public final ConstraintLayout container;

    public final LinearLayoutCompat buttonsContainer;

    public final PayButton googlePayButton;

    public final MaterialTextView subtitleText;

    /**
     * Read by subclasses during binding; nothing in this class assigns it, so it stays null until
     * a subclass does.
     */
    public GooglePayMethod mViewModel;

    public FragmentCardMethodBinding(DataBindingComponent bindingComponent, View root,
        ConstraintLayout container, LinearLayoutCompat buttonsContainer, PayButton googlePayButton,
        MaterialRadioButton radioButton, MaterialTextView titleText,
        MaterialTextView subtitleText) {
        // Passes zero as the local observable field count, so this layout registers no LiveData or
        // observable fields through the base class.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.buttonsContainer = buttonsContainer;
        this.googlePayButton = googlePayButton;
        this.radioButton = radioButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(GooglePayMethod viewModel);

}
