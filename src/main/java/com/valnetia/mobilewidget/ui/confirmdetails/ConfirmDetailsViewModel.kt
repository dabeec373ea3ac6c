/*
 * Drives the confirm-details screen. On creation it watches the active quote and the request
 * together and hands each pair to a new ConfirmDetailsLoader built on this view model. The screen
 * observes uiState and loadingStateFlow and calls confirm, which creates the invoice inside the
 * use case, fetches the resulting transaction and stores it. A success sends one
 * ConfirmDetailsHandoff and a failure sends one localized message, each through an unlimited
 * channel read as a one-shot flow.
 */
package com.valnetia.mobilewidget.ui.confirmdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.core.ui.ErrorMessages
import com.valnetia.mobilewidget.model.local.AddressValidation
import com.valnetia.mobilewidget.model.response.PaymentMethod
import com.valnetia.mobilewidget.model.response.Quote
import com.valnetia.mobilewidget.model.response.QuotePaymentMethod
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.usecase.PaymentFlowCoroutine
import com.valnetia.mobilewidget.usecase.WalletRefreshUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The order to confirm: ConfirmDetailsLoader builds its details from the quote and the request; confirming
 * creates the transaction, starts its payment and hands the funding of it to the host.
 */
class ConfirmDetailsViewModel : ViewModel() {
    private val repositories = requireWidget().repoProvider()
    /** The payment and payout methods of the request, whose display names the details show. */
    val settingsRepository = repositories.settingsRepository
    private val useCase = WalletRefreshUseCase(0)

    /**
     * Null until the loader's first result; uiState drops that null, so its collectors only see
     * built details.
     */
    val detailsState = MutableStateFlow<ConfirmDetailsUiState?>(null)
    val detailsStateFlow: StateFlow<ConfirmDetailsUiState?> = detailsState.asStateFlow()
    val uiState: Flow<ConfirmDetailsUiState> = detailsState.filterNotNull()
    val loadingStateFlow = MutableStateFlow(false)
    /**
     * UNLIMITED capacity lets confirm send without suspending. receiveAsFlow hands each event to a
     * single collector, once.
     */
    private val successEvents = Channel<ConfirmDetailsHandoff>(Channel.UNLIMITED)
    val successEventsPublic: Flow<ConfirmDetailsHandoff> = successEvents.receiveAsFlow()
    private val errorEvents = Channel<String>(Channel.UNLIMITED)
    val errorEventsPublic: Flow<String> = errorEvents.receiveAsFlow()

    init {
        viewModelScope.launch {
            // combine waits until both flows have emitted, then re-runs the loader with the latest
            // pair whenever either changes. The collect never ends, so this lives as long as
            // viewModelScope.
            combine(repositories.quoteRepository.activeQuote, repositories.d.request) { quote, request -> quote to request }
                .collect { ConfirmDetailsLoader(this@ConfirmDetailsViewModel)(it) }
        }
    }

    /** The quote's terms for the method picked on the methods step, else its first. */
    fun quotedMethod(quote: Quote): QuotePaymentMethod? {
        // Reads the current value without waiting, so a method not yet picked falls through to the
        // quote's first method.
        val picked = (settingsRepository.third as MutableStateFlow<PaymentMethod?>).value?.paymentMethod
        // Returns null only when the quote lists no methods. With methods [sepa, card], a pick of
        // "card" gives card and an unmatched pick gives sepa.
        return quote.paymentMethods.firstOrNull { it.paymentMethod == picked } ?: quote.paymentMethods.firstOrNull()
    }

    /** The crypto currency of the order, once the currencies are known. */
    fun selectedCrypto(sell: Boolean): Flow<AddressValidation?> = repositories.currencyRepository.selectedCrypto(sell)

    /** One confirmation at a time; the host hears of the funding it needs, or of the error. */
    suspend fun confirm() {
        // A call made while another is running returns at once and sends no event.
        if (loadingStateFlow.value) return
        loadingStateFlow.value = true
        val result = useCase.execute {
            // Suspends until a request and an active quote exist, so confirming early waits rather
            // than failing.
            val request = repositories.d.request.filterNotNull().first()
            val method = quotedMethod(repositories.quoteRepository.activeQuote.filterNotNull().first())!!.paymentMethod
            val jwt = useCase.pipeline.getValidToken().jwt
            // Creates the invoice for the request with the picked method; its id is then used to
            // fetch the transaction.
            val invoice = WidgetApi.createInvoice(jwt, request.requestId, method, request.isSellCrypto())
            PaymentFlowCoroutine(null, useCase, null, 8).run()
            val transaction = WidgetApi.getTransaction(jwt, invoice, request.isSellCrypto())
            // Storing the transaction publishes it to that flow's observers before the handoff is
            // sent.
            repositories.e.transaction.value = transaction
            // handoff's result becomes the block's value. Its funding amount is the sell side's
            // crypto deposit when present, else the payment amount, so a buy without sellDetails
            // hands over payment.amount.amount.
            handoff(request, transaction)
        }
        // Cleared before either event is sent, whatever the result, so the screen can confirm
        // again.
        loadingStateFlow.value = false
        // A failure is turned into localized text before it is sent, so observers receive a ready
        // message.
        when (result) {
            is ValueResult -> successEvents.send(result.value as ConfirmDetailsHandoff)
            is ErrorResult -> errorEvents.send(ErrorMessages.getErrorMessage(requireWidget().localization(), result.throwable))
        }
    }

    /** What the host needs to fund the transaction: the payment side's deposit wallet, amount and network. */
    private fun handoff(request: Request2, transaction: Transaction) = ConfirmDetailsHandoff(
        transactionId = transaction.invoiceId,
        clientTransactionId = request.requestId,
        callbackUrl = transaction.payment.explorerUrl,
        fundingWalletAddress = transaction.payment.sellDetails?.crypto?.address,
        fundingWalletTag = transaction.payment.walletTag,
        fundingAmount = transaction.payment.sellDetails?.crypto?.deposit ?: transaction.payment.amount.amount,
        fundingCurrencyCode = transaction.payment.amount.currency,
        fundingNetwork = transaction.payment.assetId,
        fundingEstimatedTime = null,
    )
}

/** The funding of a confirmed transaction, handed to the host (ConfirmDetailsListener.onConfirmDetailsSuccess). */
data class ConfirmDetailsHandoff(
    val transactionId: String,
    val clientTransactionId: String,
    val callbackUrl: String?,
    val fundingWalletAddress: String?,
    val fundingWalletTag: String?,
    val fundingAmount: String,
    val fundingCurrencyCode: String,
    val fundingNetwork: String?,
    val fundingEstimatedTime: String?,
)
