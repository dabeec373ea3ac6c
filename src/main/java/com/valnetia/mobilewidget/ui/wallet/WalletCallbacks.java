package com.valnetia.mobilewidget.ui.wallet;

import com.valnetia.mobilewidget.model.local.ParcelableBase;
import com.valnetia.mobilewidget.model.response.Transaction;

/**
 * The host of the wallet screen: it shows the step that follows a saved wallet, or goes on with the
 * transaction as the server answered.
 */
public interface WalletCallbacks {
    void navigateToStep(ParcelableBase nextStep, boolean addToBackStack, boolean reverseAnimation);

    void handleServerResponse(Transaction transaction);
}
