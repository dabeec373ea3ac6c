package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.response.CardPaymentStatus
import com.valnetia.mobilewidget.model.response.WorldPayDdcSession
import com.valnetia.mobilewidget.model.response.entity.CardPaymentStatusEntity
import com.valnetia.mobilewidget.model.response.entity.WorldPayDdcSessionEntity

/**
 * Groups the payment suspend calls. Each call resolves its host from the configured environment
 * when it runs, attaches the bearer JWT and throws on any request or parse failure, so none
 * returns a partial result.
 */
internal class PaymentApiLambda {

    suspend fun cardPaymentStatus(x: RiskConfigUseCase, paymentId: String): CardPaymentStatus {
        val token = x.tokenProvider.getValidToken()
        // Card calls go to the cardentry host family and transaction calls to the api host family.
        // As an expression, this `when` must cover every environment, so a new one will not
        // compile until it is given a host here and in each copy below.
        val base = when (requireWidget().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://cardentry-sandbox.payments.example"
            ValnetiaEnvironment.QA -> "https://cardentry-qa.payments.example"
            ValnetiaEnvironment.PROD -> "https://cardentry.payments.example"
            ValnetiaEnvironment.DEV -> "https://cardentry-dev.payments.example"
        }
        val request = ApiRequest(
            url = "$base/public/card-payment-service/v1/payment/$paymentId/status",
            httpMethod = HttpMethod.GET,
            authorization = WidgetApi.run { token.jwt.bearerHeader() },
        )
        val body = request.execute()
        val entity = LazyHolder.json.value.decodeFromString(CardPaymentStatusEntity.serializer(), body.string())
        return CardPaymentStatus(entity.status, entity.errorCode)
    }

    suspend fun worldPayDdc(x: RiskConfigUseCase, paymentId: String): WorldPayDdcSession {
        val token = x.tokenProvider.getValidToken()
        val base = when (requireWidget().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://cardentry-sandbox.payments.example"
            ValnetiaEnvironment.QA -> "https://cardentry-qa.payments.example"
            ValnetiaEnvironment.PROD -> "https://cardentry.payments.example"
            ValnetiaEnvironment.DEV -> "https://cardentry-dev.payments.example"
        }
        val request = ApiRequest(
            url = "$base/public/card-payment-service/v1/payment/world-pay/ddc/$paymentId",
            httpMethod = HttpMethod.GET,
            authorization = WidgetApi.run { token.jwt.bearerHeader() },
        )
        val body = request.execute()
        val entity = LazyHolder.json.value.decodeFromString(WorldPayDdcSessionEntity.serializer(), body.string())
        return WorldPayDdcSession(entity.bin, entity.jwt)
    }

    suspend fun cardDelete(x: RiskConfigUseCase, paymentId: String) {
        val token = x.tokenProvider.getValidToken()
        val base = when (requireWidget().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://cardentry-sandbox.payments.example"
            ValnetiaEnvironment.QA -> "https://cardentry-qa.payments.example"
            ValnetiaEnvironment.PROD -> "https://cardentry.payments.example"
            ValnetiaEnvironment.DEV -> "https://cardentry-dev.payments.example"
        }
        val request = ApiRequest(
            url = "$base/public/card-service/v1/card/$paymentId",
            httpMethod = HttpMethod.DELETE,
            authorization = WidgetApi.run { token.jwt.bearerHeader() },
        )
        // Only success matters here; the response body is never read.
        request.execute()
    }

    suspend fun cancelTransaction(x: RiskConfigUseCase, transactionId: String) {
        val token = x.tokenProvider.getValidToken()
        val base = when (requireWidget().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://api-sandbox.payments.example"
            ValnetiaEnvironment.QA -> "https://api-qa.payments.example"
            ValnetiaEnvironment.PROD -> "https://api.payments.example"
            ValnetiaEnvironment.DEV -> "https://api-dev.payments.example"
        }
        val request = ApiRequest(
            url = "$base/public/transaction/v2/$transactionId/cancel",
            httpMethod = HttpMethod.PUT,
            authorization = WidgetApi.run { token.jwt.bearerHeader() },
            body = WidgetApi.emptyJsonBody(),
        )
        request.execute()
    }
}
