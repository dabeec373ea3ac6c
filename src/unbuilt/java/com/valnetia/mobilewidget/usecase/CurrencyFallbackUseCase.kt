/*
 * Maps a currency-not-available API error to a CurrencyNotAvailableException that carries a
 * currency code, and leaves other throwables as they are. The code comes from the stored quote
 * when one exists, and otherwise from the payment form's fiat and crypto currencies. Both lookups
 * suspend until their flows emit.
 */
package com.valnetia.mobilewidget.usecase

import androidx.camera.video.internal.encoder.D
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.model.response.PaymentRequest
import com.valnetia.mobilewidget.repository.impl.FiatCryptoPairResolver
import com.valnetia.mobilewidget.repository.impl.MappingFlow
import io.flutter.plugins.sharedpreferences.q
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import org.threeten.bp.d
import java.io.Serializable

class CurrencyFallbackUseCase : D(8) {
    val api = ValnetiaApi
    val requestRepository = N.e().repoProvider().requestRepository
    val widgetRepository = N.e().repoProvider().widgetRepository
    val retryCount = 3L
    val retryInterval = d.b(0, 3L)
    val sessionRepository = N.e().repoProvider().sessionRepository
    val paymentFormRepository = N.e().repoProvider().lazyPaymentFormRepository.value
    val quoteRepository = N.e().repoProvider().quoteRepository

    /**
     * Only ApiException.Server.CurrencyNotAvailable is wrapped, and the first payment request from
     * the request repository decides which currency is reported.
     */
    suspend fun recoverCurrency(e: Throwable): Serializable = when (e is ApiException.Server.CurrencyNotAvailable) {
        true -> CurrencyNotAvailableException(resolveCurrency(MappingFlow(requestRepository.b, 11).first()))
        else -> e
    }

    suspend fun resolveCurrency(validRequest : PaymentRequest) : String {
        val curr = quoteRepository.c_3.asStateFlow().first()
        if (curr != null) {
            val resolved =
                if (validRequest.isSellCrypto()) curr.currencyCodeFrom else curr.currencyCodeTo
            if (resolved != null) {
                return resolved
            }
        }
        // Fall back to the currency pair of the payment form
        val form = paymentFormRepository
        val fiat = MappingFlow(form.fiatCurrency, 11)
        val crypto = MappingFlow(form.cryptoCurrency, 11)
        val combined = q(fiat, crypto, FiatCryptoPairResolver(3, null, 0))
        // Suspends until the combined fiat and crypto flow emits, then returns the currency of
        // that first value.
        return MappingFlow(combined, 11).first().currency
    }

}
