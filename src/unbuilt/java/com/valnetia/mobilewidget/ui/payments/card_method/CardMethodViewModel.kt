package com.valnetia.mobilewidget.ui.payments.card_method

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.pipeline.N
import com.google.firebase.firestore.util.r
import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.Outcome
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.core.mapper.CardMethodMapper
import com.valnetia.mobilewidget.model.response.PaymentResponse
import com.valnetia.mobilewidget.usecase.PaymentRetryCollector
import com.valnetia.mobilewidget.usecase.RepositoryDependencies
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase
import com.valnetia.mobilewidget.usecase.WalletOptionsUseCase
import com.valnetia.mobilewidget.usecase.WalletTransferUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
class CardMethodViewModel : CardMethodBaseViewModel(
    RiskConfigUseCase(3),
    N.e().quoteRefresher(),
    N.e().repoProvider().networkMonitor,
    N.e().repoProvider().dataStore,
) {

    private val fallbackUseCase = WalletOptionsUseCase(1)
    private val cardSelectionUseCase = PaymentRetryCollector()
    private val paymentStateUseCase = WalletTransferUseCase(3)
    private val cardRefreshUseCase = RepositoryDependencies(4)

    private val refreshEvents = MutableSharedFlow<Unit>()
    /**
     * New refresh requests are dropped while isProcessing is true. transformLatest cancels a fetch
     * that is still running when a newer request arrives. Eager sharing collects refreshEvents
     * from creation, so emits are not lost for lack of a subscriber.
     */
    private val refreshState: SharedFlow<ViewState> = refreshEvents
        .filter { !isProcessing.value }
        .transformLatest<Unit, ViewState> {
            emit(ViewStateLoading)
            // Loading is emitted before the fetch, so uiState reports busy for the whole call.
            emit(r.b(paymentStateUseCase.fetch()))
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 0)

    private val selectedCardEvents = MutableSharedFlow<String>()
    /**
     * A newer card id cancels the selection still in flight. With replay 0, only states emitted
     * after subscribing are seen.
     */
    private val selectedCardState: SharedFlow<ViewState> = selectedCardEvents
        .transformLatest<String, ViewState> { cardId ->
            emit(ViewStateLoading)
            emit(r.b(cardSelectionUseCase.select(cardId)))
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 0)

    private val loadingState = MutableStateFlow(false)

    // True while any of the sources is busy.
    val uiState: LiveData<Boolean> = combine(
        quoteLoading.asFlow().onStart { emit(false) },
        refreshState.map { it is ViewStateLoading }.onStart { emit(false) },
        selectedCardState.map { it is ViewStateLoading }.onStart { emit(false) },
        loadingState,
        isProcessing,
    ) { quote, refresh, selection, loading, processing ->
        quote || refresh || selection || loading || processing
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false).asLiveData()

    override fun getCardsLive(): LiveData<Boolean> = uiState

    /**
     * Only a success is mapped; an ErrorResult passes through unchanged.
     */
    override fun mapMethods(status: Outcome, _shouldShowAdd: Boolean): Outcome {
        return when (status) {
            is ValueResult<*> -> ValueResult(
                CardMethodMapper.mapCardMethods(
                    mapperContext,
                    status.value as List<*>,
                    _shouldShowAdd
                )
            )

            is ErrorResult -> status
        }
    }

    override suspend fun loadCards(): Outcome {
        return fallbackUseCase.fetch()
    }

    suspend fun selectCard(cardId: String): CardMethodEvent? {
        selectedCardEvents.emit(cardId)

        // Waits for the selection to finish loading.
        val result = selectedCardState.filter { it !is ViewStateLoading }.first()
        val event = when {
            result is ThrowableError -> ErrorEvent(3)
            // A success must hold a Boolean. False leads to ResultEvent(true), true to no event.
            result is ValueSuccess<*> && !(result.value as Boolean) -> ResultEvent(true)
            else -> null
        }
        navigationEvent.value = event
        return event
    }

    suspend fun submitCardRefresh(): PaymentResponse {
        // Keeps uiState busy until the first non-null payment response arrives.
        loadingState.value = true
        val response = paymentResponses.filterNotNull().first()
        loadingState.value = false
        return response
    }

    suspend fun loadCardState(): Any? {
        // A failure gives null instead of throwing.
        return cardRefreshUseCase.fetch(null, null).getOrNull()
    }
}
