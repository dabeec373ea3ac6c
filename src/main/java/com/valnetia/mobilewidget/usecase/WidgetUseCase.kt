/*
 * Starts the widget flow from the request that the auth repository publishes. Both entry points
 * wait for the first non-null request, load localization only when none is loaded yet, and refresh
 * currency data. One path clears the active quote, resumes the stored transaction and returns the
 * payment use case's current step. The other tries to fetch the request's quote into the quote
 * repository, logs any failure, and always returns a quote-creation screen. State passes between
 * these steps through repository flows taken from the widget's repo provider.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.logWidgetError
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.ResponseMapper.toQuote
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.local.QuoteCreation
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.model.response.entity.QuoteEntity
import com.valnetia.mobilewidget.ui.style.WidgetStyle
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import okhttp3.ResponseBody

/**
 * The widget's start: the first step of the loaded request. (Its session restore and quote redirect, over
 * repositories of another version, stand in the file of the same path under src/unbuilt.)
 */
internal class WidgetUseCase {
    private val api = WidgetApi
    private val tokenProvider = requireWidget().repoProvider().k
    private val authRepository = requireWidget().repoProvider().d
    private val quoteRepository = requireWidget().repoProvider().quoteRepository
    private val quoteFlowHolder = requireWidget().repoProvider().e
    private val styleRepository = requireWidget().repoProvider().widgetStateRepository
    private val localizationRepository = requireWidget().repoProvider().localizationRepository
    private val paymentUseCase = PaymentUseCase()

    suspend fun initLocalizations(request: Request2) {
        // Non-empty state means localization is already loaded, so repeated starts skip the load.
        if (localizationRepository.stateFlow.value.isNotEmpty()) return

        localizationRepository.loadLocalization(request.translationResource, request.locale)
    }

    /** The request's transaction, stored, goes on at the step its status is at. */
    suspend fun startTransaction(createTransactionRequest: Request2): ParcelableBase? {
        // invoiceId must be set, or requireNotNull throws IllegalArgumentException before any
        // state changes; each call asks the token provider for a valid token.
        val savedTransaction = api.getTransaction(
            tokenProvider.getValidToken().jwt,
            requireNotNull(createTransactionRequest.invoiceId),
            createTransactionRequest.isSellCrypto(),
        )

        // The fetched transaction is published before the currency refresh and the payment step
        // below run.
        quoteFlowHolder.transaction.value = savedTransaction

        CurrencyDataRepository(requireWidget().repoProvider()).refreshCurrencyData(false)
        // getOrThrow rethrows a failed step; the step's value is cast to ParcelableBase?, so a
        // null value returns null and a value of another type throws ClassCastException.
        return paymentUseCase.step().getOrThrow().value as ParcelableBase?
    }

    suspend fun startWithClearedQuote(): ParcelableBase? {
        // Suspends until the auth repository holds a non-null request, then uses only that first
        // value.
        val authData = authRepository.request.filterNotNull().first()

        initLocalizations(authData)

        // The stored quote is cleared, so a transaction started below never sees a previous quote.
        quoteRepository.activeQuote.value = null

        return startTransaction(authData)
    }

    suspend fun startWithQuote(): ParcelableBase {
        val authData = authRepository.request.filterNotNull().first()

        initLocalizations(authData)

        authData.quoteId?.let { quoteId ->
            runCatching {
                // The base URL follows the widget environment; the when covers all four
                // environments listed.
                val baseUrl = when (requireWidget().environment) {
                    ValnetiaEnvironment.SANDBOX -> "https://widget-api.sandbox.example"
                    ValnetiaEnvironment.QA -> "https://widget-api-qa.dev.example"
                    ValnetiaEnvironment.PROD -> "https://widget-api.example"
                    ValnetiaEnvironment.DEV -> "https://widget-api-widget.dev.example"
                }
                val body: ResponseBody = ApiRequest("$baseUrl/v2/quote/$quoteId", HttpMethod.GET).execute()
                // A failure in the call, in reading the body or in decoding is caught by
                // runCatching, so the active quote keeps whatever value it had before.
                val quote = LazyHolder.json.value.decodeFromString(QuoteEntity.serializer(), body.string()).toQuote()
                quoteRepository.activeQuote.value = quote
            }
                .onFailure {
                    logWidgetError("Failed to get quote on initial loading", it)
                }
        }

        // the request's currency pairs: the pickers' lists and the currencies the quote starts with
        CurrencyDataRepository(requireWidget().repoProvider()).refreshCurrencyData(false)

        // A null paymentMethod becomes an empty string; the screen is returned even when quoteId
        // is null or the quote failed to load.
        return QuoteCreation(authData.requestId, authData.paymentMethod.orEmpty())
    }
}
