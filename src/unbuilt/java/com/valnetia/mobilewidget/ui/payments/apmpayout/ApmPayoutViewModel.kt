/*
 * Builds payout flows over the payment repository's b_4 flow. One mapping chain becomes
 * payoutRepository, and another becomes the list of payment detail items, which starts at once.
 * Submit and close events each pass through transformLatest into shared result flows. showLoading
 * folds both result flows and loadingState into one LiveData, and awaitPayoutDetails switches
 * loadingState around the first payout value.
 */
package com.valnetia.mobilewidget.ui.payments.apmpayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.pipeline.N
import com.google.firebase.sessions.Y
import com.valnetia.mobilewidget.api.interceptor.InterceptorSuspendLambda
import com.valnetia.mobilewidget.core.ui.InputState
import com.valnetia.mobilewidget.delegates.DelegateSuspendLambda
import com.valnetia.mobilewidget.repository.impl.MappingFlow
import com.valnetia.mobilewidget.repository.impl.MappingFlow2
import com.valnetia.mobilewidget.ui.UiMappedFlow
import com.valnetia.mobilewidget.ui.check.CheckCombineLambda
import com.valnetia.mobilewidget.ui.check.CheckSuspendLambda
import com.valnetia.mobilewidget.usecase.OptionSelectionUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

// Parts of ApmPayoutViewModel (src/main/java/.../ui/payments/apmpayout/ApmPayoutViewModel.kt) left out of the build, as
// they were: the option-selection and result pipelines that only the other version of the screen
// (PayoutCollectorCoroutine, PayoutEventCollector) collects, over the absent OptionSelectionUseCase, WalletOptionEvent,
// SubmitOptionEvent, SelectedAndOptions, WalletOptionResult and merged lambda kinds; the discarded InputState(""); the
// three-source loading flag; and the payout details wait that nothing calls. The built view model maps the transaction's
// payout fields itself and submits them through PaymentFlowCoroutine.
private abstract class ApmPayoutViewModelLeftOut : ApmPayoutViewModel() {
    private val optionSelectionUseCase = OptionSelectionUseCase()

    /**
     * Read once at construction; payoutRepository and optionsFlow each wrap its b_4 flow in their
     * own MappingFlow.
     */
    private val repoStateFlow = N.e().repoProvider().paymentRepository
    
    val payoutRepository = MappingFlow2(
        MappingFlow(repoStateFlow.b_4, 11),
        14
    )

    /**
     * No replay or buffer, so an event emitted while nothing collects is dropped.
     */
    val optionEvents = MutableSharedFlow<WalletOptionEvent>()

    /**
     * Property initializers and init blocks run in source order, so this block runs after
     * payoutRepository and optionEvents exist but before optionsFlow.
     */
    init {
        InputState("")
    }

    /**
     * Eagerly starts collecting in viewModelScope at once, even before any view observes, and
     * readers get emptyList() until the source first emits.
     */
    val optionsFlow: StateFlow<List<PaymentDetailsItem>> = androidx.datastore.core.u(
        kotlinx.coroutines.flow.u.I(MappingFlow(repoStateFlow.b_4, 11), 1),
        this
    ).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * transformLatest cancels work for the previous submit when a newer one arrives; shareIn has
     * no replay, so late collectors miss earlier results.
     */
    val selectedOptionState: Flow<SelectedAndOptions> = submitEvents
        .transformLatest(Y(this, optionSelectionUseCase, null))
        .shareIn(viewModelScope, SharingStarted.Lazily)
    /**
     * Lazily starts the upstream on the first subscriber and keeps it running until viewModelScope
     * ends, so collectors that come and go do not restart the close transform.
     */
    val resultState: Flow<WalletOptionResult> = closeEvents
        .transformLatest(CheckSuspendLambda(this, null, 5))
        .shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * combine emits only after all three sources have emitted once; until then showLoading stays
     * false.
     */
    val showLoading: LiveData<Boolean> = combine(
        kotlinx.coroutines.flow.x(DelegateSuspendLambda(2, null, 19), UiMappedFlow(selectedOptionState, 17)),
        kotlinx.coroutines.flow.x(DelegateSuspendLambda(2, null, 20), UiMappedFlow(resultState, 18)),
        loadingState,
        CheckCombineLambda(4, null, 2)
    ).stateIn(viewModelScope, SharingStarted.Lazily, false).asLiveData()

    /**
     * Placed after showLoading, so the launched coroutine starts only once every property above
     * has been initialized.
     */
    init {
        viewModelScope.launch(block = InterceptorSuspendLambda(this, null, 17))
    }

    // Shows the loading state until the payout details flow has emitted once.
    suspend fun awaitPayoutDetails() {
        // There is no try/finally, so if first() throws or the coroutine is cancelled, the reset
        // below is skipped and loadingState stays true.
        loadingState.value = true
        // first() suspends until the wrapped flow emits one value and then stops collecting; a
        // flow that completes without emitting throws NoSuchElementException.
        androidx.datastore.core.u(payoutRepository, 8).first()
        loadingState.value = false
    }
}
