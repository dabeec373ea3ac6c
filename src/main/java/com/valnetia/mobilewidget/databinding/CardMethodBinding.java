/*
 * Abstract binding for a card payment method screen that keeps references to a title, a card
 * RecyclerView, a loading submit button, link and seconds texts and two frame containers, along
 * with a view model and an enabled flag. Concrete subclasses implement the two setters.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;
import com.valnetia.mobilewidget.ui.payments.card_method.CardMethodBaseViewModel;

public abstract class CardMethodBinding extends ViewDataBinding {
    public static final int NO_FLAGS;

    public final MaterialTextView title;
    public final FrameLayout progressContainer;
    public final RecyclerView cardList;
    public final ValnetiaLoadingButton submitButton;
    public final MaterialTextView linkText;
    public final MaterialTextView secondsText;
    public final FrameLayout retryContainer;

    /**
     * Public state for the view model and enabled flag; nothing in this class assigns them, so the
     * subclass setters own their values.
     */
    public CardMethodBaseViewModel mCardMethodViewModel;
    public Boolean mEnabled;

    static {
        NO_FLAGS = 0;
    }

    public CardMethodBinding(
        DataBindingComponent bindingComponent,
        View root,
        MaterialTextView title,
        FrameLayout progressContainer,
        RecyclerView cardList,
        ValnetiaLoadingButton submitButton,
        MaterialTextView linkText,
        MaterialTextView secondsText,
        FrameLayout retryContainer) {
        // Three observable local fields are reserved with the base class, so subclasses can
        // register observables under local ids 0 to 2.
        super((Object) bindingComponent, root, 3);
        this.title = title;
        this.progressContainer = progressContainer;
        this.cardList = cardList;
        this.submitButton = submitButton;
        this.linkText = linkText;
        this.secondsText = secondsText;
        this.retryContainer = retryContainer;
    }

    public abstract void setViewModel(CardMethodBaseViewModel viewModel);

    public abstract void setEnabled(Boolean enabled);
}
