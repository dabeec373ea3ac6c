package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.model.ResponseMapper
import com.valnetia.mobilewidget.model.request.entity.RefreshPaymentMethodData
import com.valnetia.mobilewidget.model.response.OperationType
import com.valnetia.mobilewidget.model.response.entity.QuoteEntity
import com.valnetia.mobilewidget.repository.impl.MappingFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import okhttp3.RequestBody

/**
 * Refresh quote use case.
 * Fetches fresh quote data from API and updates the appropriate state holder.
 */
class RefreshQuoteSuspendLambda(private val useCase: WalletUseCase, private val useFirstFlow: Boolean) {
    /**
     * Throws IllegalArgumentException when the repository holds no quote data, before any request
     * is sent.
     */
    suspend operator fun invoke() {
        val quoteId = MappingFlow(useCase.primaryResponses.b, 1).first().quoteId
        val quoteData = requireNotNull(useCase.quoteDataRepository.getQuoteData()) {
            "Can't refresh quote if there no quote"
        }
        val resp = MappingFlow(useCase.primaryResponses.b, 1).first()
        // A payment-method refresh needs both a stored quote and shouldRefreshPaymentMethod();
        // otherwise the plain refresh runs.
        val hasQuote = useCase.quoteStore.b_4.asStateFlow().first() != null
        val token = useCase.tokenProvider.k()?.jwt

        val newQuote = if (!useCase.shouldRefreshPaymentMethod() || !hasQuote) {
            // Plain quote refresh without the selected payment or payout method
            val refreshData = quoteData.copy(paymentMethod = null, payoutMethod = null)
            // The stripped data is published before the API call, so the store holds it even if
            // the request fails.
            useCase.quoteStore.d.value = refreshData
            useCase.valnetiaApi.refreshQuote(quoteId, refreshData, token)
        } else {
            val operationType = resp.operationType
            val requestId = useCase.getPaymentRequestId()
            val methodId = useCase.getSelectedMethodId()
            val baseData = RefreshPaymentMethodData(requestId, quoteId)
            // Both this when and the URL when cover every OperationType, so a new value must be
            // added to each.
            val refreshData = when (operationType) {
                OperationType.PAYMENT -> baseData.copy(paymentMethod = methodId)
                OperationType.PAYOUT -> baseData.copy(payoutMethod = methodId)
            }
            val baseUrl = when (N.e().environment) {
                ValnetiaEnvironment.SANDBOX -> "https://widget-api.sandbox.example"
                ValnetiaEnvironment.QA -> "https://widget-api-qa.dev.example"
                ValnetiaEnvironment.PROD -> "https://widget-api.example"
                ValnetiaEnvironment.DEV -> "https://widget-api-widget.dev.example"
            }
            val url = when (operationType) {
                OperationType.PAYMENT -> baseUrl + "/v2/payment-methods/refresh"
                OperationType.PAYOUT -> baseUrl + "/v2/payout-methods/refresh"
            }
            val body = ValnetiaApi.json.encodeToString(RefreshPaymentMethodData.serializer(), refreshData)
            // A null media type adds no Content-Type to the request body.
            val requestBody = RequestBody.create(null, body)
            val response = ApiRequest(url = url, method = HttpMethod.POST, body = requestBody).execute().readBody()
            ResponseMapper.toQuote(ValnetiaApi.json.decodeFromString(QuoteEntity.serializer(), response))
        }

        // Only one of the two stores receives the new quote; the other keeps its previous value.
        if (useFirstFlow) {
            useCase.quoteStore.b_4.value = newQuote
        } else {
            useCase.quoteStore.c_3.value = newQuote
        }
    }
}
