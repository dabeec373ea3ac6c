/*
 * Stand-in for the Checkout risk SDK (com.checkout.risk, not served here), which collects device data
 * and publishes it to its own service for fraud checks. Plain: no data is collected or sent; the
 * session id it answers is made here, one per Risk instance, so that a card payment can carry one.
 */
package com.checkout.risk

import android.content.Context
import java.util.UUID

enum class RiskEnvironment { SANDBOX, PRODUCTION }

data class RiskConfig(val publicKey: String, val environment: RiskEnvironment)

sealed class PublishDataResult {
    data class Success(val deviceSessionId: String) : PublishDataResult()
    object PublishFailure : PublishDataResult()
}

class Risk private constructor(private val config: RiskConfig) {
    private val sessionId = "dsid_" + UUID.randomUUID().toString().replace("-", "")

    /** Publishes nothing; a blank public key fails as the service would refuse it. */
    suspend fun publishData(): PublishDataResult =
        if (config.publicKey.isBlank()) PublishDataResult.PublishFailure else PublishDataResult.Success(sessionId)

    companion object {
        suspend fun getInstance(context: Context, config: RiskConfig): Risk? = Risk(config)
    }
}
