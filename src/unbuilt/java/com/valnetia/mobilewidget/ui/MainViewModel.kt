/*
 * Holds the main screen's long-lived state. It creates repositories, use cases and a controller at
 * construction and turns their flows into StateFlows, a shared refresh flow and LiveData tied to
 * viewModelScope, so all of them stop when the view model is cleared. Properties initialize in
 * declaration order, so the init block runs after cacheDao and the use cases exist but before
 * controller, paymentState and the refresh chain, and it must not read those. Eagerly started
 * flows collect from construction on, while refreshFlow starts only with its first subscriber.
 */
package com.valnetia.mobilewidget.ui

import androidx.camera.camera2.pipe.compat.a2
import androidx.lifecycle.E0
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.pipeline.N
import com.google.firebase.firestore.pipeline.evaluation.w
import com.google.firebase.firestore.util.r
import com.valnetia.mobilewidget.database.dao.GooglePayKeyDao
import com.valnetia.mobilewidget.delegates.WidgetState
import com.valnetia.mobilewidget.delegates.WidgetStateHolder
import com.valnetia.mobilewidget.repository.impl.MappingFlow
import com.valnetia.mobilewidget.repository.impl.MappingFlow2
import com.valnetia.mobilewidget.ui.payments.addcard.AddCardVisibilityCheck
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingFlow
import com.valnetia.mobilewidget.usecase.ApiRepositoryUseCase
import com.valnetia.mobilewidget.usecase.OtpSessionUseCase
import com.valnetia.mobilewidget.usecase.RepositoryDependencies
import com.valnetia.mobilewidget.usecase.WalletSettingsUseCase
import io.flutter.plugins.sharedpreferences.q
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.u

// Members of MainViewModel (src/main/java/.../ui/MainViewModel.kt) left out of the build: the quote cache
// (GooglePayKeyDao is the Room DAO, not a holder of the quote refresher), the user repository, the use cases
// RepositoryDependencies/ApiRepositoryUseCase and the processing, selection, controller, payment and refresh
// flows are built from absent classes (userRepository, cacheRepository, RefreshTransform, ResultFlow, a2, q)
// and nothing that the shell shows reads them.
private class MainViewModelLeftOut : ViewModel() {

    val cacheDao = GooglePayKeyDao(N.e().quoteRefresher())

    val repository = N.e().repoProvider().userRepository
    val settingsUseCase = OtpSessionUseCase(4)
    val sessionUseCase = RepositoryDependencies(1)
    val resolveUseCase = ApiRepositoryUseCase()

    val processingState: StateFlow<Boolean>
    val selectionState: StateFlow<Any?>

    init {
        val statusFlow = MappingFlow(N.e().repoProvider().statusSource.b, 11)
        processingState = ProcessingFlow(statusFlow, 12)
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
        selectionState = N.e().repoProvider().listRepository.state
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
        // Started eagerly for their side effects; the resulting state flows are not kept.
        ProcessingFlow(MappingFlow(N.e().repoProvider().listRepository.items, 11), 14)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
        MappingFlow2(statusFlow, 1).stateIn(viewModelScope, SharingStarted.Eagerly, "")
    }

    val controller = a2(viewModelScope, WalletSettingsUseCase())

    /**
     * paymentState takes the user state, the balance flow and an AddCardVisibilityCheck as inputs,
     * and reads false until the resulting flow emits.
     */
    val paymentState = q(
        repository.userFlow.asStateFlow(),
        repository.balanceFlow,
        AddCardVisibilityCheck(3, null, 1),
    ).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val reloadTrigger = r.a(0, null, null, 7)

    /**
     * Lazily starts the upstream at the first subscriber and keeps it running in viewModelScope
     * afterwards. With replay 0, a subscriber that arrives later misses every earlier value.
     */
    val refreshFlow = u.J(u.E(reloadTrigger), RefreshTransform(this, null))
        .shareIn(viewModelScope, SharingStarted.Lazily, 0)

    val refreshLiveData = ResultFlow(refreshFlow, 0).asLiveData()

    /**
     * getOrThrow rethrows the failure held by the result, so callers receive the resolved value or
     * an exception.
     */
    suspend fun resolveTransfer(currency: String?) =
        settingsUseCase.execute { settingsUseCase.awaitFirstNonNull(currency) }.getOrThrow()
}
