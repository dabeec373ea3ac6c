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
 * Holds the views of the add-card form. The footer, warning, quoteDetails and tooltip fields are
 * nested bindings of included layouts.
 */
public abstract class AddCardFormBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned through setCardData in the concrete binding.
     */
    public AddCardViewModel cardData;

    @NonNull
    public final MaterialTextView addCardTitle;
    @NonNull
    public final ValnetiaInputLayout cardExpiring;
    @NonNull
    public final ValnetiaInputLayout cardHolderName;
    @NonNull
    public final ValnetiaInputLayout cardNumber;
    @NonNull
    public final ValnetiaInputLayout cvv;
    @NonNull
    public final ConstraintLayout formContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final ValnetiaInputLayout addressInput;
    @NonNull
    public final ValnetiaInputLayout cityInput;
    @NonNull
    public final ValnetiaInputLayout countryInput;
    @NonNull
    public final ExpandableItemBaseBinding footer;
    @NonNull
    public final LinearContainerBinding warning;
    @NonNull
    public final AppCompatImageView cardType;
    @NonNull
    public final ValnetiaLoadingButton submitButton;
    @NonNull
    public final MaterialTextView errorText;
    @NonNull
    public final ActionSheetBinding quoteDetails;
    @NonNull
    public final FrameLayout addCardForm;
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
    public final AppCompatImageView logoImage;
    @NonNull
    public final ValnetiaInputLayout zipCodeInput;

    /**
     * Arguments are assigned to fields in order, so the subclass must pass each view in the
     * matching position.
     */
    public AddCardFormBinding(DataBindingComponent _bindingComponent, View _root, MaterialTextView addCardTitle,
            ValnetiaInputLayout cardExpiring, ValnetiaInputLayout cardHolderName, ValnetiaInputLayout cardNumber,
            ValnetiaInputLayout cvv, ConstraintLayout formContainer, View divider, ValnetiaInputLayout addressInput,
            ValnetiaInputLayout cityInput, ValnetiaInputLayout countryInput, ExpandableItemBaseBinding footer,
            LinearContainerBinding warning, AppCompatImageView cardType, ValnetiaLoadingButton submitButton,
            MaterialTextView errorText, ActionSheetBinding quoteDetails, FrameLayout addCardForm,
            MaterialCheckBox saveCardCheckbox, MaterialTextView saveCardText, MaterialTextView subtitleText,
            ScrollView scrollView, View bottomDivider, ValnetiaInputLayout stateInput, AppCompatImageButton closeButton,
            MaterialTextView titleText, ItemBaseBinding tooltip, AppCompatImageView logoImage,
            ValnetiaInputLayout zipCodeInput) {
        // Reserves ten local field slots for values observed by the concrete binding.
        super((Object) _bindingComponent, _root, 10);
        this.addCardTitle = addCardTitle;
        this.cardExpiring = cardExpiring;
        this.cardHolderName = cardHolderName;
        this.cardNumber = cardNumber;
        this.cvv = cvv;
        this.formContainer = formContainer;
        this.divider = divider;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.countryInput = countryInput;
        this.footer = footer;
        this.warning = warning;
        this.cardType = cardType;
        this.submitButton = submitButton;
        this.errorText = errorText;
        this.quoteDetails = quoteDetails;
        this.addCardForm = addCardForm;
        this.saveCardCheckbox = saveCardCheckbox;
        this.saveCardText = saveCardText;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
        this.bottomDivider = bottomDivider;
        this.stateInput = stateInput;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.tooltip = tooltip;
        this.logoImage = logoImage;
        this.zipCodeInput = zipCodeInput;
    }

    /**
     * Accepts null; the concrete binding decides how a null view model is rendered.
     */
    public abstract void setCardData(@Nullable AddCardViewModel cardData);
}
