/*
 * Sends the acceptance of the zero-hash terms and reports progress through uiStateFlow. A send
 * already active makes a call do nothing, and loadingFlow false only marks notAgreed. Otherwise
 * the state shows loading, refreshUseCase runs, and the stored transaction is fetched again from
 * WidgetApi on the IO dispatcher. The call then ends confirmed or with the failure.
 */
package com.valnetia.mobilewidget.ui.zerohash

import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.WidgetApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The view model's submit body (its merged lambda classes are not in the tree).

/** Sends the acceptance of the terms once the box is ticked; unticked, the state says so and nothing is sent. */
internal fun ZeroHashViewModel.submitAgreement() {
    // linkState holds the running send, so repeated taps start no second one.
    if (linkState?.isActive == true) return
    if (!loadingFlow.value) {
        uiStateFlow.value = uiStateFlow.value.copy(notAgreed = true)
        return
    }
    // A fresh state clears the previous error and notAgreed before the send starts.
    uiStateFlow.value = ZeroHashState(loading = true, confirmed = false, confirmationError = null, notAgreed = false)
    linkState = viewModelScope.launch {
        uiStateFlow.value = try {
            withContext(Dispatchers.IO) {
                refreshUseCase()
                // The transaction is read again: it asks for the terms no more.
                val store = requireWidget().repoProvider().e
                store.transaction.value?.let { store.transaction.value = WidgetApi.getTransaction(requireWidget().repoProvider().k.getValidToken().jwt, it.invoiceId, false) }
            }
            ZeroHashState(loading = false, confirmed = true, confirmationError = null, notAgreed = false)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it ends the coroutine instead of showing as a
            // confirmation error.
            throw e
        } catch (e: Throwable) {
            ZeroHashState(loading = false, confirmed = false, confirmationError = e, notAgreed = false)
        }
    }
}
