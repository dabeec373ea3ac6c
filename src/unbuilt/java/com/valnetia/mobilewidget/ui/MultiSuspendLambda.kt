/*
 * Builds suspend blocks that UI code can launch later in a CoroutineScope; each function captures
 * its arguments and returns the block unrun. The add-card block fetches sell details for the new
 * card and shows them, or reports a toast on failure. The loading block resolves a RequestDetails
 * by target type and stores it in the current-request flow. It then computes the config and emits
 * success or error to the view model's state flow. The channel helper forwards received values and
 * tells its caller whether to keep receiving.
 */
package com.valnetia.mobilewidget.ui

import android.widget.Toast
import com.google.common.collect.L0
import com.google.firebase.firestore.pipeline.U
import com.google.firebase.firestore.util.r
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ui.localizedErrorMessage
import com.valnetia.mobilewidget.model.mapRequest
import com.valnetia.mobilewidget.model.response.RequestDetails
import com.valnetia.mobilewidget.model.response.entity.RequestEntity
import com.valnetia.mobilewidget.model.response.entity.tryGetWallets
import com.valnetia.mobilewidget.ui.loading.InvoiceLoadTarget
import com.valnetia.mobilewidget.ui.loading.LoadingResult
import com.valnetia.mobilewidget.ui.loading.LoadingViewModel
import com.valnetia.mobilewidget.ui.loading.RequestLoadTarget
import com.valnetia.mobilewidget.ui.payments.addcard.AddCardActivityResult
import com.valnetia.mobilewidget.ui.payments.card_method.CardMethodViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/** Loads the sell details for the added card and shows them; failures are reported with a toast. */
fun handleAddCardResult(
    activity: ValnetiaMainSellActivity,
    result: AddCardActivityResult,
): suspend CoroutineScope.() -> Unit = {
    try {
        // The card id from the add-card result picks the sell details; a throw here or while
        // showing them skips the display and goes to the toast.
        val response = activity.viewModel.fetchSellDetails(result.cardId)
        showSellDetails(activity, response.data)
    } catch (e: Throwable) {
        // The message text comes from localizedErrorMessage using the activity's localized
        // strings.
        Toast.makeText(
            activity,
            localizedErrorMessage(activity.localizedStrings, e),
            Toast.LENGTH_SHORT,
        ).show()
    }
}

/** Loads the request for [target] together with its configuration and publishes the outcome. */
fun loadRequest(
    target: r,
    viewModel: LoadingViewModel,
): suspend CoroutineScope.() -> Unit = {
    val state = viewModel.stateFlow
    try {
        // Invoice targets are fetched over HTTP, and request targets come through the repository.
        val request: RequestDetails = when (target) {
            is InvoiceLoadTarget -> {
                // The body is kept as a string because it is parsed twice: into RequestEntity with
                // the shared json instance, and as a JSONObject to extract wallets.
                val body = ApiRequest(U.y(target.invoiceId), HttpMethod.GET).execute().bodyString()
                mapRequest(
                    ValnetiaApi.json.decodeFromString(RequestEntity.serializer(), body),
                    tryGetWallets(JSONObject(body)),
                )
            }
            is RequestLoadTarget -> viewModel.requestRepository.o(target.requestId)
        }
        (viewModel.currentRequest.backingFlow as MutableStateFlow<RequestDetails>).value = request
        // The request is already stored in currentRequest, so it stays set even if config lookup
        // throws and an error is emitted.
        val config = viewModel.configProvider.c(request)
        state.emit(ValueSuccess(LoadingResult(request, config)))
    } catch (e: Throwable) {
        // A failure in fetching, parsing, storing or config lookup becomes a ThrowableError on the
        // same state flow.
        state.emit(ThrowableError(e))
    }
}

/** Loads the cards from [source] into the view model's state. */
fun loadCards(
    viewModel: CardMethodViewModel,
    source: L0,
): suspend CoroutineScope.() -> Unit = {
    viewModel.cardsState.value = source.b()
}

/**
 * Forwards a successfully received value to [collector].
 * Returns false once the channel is closed, rethrowing its close cause if there is one.
 */
fun <T> emitChannelResult(collector: FlowCollector<T>): suspend (ChannelResult<T>) -> Boolean = { result ->
    result.onSuccess { collector.emit(it) }
    if (result.isClosed) {
        // A closed result with a cause rethrows it, and a normal close returns false.
        result.exceptionOrNull()?.let { throw it }
        false
    } else {
        // For example, a successful result emits its value and returns true, so receiving
        // continues.
        true
    }
}
