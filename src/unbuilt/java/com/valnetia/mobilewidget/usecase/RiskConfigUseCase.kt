package com.valnetia.mobilewidget.usecase

import androidx.camera.camera2.pipe.compat.a2
import com.checkout.risk.RiskConfig
import com.checkout.risk.RiskEnvironment
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.model.response.entity.CheckoutRiskKeyEntity

class RiskConfigUseCase(
    private val tokenProvider: a2 = N.e().repoProvider().tokenRepository,
    private val apiClient: ValnetiaApi = ValnetiaApi
) {
    /**
     * The host and the risk environment each read the configured environment in their own
     * exhaustive when.
     */
    suspend fun fetchRiskConfig(): RiskConfig {
        val token = tokenProvider.d().accessToken
        // Card entry service host for the configured environment
        val baseUrl = when (N.e().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://cardentry-sandbox.example"
            ValnetiaEnvironment.QA -> "https://cardentry-qa.example"
            ValnetiaEnvironment.PROD -> "https://cardentry.example"
            ValnetiaEnvironment.DEV -> "https://cardentry-dev.example"
        }
        val body = ApiRequest(
            baseUrl + "/public/card-payment-service/v1/payment/checkout/risk",
            HttpMethod.GET,
            apiClient.authHeader(token)
        ).execute()
        val key = apiClient.json.decodeFromString(CheckoutRiskKeyEntity.serializer(), body.string()).key
        // Only PROD uses the production risk environment. SANDBOX, QA and DEV all share the
        // sandbox one.
        val environment = when (N.e().configuration().environment) {
            ValnetiaEnvironment.PROD -> RiskEnvironment.PRODUCTION
            ValnetiaEnvironment.SANDBOX, ValnetiaEnvironment.QA, ValnetiaEnvironment.DEV -> RiskEnvironment.SANDBOX
        }
        return RiskConfig(key, environment)
    }
}
