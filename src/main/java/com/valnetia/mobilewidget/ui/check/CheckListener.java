/*
 * A single callback for moving to another step, with back-stack and animation-direction flags.
 */
package com.valnetia.mobilewidget.ui.check;

import com.valnetia.mobilewidget.model.local.ParcelableBase;

public interface CheckListener {
    void navigateToStep(ParcelableBase nextStep, boolean addToBackStack, boolean reverseAnimation);
}
