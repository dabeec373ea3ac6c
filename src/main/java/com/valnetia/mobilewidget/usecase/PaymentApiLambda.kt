/*
 * Wraps payment backend endpoints as suspend calls that all follow one pattern: get a valid token
 * from the passed use case, pick a base host from the widget's configured environment, and build
 * an ApiRequest with a bearer Authorization header. Each call then executes the request and
 * decodes any JSON reply with the shared LazyHolder.json instance into a response model. Card
 * status, card delete and the world-pay DDC lookup go to the card-entry hosts, while transaction,
 * APM and processing calls go to the api hosts. Two methods read the current transaction from the
 * core store. markAsPaid and transactionPaymentMethod write state back only after their request
 * returns.
 */
package com.valnetia.mobilewidget.usecase

import androidx.compose.runtime.y
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.core.Currencies
import com.valnetia.mobilewidget.model.request.entity.BridgerPaySessionRequest
import com.valnetia.mobilewidget.model.request.entity.PaypalPaymentRequest
import com.valnetia.mobilewidget.model.response.BridgerPaySession
import com.valnetia.mobilewidget.model.response.CardPaymentStatus
import com.valnetia.mobilewidget.model.response.PaypalPayment
import com.valnetia.mobilewidget.model.response.SumSubToken
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.entity.BridgerPaySessionEntity
import com.valnetia.mobilewidget.model.response.entity.PaypalPaymentEntity
import com.valnetia.mobilewidget.model.response.entity.SumSubTokenEntity
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import com.valnetia.mobilewidget.model.response.WorldPayDdcSession
import com.valnetia.mobilewidget.model.response.entity.CardPaymentStatusEntity
import com.valnetia.mobilewidget.model.response.entity.WorldPayDdcSessionEntity

/**
 * Holds no fields, so each call reads the environment afresh and a configuration change applies to
 * the next request.
 */
internal class PaymentApiLambda {

    /**
     * Maps the decoded entity's status and errorCode into CardPaymentStatus; for paymentId "p1"
     * the path after the host is /public/card-payment-service/v1/payment/p1/status.
     */
    suspend fun cardPaymentStatus(x: RiskConfigUseCase, paymentId: String): CardPaymentStatus {
        val token = x.tokenProvider.getValidToken()
        // The when has no else branch, so a new environment value must be added here and in each
        // copy below for the code to compile.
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
        // The reply body is read once with string() and decoded in one step; a reply that does not
        // match CardPaymentStatusEntity makes the decoder throw, and that exception reaches the
        // caller.
        val entity = LazyHolder.json.value.decodeFromString(CardPaymentStatusEntity.serializer(), body.string())
        return CardPaymentStatus(entity.status, entity.errorCode)
    }

    /**
     * Looks up the world-pay DDC data for a payment and returns only the bin and jwt fields of the
     * reply.
     */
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

