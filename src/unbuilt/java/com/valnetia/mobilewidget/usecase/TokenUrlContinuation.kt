/*
 * Asks the API for the widget URL for a session config and locale, then emits the one resulting
 * string to the given collector.
 */
package com.valnetia.mobilewidget.usecase

import com.valnetia.mobilewidget.model.response.SessionConfig
import com.valnetia.mobilewidget.model.response.Token
import kotlinx.coroutines.flow.FlowCollector

class TokenUrlContinuation(private val useCase: CurrencyFallbackUseCase, private val tk: Token, private val to: SessionConfig, private val str: String) {
    suspend operator fun invoke(emit: FlowCollector<String>) {
        val resolvedUrl = useCase.api.getWidgetUrl(
            sessionId = tk.jwt,
            requestId = to.requestId,
            locale = str,
            isSellCrypto = to.isSellCrypto()
        )
        emit.emit(resolvedUrl)
    }
}
