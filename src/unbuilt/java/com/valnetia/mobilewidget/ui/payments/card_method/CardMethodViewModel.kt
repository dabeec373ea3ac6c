/*
 * Turns refresh requests into payment states and fetch results into navigation events. Each value
 * sent into refreshEvents yields a loading state and then the fetched state in refreshState.
 * submitCardRefresh marks loading while it waits for the next payment response.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import com.google.firebase.firestore.pipeline.N
import com.google.firebase.firestore.util.r
import com.valnetia.mobilewidget.model.response.PaymentResponse
import com.valnetia.mobilewidget.usecase.WalletTransferUseCase
import kotlinx.coroutines.flow.filterNotNull

// Lines of CardMethodViewModel.kt (src/main/java) left out: the refresh of the payment state, over a use case
// (WalletTransferUseCase kind 3) and base members (quoteLoading, isProcessing, paymentResponses, navigationEvent) that are not in the build; the
// event mapping of selectCard now stands in CardPaymentDetailsSellFragment.onContinueWithPayoutCard.

    private val paymentStateUseCase = WalletTransferUseCase(3)

    /**
     * Created with no replay and no buffer, so a request is lost if nothing collects. The eager
     * sharing of refreshState keeps one collector attached.
     */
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


    suspend fun submitCardRefresh(): PaymentResponse {
        // Keeps uiState busy until the first non-null payment response arrives.
        loadingState.value = true
        // filterNotNull skips a null current value, so the wait lasts until a real response is
        // present.
        val response = paymentResponses.filterNotNull().first()
        loadingState.value = false
        return response
    }

        /**
         * For example, ThrowableError gives ErrorEvent(3), and a success of false gives
         * ResultEvent(true). A success of true, or any other result, gives null, which still
         * overwrites the earlier navigationEvent.
         */
        val event = when {
            result is ThrowableError -> ErrorEvent(3)
            // A success must hold a Boolean. False leads to ResultEvent(true), true to no event.
            result is ValueSuccess<*> && !(result.value as Boolean) -> ResultEvent(true)
            else -> null
        }
        navigationEvent.value = event
        return event
