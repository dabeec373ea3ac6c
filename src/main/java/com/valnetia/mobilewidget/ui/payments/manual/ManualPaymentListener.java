package com.valnetia.mobilewidget.ui.payments.manual;

import com.valnetia.mobilewidget.model.local.ParcelableBase;

/**
 * The host of the manual payment screens: it shows the step that they lead to.
 */
public interface ManualPaymentListener {
    void navigateToStep(ParcelableBase nextStep, boolean addToBackStack, boolean reverseAnimation);
}
