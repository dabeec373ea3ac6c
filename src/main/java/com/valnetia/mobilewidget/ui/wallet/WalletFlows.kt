/*
 * Builds the wallet view model's flows and submit handling as functions over a WalletViewModel,
 * each tied to viewModelScope. Each submit on searchQuery runs a WalletSubmitFlow, and a newer
 * submit cancels one still running; refreshTrigger drives refreshState the same way over
 * quoteFlow. consentRequired is true only when flowDetails is zero-hash and isAcceptanceRequired
 * is exactly true. busy ORs two loading states, each starting with false, because combine emits
 * nothing until both sides have a value. The functions read the view model's fields when called,
 * so those fields must already hold their flows.
 */
package com.valnetia.mobilewidget.ui.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.model.local.AddressValidation
import com.valnetia.mobilewidget.model.response.TransactionStatus2
import com.valnetia.mobilewidget.ui.check.quoteFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

// The view model's flows (the merged operator and lambda classes that built them are not in the tree).

/** The crypto the quote receives, among the currencies the request offers. */
internal fun selectedCrypto(viewModel: WalletViewModel): StateFlow<AddressValidation?> =
    requireWidget().repoProvider().currencyRepository.selectedCrypto(sell = false)
        .stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, null)

/** Each submit runs WalletSubmitFlow; a new submit cancels one still running. */
internal fun submitResults(viewModel: WalletViewModel): LiveData<WalletState> =
    viewModel.searchQuery.asFlow().transformLatest { WalletSubmitFlow(viewModel).invoke(this, it) }.asLiveData()

/**
 * UNLIMITED capacity: send never suspends, and events wait in the channel until the screen reads
 * them, none dropped while it is away.
 */
internal fun eventChannel() = Channel<ViewState>(Channel.UNLIMITED)

/**
 * No replay and no buffer: emit waits for current subscribers, and a trigger sent while nothing
 * collects is lost. refreshState shares lazily, so nothing collects until refreshState is first
 * subscribed.
 */
internal fun refreshTrigger() = MutableSharedFlow<Unit>()

/** After a save: the next step, or null when the transaction goes on as the server answered. */
internal fun refreshState(viewModel: WalletViewModel): SharedFlow<ViewState> = viewModel.refreshTrigger.transformLatest {
    // transformLatest cancels an earlier trigger's quoteFlow when a new trigger comes; with replay
    // 0, a later collector misses the states already emitted.
    emitAll(viewModel.quoteFlow())
}.shareIn(viewModel.viewModelScope, SharingStarted.Lazily, 0)

/** Zero-hash payouts ask for the acceptance of the terms until it is given. */
internal fun consentRequired(viewModel: WalletViewModel): StateFlow<Boolean> = viewModel.transactionStore.transaction
    .map { transaction -> transaction?.flowDetails?.let { it.isZeroHash() && it.isAcceptanceRequired == true } ?: false }
    .stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, false)

/** The transaction's status; ONGOING while there is no transaction yet. */
internal fun transactionStatus(viewModel: WalletViewModel): Flow<TransactionStatus2> =
    viewModel.transactionStore.transaction.map { it?.transactionStatus ?: TransactionStatus2.ONGOING }

/** Busy while a submit or the step after it loads. */
internal fun busy(viewModel: WalletViewModel): LiveData<Boolean> = combine(
    viewModel.refreshState.map { it is ViewStateLoading }.onStart { emit(false) },
    viewModel.searchResults.asFlow().map { it is WalletStateLoading }.onStart { emit(false) },
) { refreshing, saving -> refreshing || saving }.asLiveData()

/** The states of the submits, turned into the screen's events. */
internal fun routeSubmitStates(viewModel: WalletViewModel) {
    // Runs in viewModelScope, so the collection stops when the view model is cleared.
    viewModel.viewModelScope.launch { WalletRefreshCollector(viewModel).loadingState() }
}

/**
 * Checked in order; a state matching none of the branches sends nothing, and the sends never
 * suspend because the channel is unlimited.
 */
internal suspend fun WalletViewModel.onSubmitState(state: WalletState) {
    when {
        // The failure's throwable reaches the screen wrapped as ThrowableError.
        state is WalletErrorState -> eventChannel.send(ThrowableError(state.throwable))
        // The saved wallet: the screen goes on through verify.
        state === WalletStateError.INSTANCE -> eventChannel.send(ValueSuccess(Unit))
        // The terms were accepted: errors of an earlier attempt are cleared.
        state === WalletStateError.INSTANCE_ALT -> {
            // isSessionStarted is set before the loading event goes out, so a reader of the event
            // already sees it true.
            isSessionStarted.value = true
            eventChannel.send(ViewStateLoading.INSTANCE)
        }
    }
}

/** Leads on from a saved wallet. */
internal suspend fun WalletViewModel.verify() = WalletRefreshCollector(this).refreshTrigger()