    /**
     * Uses paymentId as the card id in the card-service path; nothing is returned and the reply
     * body is not read.
     */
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
        request.execute()
    }

    /**
     * Unlike the card calls this targets the api hosts, and it sends a PUT whose body comes from
     * WidgetApi.emptyJsonBody().
     */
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
        // The result is discarded, so success is judged only by execute returning without
        // throwing.
        request.execute()
    }

    /**
     * Starts a payment with provider=pay_pal fixed in the query and returns only the url field of
     * the reply.
     */
    suspend fun paypalPayment(x: RiskConfigUseCase, transaction: Transaction): PaypalPayment {
        val token = x.tokenProvider.getValidToken()
        val invoiceId = transaction.invoiceId
        // The return URL is built once and used in both the query string and the JSON body, so the
        // two always carry the same value.
        val returnUrl = Currencies.buildInvoiceUrl(invoiceId, false)
        val base = when (requireWidget().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://api-sandbox.payments.example"
            ValnetiaEnvironment.QA -> "https://api-qa.payments.example"
            ValnetiaEnvironment.PROD -> "https://api.payments.example"
            ValnetiaEnvironment.DEV -> "https://api-dev.payments.example"
        }
        val request = ApiRequest(
            url = "$base/public/apm-service/v1/bridgerpay/payments?invoice=$invoiceId&return_url=$returnUrl&provider=pay_pal",
            httpMethod = HttpMethod.POST,
            authorization = WidgetApi.run { token.jwt.bearerHeader() },
            body = LazyHolder.json.value.encodeToString(
                PaypalPaymentRequest.serializer(),
                PaypalPaymentRequest(invoiceId, returnUrl),
            ).toRequestBody(),
        )
        val response = request.execute()
        val entity = LazyHolder.json.value.decodeFromString(PaypalPaymentEntity.serializer(), response.string())
        return PaypalPayment(entity.url)
    }

    /**
     * Same request shape as paypalPayment but on the v3 cashier-token path with no provider
     * parameter; the four entity fields are copied into BridgerPaySession.
     */
    suspend fun cashierSession(x: RiskConfigUseCase, transaction: Transaction): BridgerPaySession {
        val token = x.tokenProvider.getValidToken()
        val invoiceId = transaction.invoiceId
        val returnUrl = Currencies.buildInvoiceUrl(invoiceId, false)
        val base = when (requireWidget().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://api-sandbox.payments.example"
            ValnetiaEnvironment.QA -> "https://api-qa.payments.example"
            ValnetiaEnvironment.PROD -> "https://api.payments.example"
            ValnetiaEnvironment.DEV -> "https://api-dev.payments.example"
        }
        val request = ApiRequest(
            url = "$base/public/apm-service/v3/cashier-token?invoice=$invoiceId&return_url=$returnUrl",
            httpMethod = HttpMethod.POST,
            authorization = WidgetApi.run { token.jwt.bearerHeader() },
            body = LazyHolder.json.value.encodeToString(
                BridgerPaySessionRequest.serializer(),
                BridgerPaySessionRequest(invoiceId, returnUrl),
            ).toRequestBody(),
        )
        val response = request.execute()
        val entity = LazyHolder.json.value.decodeFromString(BridgerPaySessionEntity.serializer(), response.string())
        return BridgerPaySession(entity.cashierKey, entity.cashierToken, provider = entity.provider, url = entity.url)
    }

    /**
     * Flags the transaction as paid on the server, then records that locally.
     */
    suspend fun markAsPaid(x: RiskConfigUseCase, transactionId: String) {
        val token = x.tokenProvider.getValidToken()
        val base = when (requireWidget().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://api-sandbox.payments.example"
            ValnetiaEnvironment.QA -> "https://api-qa.payments.example"
            ValnetiaEnvironment.PROD -> "https://api.payments.example"
            ValnetiaEnvironment.DEV -> "https://api-dev.payments.example"
        }
        val request = ApiRequest(
            url = "$base/public/transaction/v2/$transactionId/mark-as-paid",
            httpMethod = HttpMethod.PUT,
            authorization = WidgetApi.run { token.jwt.bearerHeader() },
            body = WidgetApi.emptyJsonBody(),
        )
        request.execute()
        // Runs only after execute returns, so a request that throws leaves markedAsPaid unchanged.
        requireWidget().repoProvider().e.markedAsPaid.value = true
    }

    /**
     * Takes its token from sessionPipe rather than a token provider, and sends the invoiceId of
     * the stored transaction as the path id.
     */
    suspend fun transactionPaymentMethod(x: FirestoreCoreUseCase): Transaction? {
        val token = x.sessionPipe.getValidToken()
        // Suspends until the core store's transaction flow emits a non-null value and uses only
        // that first one.
        val transactionId = x.coreStore.transaction.filterNotNull().first().invoiceId
        val base = when (requireWidget().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://api-sandbox.payments.example"
            ValnetiaEnvironment.QA -> "https://api-qa.payments.example"
            ValnetiaEnvironment.PROD -> "https://api.payments.example"
            ValnetiaEnvironment.DEV -> "https://api-dev.payments.example"
        }
        val body = WidgetApi.emptyJsonBody()
        val request = ApiRequest(
            url = "$base/public/processing/v1/transaction/$transactionId/payment-method/relevant",
            httpMethod = HttpMethod.POST,
            authorization = WidgetApi.run { token.jwt.bearerHeader() },
            body = body,
        )
        val response = request.execute()
        // The second argument to parseTransaction is passed as false, as in the invoice URL helper
        // above.
        val transaction = WidgetApi.parseTransaction(response.string(), false)
        // The parsed transaction is stored before it is returned, so observers of
        // coreStore.transaction see it no later than the caller does.
        x.coreStore.transaction.value = transaction
        return transaction
    }

    /**
     * Returns the accessToken, apiUrl and levelName from the action-config reply.
     */
    suspend fun actionConfig(x: FirestoreCoreUseCase): SumSubToken {
        val token = x.sessionPipe.getValidToken()
        // The id comes from the first emission of the transaction state. If it is absent,
        // the call fails before any token-bearing request is built.
        val sumSubId = x.coreStore.transaction.filterNotNull().first().verification.extra.id
        if (sumSubId == null) {
            throw IllegalArgumentException("Extra id cannot be null when accessing sumsub questionnaire!")
        }
        val base = when (requireWidget().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://api-sandbox.payments.example"
            ValnetiaEnvironment.QA -> "https://api-qa.payments.example"
            ValnetiaEnvironment.PROD -> "https://api.payments.example"
            ValnetiaEnvironment.DEV -> "https://api-dev.payments.example"
        }
        val request = ApiRequest(
            url = "$base/public/processing/v2/sumsub-applicant/me/action-config/$sumSubId",
            httpMethod = HttpMethod.GET,
            authorization = WidgetApi.run { token.jwt.bearerHeader() },
        )
        val body = request.execute()
        val entity = LazyHolder.json.value.decodeFromString(SumSubTokenEntity.serializer(), body.string())
        return SumSubToken(entity.accessToken, entity.apiUrl, entity.levelName)
    }

    /**
     * Passes applyUpdate the value built from 1, this use case and the id; updateWithValues
     * differs only in passing 2 and a map.
     */
    suspend fun updateWithId(x: StateUseCase, id: String) {
        x.applyUpdate(y(1, x, id))
    }

    /**
     * The LinkedHashMap keeps insertion order, and it is passed on as given.
     */
    suspend fun updateWithValues(x: StateUseCase, values: LinkedHashMap<String, Any?>) {
        x.applyUpdate(y(2, x, values))
    }
}
