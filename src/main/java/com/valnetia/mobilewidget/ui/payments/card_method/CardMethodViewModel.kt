/*
 * Drives the card-method screen: cards load through a cards use case and are mapped into options,
 * while card selection runs as a stream. Each id pushed into the selection events is checked,
 * emitting a loading state and then a success or error, and that stream is shared with no replay.
 * selectCard makes callers take turns with a mutex, subscribes, then pushes the id and waits for
 * the first state that is not loading. uiState merges the selection's loading flag with a second
 * busy flag into one LiveData.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.Outcome
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.core.mapper.CardMethodMapper
import com.valnetia.mobilewidget.usecase.CardsUseCase
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.usecase.PaymentFlowCoroutine
import com.valnetia.mobilewidget.usecase.PaymentApiLambda
import com.valnetia.mobilewidget.usecase.PaymentUseCase
import com.valnetia.mobilewidget.usecase.StateUseCase
import com.valnetia.mobilewidget.usecase.PayoutUseCase
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase
import com.valnetia.mobilewidget.usecase.loadCards
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * The base class receives the risk-config use case, the mapper and two values from
 * requireWidget().repoProvider(), so the widget must be available when this view model is created.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CardMethodViewModel : CardMethodBaseViewModel(
    RiskConfigUseCase(),
    CardMethodMapper.instance,
    requireWidget().repoProvider().e,
    requireWidget().repoProvider().j,
) {

    private val fallbackUseCase = CardsUseCase()
    private val cardSelectionUseCase = PayoutUseCase()
    private val cardRefreshUseCase = PaymentUseCase()
    private val payoutCardUseCase = StateUseCase()
    private val selectedCardEvents = MutableSharedFlow<String>()
    private val selectionMutex = Mutex()
    /**
     * transformLatest cancels a check still running when a newer id arrives, and shareIn with
     * replay 0 starts at once but gives late subscribers no earlier states.
     */
    private val selectedCardState: SharedFlow<ViewState> = selectedCardEvents
        .transformLatest<String, ViewState> { cardId ->
            emit(ViewStateLoading.INSTANCE)
            val outcome = cardSelectionUseCase.execute {
                // A card that can receive the payout becomes the transaction's payout card.
                PaymentFlowCoroutine(null, cardSelectionUseCase, cardId, 9).run().also { if (it == true) PaymentApiLambda().updateWithId(payoutCardUseCase, cardId) }
            }
            // Any outcome other than a ValueResult is cast to ErrorResult and its throwable
            // wrapped.
            emit(if (outcome is ValueResult) ValueSuccess(outcome.value) else ThrowableError((outcome as ErrorResult).throwable))
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * combine emits only once every input has a value; this flag starts false and the selection
     * side starts with false, so uiState reads false before any selection.
     */
    private val loadingState = MutableStateFlow(false)

    // True while any of the sources is busy.
    val uiState: LiveData<Boolean> = combine(
        selectedCardState.map { it is ViewStateLoading }.onStart { emit(false) },
        loadingState,
    ) { selection, loading ->
        selection || loading
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false).asLiveData()

    override fun getCardsLive(): LiveData<Boolean> = uiState

    /**
     * A ValueResult's value is treated as a list and mapped with the show-add flag; every other
     * outcome passes through unchanged.
     */
    override fun mapMethods(status: Outcome, _shouldShowAdd: Boolean): Outcome {
        return when (status) {
            is ValueResult -> ValueResult(
                CardMethodMapper.mapCardMethods(
                    cardMapper,
                    status.value as List<*>,
                    _shouldShowAdd
                )
            )

            else -> status
        }
    }

    override suspend fun loadCards(): Outcome {
        return fallbackUseCase.execute { fallbackUseCase.loadCards() }
    }

    /** The step that the transaction is at now (PaymentUseCase). */
    suspend fun loadCardState(): ParcelableBase? {
        // Gives null when step() is not a ValueResult or its value is null.
        return (cardRefreshUseCase.step() as? ValueResult)?.value as ParcelableBase?
    }

    /** The check's result: a ValueSuccess holds whether the card can receive the payout. */
    suspend fun selectCard(cardId: String): ViewState {
        // Waits for the selection to finish loading.
        return selectionMutex.withLock {
            // onSubscription pushes the id only after this collector is attached, so the result is
            // not missed with replay 0. The mutex stops two callers, say ids a and b, from
            // overlapping, where b would cancel a's check and both would take b's result.
            selectedCardState.onSubscription { selectedCardEvents.emit(cardId) }.filter { it !is ViewStateLoading }.first()
        }
    }
}
