/*
 * Creates a card payment through the checkout endpoint and maps the response to a BasicPayment.
 * invoke gets a valid session JWT, waits for the first non-null transaction's invoice id, and then
 * fetches the device token through a RiskConfigUseCase run by dataHolder.execute. Unlike the
 * DDC-based variant, this one sends no ddc map. The token goes only into deviceId, and the base
 * URL is chosen by the configured environment.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.WidgetApi.bearerHeader
import com.valnetia.mobilewidget.core.Currencies
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.model.request.entity.CreateBasicPaymentRequest
import com.valnetia.mobilewidget.model.response.BasicPayment
import com.valnetia.mobilewidget.model.response.CardId
import com.valnetia.mobilewidget.model.response.entity.BasicPaymentEntity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import okhttp3.RequestBody.Companion.toRequestBody

@Suppress("NOTHING_TO_INLINE")
internal class CreateCheckoutUseCase(
    private val dataHolder: CardPaymentUseCase,
    private val cardId: CardId
) {

    suspend operator fun invoke(): BasicPayment {
        val session = collectSession()
        // Blocks here until a non-null transaction exists, so the token fetch below does not start
        // before an invoice is known.
        val invoice = dataHolder.transactionStore.transaction.filterNotNull().first().invoiceId
        val tokenCheckout = collectCheckoutToken()

        // The Checkout device session goes in its own device_id field, not the ddc map. It is null
        // when the fetch did not yield a ValueResult.
        val request =
            CreateBasicPaymentRequest(
                cardId = cardId.id,
                invoice = invoice,
                challengeReturnUrl = Currencies.buildInvoiceUrl(invoice, false),
                cvv = cardId.cvc,
                deviceId = tokenCheckout
            )

        // The exhaustive when over the environment means a new environment value must get its URL
        // here before this compiles.
        val baseUrl = when (requireWidget().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://cardentry-api.sandbox.widget.example"
            ValnetiaEnvironment.QA -> "https://cardentry-api-qa.qa.widget.example"
            ValnetiaEnvironment.PROD -> "https://cardentry-api.widget.example"
            ValnetiaEnvironment.DEV -> "https://cardentry-api-widget.dev.widget.example"
        }
        val url = baseUrl + "/public/card-payment-service/v1/payment/checkout/create"
        val headers = session.bearerHeader()
        val json = LazyHolder.json.value
        val body = json.encodeToString(CreateBasicPaymentRequest.serializer(), request).toRequestBody()
        // The raw response body is decoded as BasicPaymentEntity; a body that does not match makes
        // decoding throw, and nothing here catches it.
        val payment = json.decodeFromString(
            BasicPaymentEntity.serializer(),
            ApiRequest(url, HttpMethod.POST, headers, body).execute().string()
        )
        // request.invoice is the same invoice id read from the transaction store, not a value from
        // the server.
        return BasicPayment(
            payment.paymentId,
            request.invoice,
            payment.challengeRequired,
            payment.challengeInfo?.url
        )
    }

    private suspend inline fun collectSession() = dataHolder.tokenProvider.getValidToken().jwt

    private suspend inline fun collectCheckoutToken(): String? {
        val useCase = RiskConfigUseCase()
        val outcome = dataHolder.execute { PaymentFlowCoroutine(null, null, useCase, 2).run() }
        // Only a ValueResult gives a token; any other outcome leaves deviceId null.
        return (outcome as? ValueResult)?.value as String?
    }
}
