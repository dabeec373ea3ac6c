package com.valnetia.mobilewidget.ui.payments.processing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.model.response.BasicPayment
import com.valnetia.mobilewidget.model.response.CardPaymentStatus
import com.valnetia.mobilewidget.model.response.TransactionStatus2
import com.valnetia.mobilewidget.model.response.WorldPayPayment
import com.valnetia.mobilewidget.usecase.CardPaymentUseCase
import com.valnetia.mobilewidget.usecase.CreateBridgerPaymentCall
import com.valnetia.mobilewidget.usecase.CreateCheckoutUseCase
import com.valnetia.mobilewidget.usecase.PaymentApiLambda
import com.valnetia.mobilewidget.usecase.PaymentCreateSuspendLambda
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase
import com.valnetia.mobilewidget.usecase.createGooglePayPayment
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * The processing screen's state: a card id gives the card's payment provider, the screen's routing
 * hands back the card to pay with, and the payment's status is followed until it is final.
 */
class ProcessingViewModel2 : ViewModel() {

    internal val cardPaymentUseCase = CardPaymentUseCase()

    // Scope whose children fail independently, running on the main thread
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** The processing state: a step while the payment runs, then success, an error or idle. */
    val sellFlowLiveData = MutableLiveData<ProcessingState>(ProcessingStep.stepOne)

