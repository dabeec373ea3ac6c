package com.valnetia.mobilewidget.ui.frictionless;

import com.valnetia.mobilewidget.model.local.ParcelableBase;

/**
 * The host of the details screen: it opens the step that follows a cancel.
 */
public interface FrictionlessNavigation {
    void navigateToStep(ParcelableBase nextStep, boolean addToBackStack, boolean reverseAnimation);
}
