/*
 * Turns a quote and a consumer request into the confirm screen's ConfirmDetailsUiState and writes
 * it to the view model's detailsState. It reads the quoted payment method, its settings item and
 * the chosen crypto currency from the view model. It then fills the spend and receive sides in
 * opposite order for sell and buy flows. Missing inputs leave the state untouched, and so does any
 * thrown error, which is only logged.
 */
package com.valnetia.mobilewidget.ui.confirmdetails

import com.google.firebase.firestore.pipeline.logWidgetError
import com.valnetia.mobilewidget.model.local.AddressValidation
import com.valnetia.mobilewidget.model.response.Quote
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.model.response.WalletAddress
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Builds [ConfirmDetailsUiState] from the current [Quote] and [Request2],
 * together with the quote's payment method and the crypto currency selected for the order.
 */
class ConfirmDetailsLoader(
    private val viewModel: ConfirmDetailsViewModel
) {
    /**
     * Does nothing when either half of the pair is null, so partly loaded data produces no state.
     */
    suspend operator fun invoke(pair: Pair<Quote?, Request2?>) {
        val (quote, consumerRequest) = pair
        if (quote == null || consumerRequest == null) {
            return
        }

        // Any failure here goes to logWidgetError.
        // detailsState stays unchanged in that case.
        try {
        // The picked method's terms, else the quote's first. Without one, the method returns silently.
        val quotePaymentMethod = viewModel.quotedMethod(quote) ?: return
        // May be null; the payment method id is then used as the label below.
        val user = viewModel.settingsRepository.findItemOrFirst(quotePaymentMethod.paymentMethod)
        val isSellFlow = consumerRequest.isSellCrypto()
        // The crypto currency of the order
        val cardValidation = viewModel.selectedCrypto(isSellFlow).filterNotNull().first() as AddressValidation

        val selectedCurrencyCode = cardValidation.displayCurrencyCode ?: cardValidation.currencyCode
        val selectedCurrencyLabel = cardValidation.displayName ?: cardValidation.name
        // Only the buy flow uses a wallet, taking the first WalletAddress in the request if there
        // is one; a blank tag becomes a null memo.
        val wallet = (if (consumerRequest.isSellCrypto()) emptyList() else consumerRequest.wallets.filterIsInstance<WalletAddress>()).firstOrNull()
        val memo = wallet?.tag?.takeIf { it.isNotBlank() }
        val walletAddress = wallet?.address

        // The method's display name wins over its id.
        val displayLabel = user?.displayName ?: quotePaymentMethod.paymentMethod
        // Fees in crypto are preferred when the method supplies them.
        val quoteFees = quotePaymentMethod.feesInCrypto ?: quotePaymentMethod.fees

        // In a sell, the crypto is spent and the quote's target currency is received, with no
        // wallet shown; a buy swaps the two sides and shows the destination wallet.
        val uiState = if (isSellFlow) {
            ConfirmDetailsUiState(
                isSellFlow = true,
                spendAmount = quotePaymentMethod.amountFrom.amount,
                spendCurrencyCode = selectedCurrencyCode,
                spendSecondaryLabel = selectedCurrencyLabel,
                receiveAmount = quotePaymentMethod.amountTo.amount,
                receiveCurrencyCode = quotePaymentMethod.amountTo.currencyCode,
                receiveSecondaryLabel = displayLabel,
                walletAddress = null,
                walletTag = null,
                walletAddressTruncated = null,
                paymentMethodLabel = displayLabel,
                feesIncluded = quotePaymentMethod.formatFee(),
                quoteFees = quoteFees
            )
        } else {
            // An address over 16 characters keeps 7 at each end, so a 42-character address becomes
            // 7 + 3 + 7 = 17 characters; one of 16 or fewer is shown whole.
            val truncated = walletAddress?.let {
                if (it.length > 16) "${it.take(7)}...${it.takeLast(7)}" else it
            }
            ConfirmDetailsUiState(
                isSellFlow = false,
                spendAmount = quotePaymentMethod.amountFrom.amount,
                spendCurrencyCode = quotePaymentMethod.amountFrom.currencyCode,
                spendSecondaryLabel = displayLabel,
                receiveAmount = quotePaymentMethod.amountTo.amount,
                receiveCurrencyCode = selectedCurrencyCode,
                receiveSecondaryLabel = selectedCurrencyLabel,
                walletAddress = walletAddress,
                walletTag = memo,
                walletAddressTruncated = truncated,
                paymentMethodLabel = displayLabel,
                feesIncluded = quotePaymentMethod.formatFee(),
                quoteFees = quoteFees
            )
        }

        viewModel.detailsState.value = uiState
        } catch (error: Throwable) {
            logWidgetError("ConfirmDetailsViewModel: failed to load UI data", error)
        }
    }
}
