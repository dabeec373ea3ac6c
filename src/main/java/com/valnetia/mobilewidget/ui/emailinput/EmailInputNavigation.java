package com.valnetia.mobilewidget.ui.emailinput;

import com.valnetia.mobilewidget.model.local.ParcelableBase;

/**
 * The host of the e-mail screen: it opens the step that follows (the code entry).
 */
public interface EmailInputNavigation {
    void navigateToStep(ParcelableBase nextStep, boolean addToBackStack, boolean reverseAnimation);
}
