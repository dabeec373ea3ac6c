/*
 * Makes sure the payment form repository has both a "from" currency and a "to" currency selected.
 * updateCurrencies passes each requested code to a CurrencyFilter for its side, and that filter
 * writes any match into the repository. When a code is null or matches nothing,
 * setFallbackCurrency builds a candidate list that depends on the side and the flow type. It then
 * offers each candidate to the selector until one is accepted, and throws if none is.
 * isCardInputComplete later reads both selections back from the same repository.
 */
package com.valnetia.mobilewidget.usecase

import androidx.camera.video.internal.encoder.D
import androidx.compose.runtime.snapshots.n
import com.google.android.gms.identitycredentials.internal.h
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.model.response.FlowType
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.repository.impl.MappingFlow
import com.valnetia.mobilewidget.repository.impl.OrderCurrencyResolver
import com.valnetia.mobilewidget.repository.impl.PaymentFormRepository
import io.flutter.plugins.sharedpreferences.q
import kotlinx.coroutines.flow.I0
import kotlinx.coroutines.flow.u

class CurrencyUseCase():D(8){

    val api: WidgetApi = WidgetApi
    /**
     * The cast runs at construction and fails there if the provider holds another type.
     */
    val repository = N.e().repoProvider().paymentFormRepository.value as PaymentFormRepository

    val serviceHelper = N.e().repoProvider().serviceHelper
    val accountUseCase = AccountUseCase()
    val credentialsHelper = h(13)
    val tokenHelper = N.e().repoProvider().tokenHelper
    val coreStore = N.e().repoProvider().coreStore
    val cipher = N.e().repoProvider().cipher
    val pipe = N.e().repoProvider().pipe

    suspend fun setFallbackCurrency(
        side: CurrencySide,
        warmup: Request2,
        selector: n
    ) {
        val repo = repository
        // The last OrderCurrencyResolver argument is 1 for FROM with BUY_CRYPTO and for TO with
        // SELL_CRYPTO, and 0 for the other two cases. This way each side of a sell mirrors the
        // opposite side of a buy.
        val candidates = when (side) {
            CurrencySide.FROM -> when (warmup.flowType) {
                FlowType.BUY_CRYPTO -> q(
                    MappingFlow(repo.currencyPairs, 11),
                    MappingFlow(repo.cache.state as I0<*>, 11),
                    OrderCurrencyResolver(3, null, 1)
                )
                FlowType.SELL_CRYPTO -> q(
                    MappingFlow(repo.currencyPairs, 11),
                    MappingFlow(repo.cache.state as I0<*>, 11),
                    OrderCurrencyResolver(3, null, 0)
                )
            }
            CurrencySide.TO -> when (warmup.flowType) {
                FlowType.BUY_CRYPTO -> q(
                    MappingFlow(repo.currencyPairs, 11),
                    MappingFlow(repo.cache.state as I0<*>, 11),
                    OrderCurrencyResolver(3, null, 0)
                )
                FlowType.SELL_CRYPTO -> q(
                    MappingFlow(repo.currencyPairs, 11),
                    MappingFlow(repo.cache.state as I0<*>, 11),
                    OrderCurrencyResolver(3, null, 1)
                )
            }
        }

        var success = false

        // Candidates are tried in order and the loop stops at the first one accepted. For
        // ["USD","EUR"] where only EUR matches, success is set on the second pass. Each candidate
        // must be a String, or the cast throws.
        for (candidate in u.w(candidates) as List<*>) {
            if (selector.invoke(candidate as String) as Boolean) {
                success = true
                break
            }
        }

        // An empty candidate list, or one with no accepted candidate, ends here with the side and
        // the flow type in the message.
        if (!success) {
            throw Exception("Failed to set any fallback $side currency for ${warmup.flowType}")
        }
    }

    suspend fun resolveCurrencyOrFallback(code: String?, action: CurrencySide, side: Request2, check: (String) -> Boolean): Any {
        // check runs only for a non-null code. Either on null or on rejection, the same check is
        // wrapped and reused to try the fallback candidates.
        if (code == null || !check(code)) {
            setFallbackCurrency(action, side, n(3, check))
            // The result is Unit after a fallback and true after a direct match. updateCurrencies
            // ignores both.
            return Unit
        }
        return true
    }

    suspend fun updateCurrencies(fromCode: String?, toCode: String?, warmup: Request2) {
        val repo = repository
        // FROM is resolved before TO, so a failed FROM fallback throws before TO is tried.
        resolveCurrencyOrFallback(fromCode, CurrencySide.FROM, warmup, CurrencyFilter(repo, index = 0))
        resolveCurrencyOrFallback(toCode, CurrencySide.TO, warmup, CurrencyFilter(repo, index = 1))
    }

    companion object {
        /** True when both the "to" and the "from" currency are selected. */
        suspend fun isCardInputComplete(useCase: CurrencyUseCase): Boolean {
            val toCurrency = useCase.repository.toCurrency
            // The "to" selection is read first, and && skips reading the "from" selection when
            // "to" is null.
            val selectedTo = u.w(toCurrency)
            return selectedTo != null && u.w(useCase.repository.fromCurrency) != null
        }
    }
}
