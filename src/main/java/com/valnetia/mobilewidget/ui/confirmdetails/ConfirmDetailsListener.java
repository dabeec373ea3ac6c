package com.valnetia.mobilewidget.ui.confirmdetails;

/**
 * The host of the confirm-details screen: it goes back, takes over the funding of a confirmed transaction,
 * shows an error, and follows the details shown.
 */
public interface ConfirmDetailsListener {
    void onBackFromConfirmDetails();

    void onConfirmDetailsSuccess(String transactionId, String clientTransactionId, String callbackUrl,
            String fundingWalletAddress, String fundingWalletTag, String fundingAmount, String fundingCurrencyCode,
            String fundingNetwork, String fundingEstimatedTime);

    void onConfirmDetailsError(String message);

    void onConfirmDetailsStateChanged(ConfirmDetailsUiState state);
}