    /**
     * Holds PAYMENT_PROCESSING until the first mapped step arrives, then always holds the latest
     * mapped step.
     */
    val paymentStatus: StateFlow<ProcessingPhase> = sellFlowLiveData.asFlow().map { state ->
        when (state) {
            ProcessingStep.stepTwo -> ProcessingPhase.PAYMENT_PENDING
            ProcessingStep.stepFour -> ProcessingPhase.PAYOUT_WAITING
            ProcessingStep.stepThree -> ProcessingPhase.PAYMENT_REVIEW
            else -> ProcessingPhase.PAYMENT_PROCESSING
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ProcessingPhase.PAYMENT_PROCESSING)
    val isWaitingConfirmation = MutableStateFlow(false)

    val shouldCreatePayment = MutableLiveData(true)

    /** The explorer link of the followed transaction, for the success step. */
    val isLoadingState = MutableStateFlow<String?>(null)
    /** The followed transaction's status, which ProcessingFlowCollector kind 7 maps to the screen's state. */
    val stateLiveData = MutableLiveData(TransactionStatus2.ONGOING)

    init {
        // With an invoice instead of a card (no payment to create), its transaction, which the poller keeps fresh,
        // is followed to its result.
        viewModelScope.launch {
            shouldCreatePayment.asFlow().first { !it }
            launch { stateLiveData.asFlow().collect(ProcessingFlowCollector(this@ProcessingViewModel2, 7)) }
            requireWidget().repoProvider().e.transaction.collect(ProcessingFlowCollector(this@ProcessingViewModel2, 5))
        }
    }
    val cardIdEvents = MutableLiveData<String>()
    internal val showCardInput = MutableLiveData<ProcessingResult>()
    internal val showCardAlternativeInput = MutableLiveData<ResponseCardAltState>()
    internal val showGooglePayCardInput = MutableLiveData<GPayCardState>()
    internal val cardPaymentEvents = MutableLiveData<CardWithDdcState>()
    val googlePayEvents = MutableLiveData<GPayCardDdcState>()
    val openedAuthenticationFromResponse = MutableLiveData<Boolean>()
    val closeEvents = MutableLiveData<Unit>()

    /** The transaction in the store, for the zero-hash acceptance check. */
    val initialStatus = requireWidget().repoProvider().e.transaction.filterNotNull()

    /**
     * CONFLATED keeps only the newest unreceived event, so an earlier event not yet taken by a
     * receiver is dropped.
     */
    internal val sellEvents = Channel<Any?>(Channel.CONFLATED)

    /** The provider of the card's payment processor, once a card id is given (ProcessingFlowCollector kind 6). */
    val googlePayRequests = sellEvents.receiveAsFlow()

    init {
        scope.launch { cardIdEvents.asFlow().transformLatest { loadPaymentStatus(this@ProcessingViewModel2, it) }.collect(ProcessingFlowCollector(this@ProcessingViewModel2, 6)) }
    }

    /** The widget's own (Checkout) payment created for a saved card or a Google Pay card. */
    val cardPaymentRequests: StateFlow<BasicPayment?> = showCardInput.asFlow()
        .mapLatest { state ->
            createPayment {
                if (state is GPayCardOnlyState) PaymentCreateSuspendLambda(cardPaymentUseCase, state.card, 0)() as BasicPayment
                else CreateCheckoutUseCase(cardPaymentUseCase, (state as ResponseCardState).card)()
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /** The BridgerPay payment created for a card with its DDC fingerprint, or for a Google Pay card. */
    val payinRequests: StateFlow<BasicPayment?> = merge(cardPaymentEvents.asFlow(), showGooglePayCardInput.asFlow())
        .mapLatest { state ->
            createPayment {
                if (state is GPayCardState) cardPaymentUseCase.createGooglePayPayment(state.card)
                else (state as CardWithDdcState).let { CreateBridgerPaymentCall(cardPaymentUseCase, it.card, it.ddc)() }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /** The Worldpay payment created for a saved card, or for a Google Pay card after its DDC. */
    val cardFrameRequests: StateFlow<WorldPayPayment?> = merge(showCardAlternativeInput.asFlow(), googlePayEvents.asFlow())
        .transformLatest(PaymentStatusFlowMapper(this))
        .mapLatest { outcome ->
            createPayment({ outcome.getOrThrow().value as WorldPayPayment }, { it.paymentId }, { it.invoiceId }, { it.challengeRequired })
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Public interface
    var activeInvoiceId: String? = null

    var invoiceId: String? = null

    private suspend fun createPayment(create: suspend () -> BasicPayment): BasicPayment? =
        createPayment(create, { it.paymentId }, { it.invoiceId }, { it.challengeRequired })

    /** Creates a payment; a payment without a challenge has its status followed at once. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> createPayment(create: suspend () -> T, paymentId: (T) -> String, invoice: (T) -> String, challenge: (T) -> Boolean): T? =
        when (val outcome = cardPaymentUseCase.execute { create() }) {
            is ValueResult -> (outcome.value as T).also {
                activeInvoiceId = paymentId(it)
                invoiceId = invoice(it)
                if (!challenge(it)) followPaymentStatus()
            }
            else -> {
                sellFlowLiveData.postValue(mapError((outcome as ErrorResult).throwable))
                null
            }
        }

    /** Reads the payment's status until it is final: captured is a success, any other an error with its code's key. */
    fun followPaymentStatus() {
        val paymentId = activeInvoiceId ?: return
        scope.launch {
            while (true) {
                val outcome = cardPaymentUseCase.execute { PaymentApiLambda().cardPaymentStatus(RiskConfigUseCase(), paymentId) }
                val status = (outcome as? ValueResult)?.value as CardPaymentStatus?
                when (status?.status) {
                    "pending" -> sellFlowLiveData.postValue(ProcessingStep.stepTwo)
                    "captured" -> return@launch sellFlowLiveData.postValue(SuccessState(null))
                    else -> return@launch sellFlowLiveData.postValue(PaymentError(status?.errorCode?.let { "mobsdk.payment_status_error_code_" + it.trim().lowercase(Locale.ROOT) }))
                }
                delay(STATUS_POLL_MILLIS)
            }
        }
    }

    // Loads the status of the active invoice; null when there is none or the request did not return a value
    suspend fun loadTransactionStatus(): String? {
        return activeInvoiceId?.let { id ->
            cardPaymentUseCase.execute { PaymentApiLambda().cardPaymentStatus(RiskConfigUseCase(), id) }.let { result ->
                when (result) {
                    is ValueResult -> {
                        // A ValueResult carrying null also gives null, the same as a non-value
                        // result.
                        val cardPaymentStatus = result.value as CardPaymentStatus?
                        cardPaymentStatus?.errorCode
                    }
                    else -> null
                }
            }
        }
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object {
        private const val STATUS_POLL_MILLIS = 1_000L

        /**
         * Only payment server errors become a PaymentError with a translation key; any other
         * throwable maps to the idle state.
         */
        fun mapError(error: Throwable): ProcessingState =
            if (error is ApiException.Server.Payment) {
                // With no else branch this when must cover every Payment subtype, so a new subtype
                // needs its own key here.
                PaymentError(
                    when (error) {
                        is ApiException.Server.Payment.PaymentCreationError -> "mobsdk.transaction_processing_card_error"
                        is ApiException.Server.Payment.GPayPaymentCreationError -> "mobsdk.transaction_processing_gpay_card_error"
                    }
                )
            } else {
                ProcessingIdle.instance
            }
    }
}
