/*
 * Runs one of three suspend behaviours chosen by caseId. Each case casts owner and argument to the
 * types it needs, so a mismatched pair throws ClassCastException.
 */
package com.valnetia.mobilewidget.usecase

import com.valnetia.mobilewidget.TransformedFlow
import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.core.SessionTracker
import com.valnetia.mobilewidget.repository.impl.SessionConfigFlow
import com.valnetia.mobilewidget.widget.ValnetiaWidgetImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take

class WidgetFlowContinuation(private val caseId: Int, private val owner: Any?, private val argument: Any?) {
    suspend operator fun invoke(th: Any?): Any? {
        return when(caseId){
            // Acts as a retry predicate. Validation and currency-not-available errors stop
            // retrying at once, and any other error waits the configured delay and then asks for
            // another attempt.
            0 -> {
                val str = th as Throwable
                return when(str) {
                    is ApiException.Server.Validation, is ApiException.Server.CurrencyNotAvailable -> false
                    else -> {
                        delay((owner as CurrencyFallbackUseCase).retrySettings.retryDelayMillis())
                        true
                    }
                }
            }
            // Loads localization for the first emitted config's localizationId, with argument as
            // the second value.
            1 -> {
                val obj = owner as LocalizationUseCase
                val to = obj.sessionRepository.b
                val tk = obj.localizationRepository
                tk.load(SessionConfigFlow(to, 11).first().localizationId, argument as String)
                Unit
            }
            else -> {
                with(owner as SessionTracker) {
                    // drop(1) skips the first event and take(1) keeps the next one.
                    // onWidgetClosedCallback therefore runs exactly once, for the second event,
                    // and the call then returns.
                    return TransformedFlow(events, 11).drop(1).take(1).collect {
                        with(argument as ValnetiaWidgetImpl) {
                            onWidgetClosedCallback(it)
                        }
                    }
                }
            }
        }
    }
}
