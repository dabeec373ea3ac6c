/*
 * Holds the text and values the confirm screen shows, filled by ConfirmDetailsLoader; in a sell
 * the wallet fields are null, and walletTag is null when the tag is blank.
 */
package com.valnetia.mobilewidget.ui.confirmdetails

import com.valnetia.mobilewidget.model.response.QuoteFees

data class ConfirmDetailsUiState(
    val isSellFlow: Boolean,
    val spendAmount: String,
    val spendCurrencyCode: String,
    val spendSecondaryLabel: String,
    val receiveAmount: String,
    val receiveCurrencyCode: String,
    val receiveSecondaryLabel: String,
    val walletAddress: String?,
    val walletTag: String?,
    val walletAddressTruncated: String?,
    val paymentMethodLabel: String,
    val feesIncluded: String,
    val quoteFees: QuoteFees?,
)
