/*
 * Builds the processing screen's state from repository StateFlows and LiveData pipelines, and
 * starts its collectors at construction. Each payment route has a LiveData that feeds a mapLatest
 * mapping, a derived state, and a conflated channel for one-off events. ProcessingFlowCollector
 * posts successes to those channels and failures to sellFlowLiveData. The loading, retry and error
 * states all come from the repository flows and are shared eagerly in viewModelScope, so they
 * update even when nothing observes them.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.model.response.CardPaymentStatus
import com.valnetia.mobilewidget.model.response.TransactionStatus2
import com.valnetia.mobilewidget.repository.impl.MappingFlow
import com.valnetia.mobilewidget.repository.impl.MappingFlow2
import com.valnetia.mobilewidget.ui.check.CheckFlowTransform
import com.valnetia.mobilewidget.usecase.BalanceUseCase
import com.valnetia.mobilewidget.usecase.InvoiceUseCase
import com.valnetia.mobilewidget.usecase.PaymentApiLambda
import com.valnetia.mobilewidget.usecase.PaymentUseCase
import com.valnetia.mobilewidget.usecase.StatusUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

// The rest of ProcessingViewModel2 (src/main/java): its first flows over the absent kind classes
// (MappingFlow, Y, EmailStateMapper, ProcessingCollectLambda, ...); the built view model holds the
// members that PaymentProcessingFragment2 reads (viewModelScope2 is its scope, statusFlow its paymentStatus;
// isLoadingState, stateLiveData, sellFlowLiveData and sellEvents stand there too).
/**
 * Collectors 0 to 4 run in viewModelScope and collectors 5 to 7 in viewModelScope2; all of them
 * start as soon as the view model is built.
 */
class ProcessingViewModel2 : ViewModel() {

    // Core UseCases
    private val paymentUseCase = PaymentUseCase(11)
    private val statusUseCase = StatusUseCase(1)
    private val transactionUseCase = StatusUseCase(2)
    private val errorUseCase = StatusUseCase(0)
    private val cancelUseCase = PaymentUseCase(3)
    private val retryUseCase = PaymentUseCase(9)
    private val refreshUseCase = PaymentUseCase(5)
    private val balanceUseCase = BalanceUseCase(1)
    private val invoiceUseCase = InvoiceUseCase(4)

    // Repository and state management
    private val firestoreRepo: com.google.firebase.firestore.core.W =
        com.google.firebase.firestore.pipeline.N.e().repoProvider().db
    private val statusRepository = InvoiceUseCase(0)

    /**
     * ProcessingFlowCollector writes each payment's invoice id here with setValue and the first
     * delegated property.
     */
    private val stringCache = com.google.common.base.k(2)

    private val statusLiveData = MutableLiveData<Any?>()

    /**
     * Eager sharing starts collecting at construction, so isLoading reads false until the first
     * upstream value arrives, even with no subscribers.
     */
    val isLoading: StateFlow<Boolean> = MappingFlow2(
        MappingFlow(com.google.firebase.firestore.pipeline.N.e().repoProvider().stateHolder.b as StateFlow<*>, 11),
        24
    )
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Transaction flows
    private val transactionRepo = MappingFlow(firestoreRepo.b as StateFlow<*>, 11)

    private val transactionFlow = MappingFlow2(transactionRepo, 25)

    /**
     * Setting the same step twice in a row emits only once.
     */
    private val sellFlowFlow = sellFlowLiveData.asFlow()
        .distinctUntilChanged()

    /**
     * Each new value restarts EmailStateMapper through mapLatest in emailState below.
     */
    private val emailLiveData = MutableLiveData<Any?>()

    /**
     * mapLatest cancels the mapping of an older email value when a newer one arrives, so only the
     * result for the newest value reaches the LiveData.
     */
    private val emailState = emailLiveData.asFlow()
        .mapLatest(EmailStateMapper(this, null, 0))
        .asLiveData()

    /**
     * CONFLATED keeps only the newest unread event. If two are sent before the screen receives
     * one, the first is dropped.
     */
    private val emailEvents = Channel<Any?>(Channel.CONFLATED)

    private val binanceLiveData = MutableLiveData<Any?>()
    private val binanceState = binanceLiveData.asFlow()
        .mapLatest(com.google.firebase.sessions.Y(this, null, 29))
        .asLiveData()

    /**
     * Conflated like emailEvents, so an unread Binance event is replaced by a newer one.
     */
    private val binanceEvents = Channel<Any?>(Channel.CONFLATED)

    private val successLiveData = MutableLiveData<Any?>()
    /**
     * Follows the same shape as the Binance route: LiveData in, the latest mapping out as
     * LiveData, and events through the conflated channel below.
     */
    private val successState = successLiveData.asFlow()
        .mapLatest(com.google.firebase.sessions.Y(this, null, 28))
        .asLiveData()
    private val successEvents = Channel<Any?>(Channel.CONFLATED)

    private val processingLiveData = MutableLiveData<Any?>()
    /**
     * Unlike the other routes, this mapping stays a Flow and is not turned into LiveData.
     */
    private val processingFlow = processingLiveData.asFlow()
        .mapLatest(ProcessingStateMapper(this, null))
    private val processingEvents = Channel<Any?>(Channel.CONFLATED)

    private val errorLiveData = MutableLiveData<Any?>()
    /**
     * errorState is driven by errorLiveData, not by errorFlow below, which comes from the
     * repository.
     */
    private val errorState = errorLiveData.asFlow()
        .mapLatest(CheckFlowTransform(this, null, 9))
        .asLiveData()

    /**
     * Replay of 1 gives a late subscriber the most recent retry value at once.
     */
    private val retryFlow = ProcessingMappingFlow(MappingFlow(firestoreRepo.b as StateFlow<*>, 11), 5)
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Reads false until the mapped upstream emits.
     */
    private val errorFlow = MappingFlow2(MappingFlow(firestoreRepo.b as StateFlow<*>, 11), 27)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Collectors 0 to 4 end whenever viewModelScope is cancelled. That happens when the view model
     * is cleared, and also when ProcessingFlowCollector kind 4 cancels it.
     */
    init {
        viewModelScope.launch(block = ProcessingCollectLambda(this, null, 0))
        viewModelScope.launch(block = ProcessingCollectLambda(this, null, 1))
        viewModelScope.launch(block = ProcessingCollectLambda(this, null, 2))
        viewModelScope.launch(block = ProcessingCollectLambda(this, null, 3))
        viewModelScope.launch(block = ProcessingCollectLambda(this, null, 4))
        viewModelScope2.launch(block = ProcessingCollectLambda(this, null, 5))
        viewModelScope2.launch(block = ProcessingCollectLambda(this, null, 6))
        viewModelScope2.launch(block = ProcessingCollectLambda(this, null, 7))
    }

}
