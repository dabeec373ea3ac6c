/*
 * Declares typed references to the views of an add-card payment form, plus one data variable, the
 * card data, that a concrete subclass binds into them. The constructor receives every view already
 * resolved and stores each in a final field, so callers reach views without lookups. Four of these
 * fields are child bindings of included layouts rather than plain views: footer, warning,
 * quoteDetails and tooltip. setCardData is left abstract, so how the model's values reach the
 * views is decided by the subclass that implements it.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;
import com.valnetia.mobilewidget.ui.payments.addcard.AddCardViewModel;

/**
 * Abstract: executeBindings and setCardData come from a concrete subclass, and callers work only
 * with the shared fields declared here.
 */
public abstract class AddCardFormBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds the model given to setCardData. It is public and not final, and it stays null until a
     * subclass implementation assigns it.
     */
    public AddCardViewModel cardData;

    @NonNull
    public final MaterialTextView addCardTitle;
    @NonNull
    public final ValnetiaInputLayout expiryInput;
    @NonNull
    public final ValnetiaInputLayout cardholderNameInput;
    @NonNull
    public final ValnetiaInputLayout cardNumberInput;
    @NonNull
    public final ValnetiaInputLayout cvcInput;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ValnetiaInputLayout addressInput;
    @NonNull
    public final ValnetiaInputLayout cityInput;
    @NonNull
    public final ValnetiaInputLayout countryInput;
    /**
     * Unlike the neighbouring views, footer, warning, quoteDetails and tooltip are whole bindings
     * for included layouts, each with its own views and its own pending-binding state.
     */
    @NonNull
    public final ExpandableItemBaseBinding footer;
    @NonNull
    public final LinearContainerBinding warning;
    @NonNull
    public final AppCompatImageView visaIcon;
    @NonNull
    public final ValnetiaLoadingButton payButton;
    @NonNull
    public final MaterialTextView paymentDescription;
    @NonNull
    public final ActionSheetBinding quoteDetails;
    @NonNull
    public final FrameLayout quoteDetailsContainer;
    @NonNull
    public final MaterialCheckBox saveCardCheckbox;
    @NonNull
    public final MaterialTextView saveCardText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ValnetiaInputLayout stateInput;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final ItemBaseBinding tooltip;
    @NonNull
    public final AppCompatImageView mastercardIcon;
    @NonNull
    public final ValnetiaInputLayout zipInput;

    /**
     * Many parameters share a type, such as the input layouts and the text views, so passing two
     * of them in the wrong order still compiles and silently wires the wrong view into a field.
     */
    public AddCardFormBinding(DataBindingComponent _bindingComponent, View _root, MaterialTextView addCardTitle,
            ValnetiaInputLayout expiryInput, ValnetiaInputLayout cardholderNameInput, ValnetiaInputLayout cardNumberInput,
            ValnetiaInputLayout cvcInput, ConstraintLayout rootLayout, View divider, ValnetiaInputLayout addressInput,
            ValnetiaInputLayout cityInput, ValnetiaInputLayout countryInput, ExpandableItemBaseBinding footer,
            LinearContainerBinding warning, AppCompatImageView visaIcon, ValnetiaLoadingButton payButton,
            MaterialTextView paymentDescription, ActionSheetBinding quoteDetails, FrameLayout quoteDetailsContainer,
            MaterialCheckBox saveCardCheckbox, MaterialTextView saveCardText, MaterialTextView subtitleText,
            ScrollView scrollView, View bottomDivider, ValnetiaInputLayout stateInput, AppCompatImageButton closeButton,
            MaterialTextView titleText, ItemBaseBinding tooltip, AppCompatImageView mastercardIcon,
            ValnetiaInputLayout zipInput) {
        // The third argument, 10, sizes the table of observable slots this binding can track, so
        // any registration made by a subclass must use local field ids 0 through 9.
        super((Object) _bindingComponent, _root, 10);
        this.addCardTitle = addCardTitle;
        this.expiryInput = expiryInput;
        this.cardholderNameInput = cardholderNameInput;
        this.cardNumberInput = cardNumberInput;
        this.cvcInput = cvcInput;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.countryInput = countryInput;
        this.footer = footer;
        this.warning = warning;
        this.visaIcon = visaIcon;
        this.payButton = payButton;
        this.paymentDescription = paymentDescription;
        this.quoteDetails = quoteDetails;
        this.quoteDetailsContainer = quoteDetailsContainer;
        this.saveCardCheckbox = saveCardCheckbox;
        this.saveCardText = saveCardText;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
        this.bottomDivider = bottomDivider;
        this.stateInput = stateInput;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.tooltip = tooltip;
        this.mastercardIcon = mastercardIcon;
        this.zipInput = zipInput;
    }

    /**
     * The annotation allows a null model; what the views show in that case is decided by the
     * implementing subclass.
     */
    public abstract void setCardData(@Nullable AddCardViewModel cardData);
}
