package com.valnetia.mobilewidget.ui.payments.card_method;

import com.valnetia.mobilewidget.model.local.ParcelableBase;

/**
 * Implemented by the activity that hosts the card-method fragments: it opens the step that follows
 * (card processing) and the add-card screen.
 */
public interface CardMethodHost {
    void navigateToStep(ParcelableBase nextStep, boolean addToBackStack, boolean reverseAnimation);

    void onAddNewCard();
}
