package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.api.WidgetApi.bearerHeader
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.request.entity.InitTrustlyRequest
import com.valnetia.mobilewidget.model.response.TrustlyCustomer
import com.valnetia.mobilewidget.model.response.TrustlySession
import com.valnetia.mobilewidget.model.response.entity.InitiatePaymentResponseEntity
import com.valnetia.mobilewidget.model.response.entity.TrustlySessionEntity
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Runs one payment-flow step, chosen by [branch], with the use case and argument it was created with.
 */
class PaymentFlowCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val branch: Int,
) {
    private suspend fun initiatePayment(useCase: WalletRefreshUseCase): Any {
        val accessToken = useCase.pipeline.getValidToken().jwt
        // The request id and access token are read once, and every poll reuses them.
        val requestId = useCase.identity.request.filterNotNull().first().requestId

        // Polls until the crypto payment credentials are ready
        while (true) {
            val baseUrl = when (requireWidget().environment) {
                ValnetiaEnvironment.SANDBOX -> "https://widget-api-sandbox.example"
                ValnetiaEnvironment.QA -> "https://widget-api-qa.example"
                ValnetiaEnvironment.PROD -> "https://widget-api.example"
                ValnetiaEnvironment.DEV -> "https://widget-api-dev.example"
            }
            val url = "$baseUrl/v2/request/$requestId/initiate-payment"
            val authorization = accessToken.bearerHeader()
            val emptyBody = WidgetApi.emptyJsonBody()
            val request = ApiRequest(
                url = url,
                httpMethod = HttpMethod.POST,
                authorization = authorization,
                body = emptyBody
            )
            val execute = request.execute()
            val string = execute.string()
            val response = LazyHolder.json.value.decodeFromString(InitiatePaymentResponseEntity.serializer(), string)

            // A missing readiness flag counts as ready and ends the loop. Only an explicit false
            // waits one polling delay and posts again. The loop otherwise ends only when the
            // request or decoding throws.
            if (response.isCryptoPaymentCredentialsReady ?: true) {
                return Unit
            }

            delay(POLL_DELAY_MILLIS)
        }
    }

    private suspend fun initTrustlySession(useCase: DaoCoreUseCase, email: String?): Any {
        val accessToken = useCase.sessionPipe.getValidToken().jwt
        val invoice = useCase.coreStore.transaction.filterNotNull().first().invoiceId
        // Trustly sessions use a different host family from the card-entry hosts in
        // urlForEnvironment.
        val baseUrl = when (requireWidget().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://api-sandbox.example"
            ValnetiaEnvironment.QA -> "https://api-qa.example"
            ValnetiaEnvironment.PROD -> "https://api.example"
            ValnetiaEnvironment.DEV -> "https://api-dev.example"
        }
        val urlAddition = "/public/apm-service/v1/trustly/init-session"
        val url = "$baseUrl$urlAddition"
        val serializer = LazyHolder.json.value
        val body = InitTrustlyRequest(invoice, email)
        val requestBody = serializer.encodeToString(InitTrustlyRequest.serializer(), body)
            .toRequestBody()
        val request = ApiRequest(
            url = url,
            httpMethod = HttpMethod.POST,
            authorization = accessToken.bearerHeader(),
            body = requestBody
        )
        val responseBody = request.execute()
        val string = responseBody.string()
        val response = serializer.decodeFromString(TrustlySessionEntity.serializer(), string)
        val customer = TrustlyCustomer(
            response.customer.externalId,
            response.customer.email,
            response.customer.address,
            response.customer.phone,
            response.customer.name
        )

        val session = TrustlySession(
            response.merchantId,
            response.accessId,
            response.paymentType,
            response.currency,
            customer,
            response.merchantReference,
            response.requestSignature,
            response.notificationUrl,
            response.transactionId,
            response.authToken
        )
        useCase.dao.session.value = session

        return session
    }

    // The other branches (card, Google Pay, risk, status, identity token, Trustly or payment, wallet, payout check) wait in src/unbuilt.
    suspend fun run(): Any? = when (branch) {
        7 -> initTrustlySession(first as DaoCoreUseCase, second as String?)
        8 -> initiatePayment(second as WalletRefreshUseCase)
        else -> throw UnsupportedOperationException("PaymentFlowCoroutine branch $branch")
    }

    private companion object {
        /** The wait between two posts while the credentials are not ready (the shrunk PollingConfig.DEFAULT is absent). */
        const val POLL_DELAY_MILLIS = 3_000L
    }
}
