package com.valnetia.mobilewidget.ui.payments.apmpayout;

import com.valnetia.mobilewidget.core.ViewState;

import kotlinx.coroutines.flow.Flow;

/**
 * Marker type; the event collector casts it to the sell activity before navigating.
 * The host of the non-card payout details screen (its callers say PayoutHost).
 */
public interface PayoutOptionItem {
    void closeFlow();

    /** Runs one submit of the details; a ValueSuccess carries the next step. */
    void proceedWithPayout(Flow<? extends ViewState> response);

    void changeButtonState(boolean enabled);
}
