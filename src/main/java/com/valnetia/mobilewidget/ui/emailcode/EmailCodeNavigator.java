package com.valnetia.mobilewidget.ui.emailcode;

import com.valnetia.mobilewidget.model.local.ParcelableBase;
import com.valnetia.mobilewidget.model.local.ParcelableItem;

/**
 * The host of the code screen: it opens what follows a confirmed code, and other steps (a banned
 * user's).
 */
public interface EmailCodeNavigator {
    void openNextStepFromEmailCode(ParcelableItem afterVerificationAction);

    void navigateToStep(ParcelableBase nextStep, boolean addToBackStack, boolean reverseAnimation);
}
