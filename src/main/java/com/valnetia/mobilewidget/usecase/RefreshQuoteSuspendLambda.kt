/*
 * Refreshes the current quote and writes it to pendingQuote when useFirstFlow is true, or to
 * activeQuote otherwise. It reads the stored quoteData and the first non-null primary request. It
 * then either asks apiService for a quote with method fields cleared, or posts a payment- or
 * payout-method refresh and maps the QuoteEntity with toQuote.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.WidgetApi.bearerHeader
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.ResponseMapper.toQuote
import com.valnetia.mobilewidget.model.request.entity.RefreshPaymentMethodData
import com.valnetia.mobilewidget.model.response.OperationType
import com.valnetia.mobilewidget.model.response.entity.QuoteEntity
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import okhttp3.RequestBody

/**
 * Refresh quote use case.
 * Fetches fresh quote data from API and updates the appropriate state holder.
 */
internal class RefreshQuoteSuspendLambda(private val useCase: WalletUseCase, private val useFirstFlow: Boolean) {
    suspend operator fun invoke() {
        // Called before the branch, so it runs even when quoteId is used only by the method
        // refresh.
        val quoteId = useCase.fetchSecondaryResponse()
        // Throws IllegalArgumentException with this message when no quote data is stored; nothing
        // has been changed at that point.
        val quoteData = requireNotNull(useCase.responseHolder.quoteData.value) {
            "Can't refresh quote if there no quote"
        }
        // Suspends until the primary request flow holds a non-null value.
        val resp = useCase.primaryResponses.request.filterNotNull().first()
        // A payment-method refresh needs both a stored quote and no quote screen open;
        // otherwise the plain refresh runs.
        val hasQuote = useCase.responseHolder.pendingQuote.asStateFlow().first() != null
        // Null when no token is available; the direct request below then goes out without an
        // Authorization header.
        val token = useCase.tokenProvider.getTokenOrNull()?.jwt

        // The method refresh runs only when the quote screen is closed and a pending quote exists;
        // any other combination takes the plain refresh.
        val newQuote = if (useCase.isQuoteScreenOpen() || !hasQuote) {
            // Plain quote refresh without the selected payment or payout method
            val refreshData = quoteData.copy(paymentMethod = null, payoutMethod = null)
            // The cleared copy is stored before the request, so quoteData loses its method fields
            // even if getQuote fails.
            useCase.responseHolder.quoteData.value = refreshData
            useCase.apiService.getQuote(resp.requestId, refreshData, token)
        } else {
            val operationType = resp.flowType
            val requestId = resp.requestId
            // For BUY_CRYPTO it fills paymentMethod and for SELL_CRYPTO payoutMethod; the other
            // field keeps its default.
            val methodId = useCase.fetchPrimaryResponse()
            val baseData = RefreshPaymentMethodData(quoteId = quoteId, requestId = requestId)
            val refreshData = when (operationType) {
                OperationType.BUY_CRYPTO -> baseData.copy(paymentMethod = methodId)
                OperationType.SELL_CRYPTO -> baseData.copy(payoutMethod = methodId)
            }
            val baseUrl = when (requireWidget().environment) {
                ValnetiaEnvironment.SANDBOX -> "https://widget-api.sandbox.example"
                ValnetiaEnvironment.QA -> "https://widget-api-qa.dev.example"
                ValnetiaEnvironment.PROD -> "https://widget-api.example"
                ValnetiaEnvironment.DEV -> "https://widget-api-widget.dev.example"
            }
            // The path follows the same operation type as the field set above, so the two always
            // agree.
            val url = when (operationType) {
                OperationType.BUY_CRYPTO -> baseUrl + "/v2/payment-methods/refresh"
                OperationType.SELL_CRYPTO -> baseUrl + "/v2/payout-methods/refresh"
            }
            val body = LazyHolder.json.value.encodeToString(RefreshPaymentMethodData.serializer(), refreshData)
            val requestBody = RequestBody.create(null, body)
            val response = ApiRequest(url = url, httpMethod = HttpMethod.POST, authorization = token?.bearerHeader(), body = requestBody).execute().string()
            LazyHolder.json.value.decodeFromString(QuoteEntity.serializer(), response).toQuote()
        }

        // Only one holder is written; the other keeps its previous quote.
        if (useFirstFlow) {
            useCase.responseHolder.pendingQuote.value = newQuote
        } else {
            useCase.responseHolder.activeQuote.value = newQuote
        }
    }
}
