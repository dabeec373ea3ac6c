package com.valnetia.mobilewidget.ui.confirmdetails

import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.model.local.AddressValidation
import com.valnetia.mobilewidget.model.response.Quote
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.repository.impl.FiatCryptoPairResolver
import com.valnetia.mobilewidget.repository.impl.MappingFlow
import io.flutter.plugins.sharedpreferences.q
import kotlinx.coroutines.flow.first

/**
 * Builds [ConfirmDetailsUiState] from the current [Quote] and [Request2],
 * together with the user and the currency pair selected in the settings repository.
 */
class ConfirmDetailsLoader(
    private val viewModel: ConfirmDetailsViewModel
) {
    /**
     * Nothing happens until both the quote and the request are present. detailsState then keeps
     * its previous value.
     */
    suspend operator fun invoke(pair: Pair<Quote?, Request2?>) {
        val (quote, consumerRequest) = pair
        if (quote == null || consumerRequest == null) {
            return
        }

        // Any failure here, including a failed cast of the combined settings value, goes to N.g.
        // detailsState stays unchanged in that case.
        try {
        // Only the quote's first payment method is used. Without one, the method returns silently.
        val quotePaymentMethod = quote.paymentMethods.firstOrNull() ?: return
        val user = viewModel.userRepository.userFlow.first()
        val isSellFlow = consumerRequest.isSellCrypto()
        // Combines the two settings flows into the selected currency data
        val cardValidation = MappingFlow(
            q(
                MappingFlow(viewModel.settingsRepository.cardNumberFlow, 11),
                MappingFlow(viewModel.settingsRepository.cvvFlow, 11),
                FiatCryptoPairResolver(3, null, 0)
            ),
            11
        ).first() as AddressValidation

        // Display code and name win over the plain currency code and name when set.
        val selectedCurrencyCode = cardValidation.displayCurrencyCode ?: cardValidation.currencyCode
        val selectedCurrencyLabel = cardValidation.displayName ?: cardValidation.currencyName
        // A sell never shows a wallet. Otherwise only the first wallet is used.
        val wallet = (if (consumerRequest.isSellCrypto()) emptyList() else consumerRequest.wallets).firstOrNull()
        val memo = wallet?.tag?.takeIf { it.isNotBlank() }
        val walletAddress = wallet?.address

        // The user's display name wins over the payment method name.
        val displayLabel = user?.displayName ?: quotePaymentMethod.paymentMethod
        // Crypto-denominated fees win over the plain fees when present.
        val quoteFees = quotePaymentMethod.feesInCrypto ?: quotePaymentMethod.fees

        // The selected currency fills the spend side when selling and the receive side when
        // buying.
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
            // A 42-character address becomes its first 7 characters, "...", and its last 7, giving
            // 17 characters. Addresses of 16 characters or fewer stay unchanged.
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

        // State is published only once every field has been built.
        viewModel.detailsState.value = uiState
        } catch (error: Throwable) {
            N.g("ConfirmDetailsViewModel: failed to load UI data", error)
        }
    }
}
