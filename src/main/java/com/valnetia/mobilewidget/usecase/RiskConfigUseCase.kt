/*
 * Fetches the key for the Checkout risk SDK from the card entry service and pairs it with a risk
 * environment. fetchRiskConfig gets a valid JWT, sends an authorized GET, decodes the key from the
 * JSON body and maps the widget's configured environment to production or sandbox.
 */
package com.valnetia.mobilewidget.usecase

import com.checkout.risk.RiskConfig
import com.checkout.risk.RiskEnvironment
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.repository.impl.TokenProvider
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.model.response.entity.CheckoutRiskKeyEntity

/**
 * With the default arguments, construction calls requireWidget() to reach the repo provider's
 * token provider.
 */
internal class RiskConfigUseCase(
    val tokenProvider: TokenProvider = requireWidget().repoProvider().k,
    private val apiClient: WidgetApi = WidgetApi
) {
    suspend fun fetchRiskConfig(): RiskConfig {
        val token = tokenProvider.getValidToken().jwt
        // Card entry service host for the configured environment
        val baseUrl = when (requireWidget().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://cardentry-sandbox.example"
            ValnetiaEnvironment.QA -> "https://cardentry-qa.example"
            ValnetiaEnvironment.PROD -> "https://cardentry.example"
            ValnetiaEnvironment.DEV -> "https://cardentry-dev.example"
        }
        val body = ApiRequest(
            baseUrl + "/public/card-payment-service/v1/payment/checkout/risk",
            HttpMethod.GET,
            apiClient.run { token.bearerHeader() }
        ).execute()
        val key = LazyHolder.json.value.decodeFromString(CheckoutRiskKeyEntity.serializer(), body.string()).key
        // The environment is read again here, apart from the host choice; only PROD maps to
        // PRODUCTION, so QA, for example, yields SANDBOX.
        val environment = when (requireWidget().configuration().environment) {
            ValnetiaEnvironment.PROD -> RiskEnvironment.PRODUCTION
            ValnetiaEnvironment.SANDBOX, ValnetiaEnvironment.QA, ValnetiaEnvironment.DEV -> RiskEnvironment.SANDBOX
        }
        return RiskConfig(key, environment)
    }
}
