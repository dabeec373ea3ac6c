/*
 * Wraps an upstream flow and, on collect, routes its values through a collector chosen by
 * caseIndex, passing along the downstream collector and the extra object cast to the type that
 * case expects. Most cases hand that wrapping collector to upstream.collect. Case 13 re-collects
 * after upstream errors under a retry predicate. Case 14 ends quietly when its own wrapper aborts.
 * Because every branch casts extra, a value whose runtime type does not fit caseIndex throws
 * ClassCastException only when collection starts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valnetia.mobilewidget.core.service

import androidx.camera.camera2.pipe.compat.G
import androidx.datastore.core.q
import com.valnetia.mobilewidget.LanguageManager
import com.valnetia.mobilewidget.database.dao.GooglePayKeyDao
import com.valnetia.mobilewidget.localization.LocalizedStrings
import com.valnetia.mobilewidget.model.response.Token
import com.valnetia.mobilewidget.repository.impl.UserPreferencesRepository
import com.valnetia.mobilewidget.ui.emailinput.EmailInputViewModel
import com.valnetia.mobilewidget.ui.payments.addcard.AddCardRequestCollector
import com.valnetia.mobilewidget.ui.payments.addcard.AddCardViewModel
import com.valnetia.mobilewidget.ui.payments.card_method.CardMethodViewModel
import com.valnetia.mobilewidget.ui.payments.processing.SwitchingFlowCollector
import com.valnetia.mobilewidget.ui.quote.QuoteFlowCollector
import com.valnetia.mobilewidget.ui.quote.QuoteViewModel
import com.valnetia.mobilewidget.ui.quote.picker.CryptoPickerViewModel
import com.valnetia.mobilewidget.ui.quote.picker.FiatCurrencyPickerViewModel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.internal.AbortFlowException

class TransformFlow(
    private val upstream: Flow<Any?>,
    private val extra: Any?,
    private val caseIndex: Int,
) : Flow<Any?> {

    /**
     * Builds a retrying flow: the predicate is stored as extra, and caseIndex is fixed at 13, the
     * branch that reads it back as a predicate.
     */
    constructor(
        upstream: Flow<Any?>,
        predicate: suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean,
    ) : this(upstream, predicate, 13)

    /**
     * Each branch returns only after the upstream completes, or throws.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (caseIndex) {
            0 -> {
                upstream.collect(G(extra as String, 3, collector))
            }
            1 -> {
                upstream.collect(G(4, collector, extra as GooglePayKeyDao))
            }
            2 -> {
                upstream.collect(G(6, collector, extra as LocalizedStrings))
            }
            3 -> {
                upstream.collect(G(7, collector, extra as UserPreferencesRepository))
            }
            4 -> {
                upstream.collect(G(8, collector, extra as Token))
            }
            5 -> {
                upstream.collect(G(9, collector, extra as LanguageManager))
            }
            6 -> {
                upstream.collect(G(14, collector, extra as EmailInputViewModel))
            }
            7 -> {
                upstream.collect(AddCardRequestCollector(collector, extra as AddCardViewModel))
            }
            8 -> {
                upstream.collect(G(16, collector, extra as CardMethodViewModel))
            }
            9 -> {
                upstream.collect(QuoteFlowCollector(collector, extra as QuoteViewModel, 1))
            }
            10 -> {
                upstream.collect(SwitchingFlowCollector(collector, extra as FiatCurrencyPickerViewModel))
            }
            11 -> {
                upstream.collect(G(21, collector, extra as CryptoPickerViewModel))
            }
            12 -> {
                upstream.collect(QuoteFlowCollector(collector, extra as QuoteViewModel, 3))
            }
            13 -> {
                retryOnError(collector)
            }
            14 -> {
                val wrapper = G(24, extra as q, collector)
                try {
                    upstream.collect(wrapper)
                } catch (e: AbortFlowException) {
                    // only an abort raised by this collector ends collection normally
                    if (e.owner !== wrapper) throw e
                    // Throws CancellationException if the coroutine was cancelled in the meantime,
                    // so an abort cannot hide a cancellation.
                    coroutineContext.ensureActive()
                }
            }
            else -> {
                upstream.collect(G(25, collector, extra))
            }
        }
    }

    // re-collects the upstream after an upstream error while the predicate allows it
    private suspend fun retryOnError(collector: FlowCollector<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val predicate = extra as suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean
        // Counts completed retries; the predicate sees 0 on the first failure, 1 on the second,
        // and so on.
        var attempt = 0L
        var retry = true
        while (retry) {
            retry = false
            // Reset on each pass, so only an error from this collection decides whether to loop; a
            // pass with no error ends the loop and returns normally.
            var error: Throwable? = null
            // catch intercepts only exceptions from upstream; an exception thrown by the
            // downstream collector leaves retryOnError unchanged. Values emitted before a failure
            // have already been delivered, so a retry may send them downstream again.
            upstream.catch { error = it }.collect(collector)
            val cause = error
            if (cause != null) {
                // Example: a predicate returning attempt < 2 retries twice, and the third upstream
                // failure, seen with attempt 2, is rethrown to the caller.
                if (predicate(collector, cause, attempt)) {
                    attempt++
                    retry = true
                } else {
                    throw cause
                }
            }
        }
    }
}
