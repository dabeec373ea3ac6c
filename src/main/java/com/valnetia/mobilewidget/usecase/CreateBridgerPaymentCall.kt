/*
 * Creates a card payment through the bridgerpay endpoint and returns it as a BasicPayment. invoke
 * first gets a valid session JWT, then a checkout token from a RiskConfigUseCase run through
 * dataHolder.execute, then waits for the first non-null transaction to read its invoice id. The
 * optional DDC fingerprint and the checkout token are merged into one map that is sent as the ddc
 * field. The base URL depends on the configured environment, and the decoded response is combined
 * with the local invoice id.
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
import com.valnetia.mobilewidget.model.local.PaymentDdcData
import com.valnetia.mobilewidget.model.request.entity.CreateBasicPaymentRequest
import com.valnetia.mobilewidget.model.response.BasicPayment
import com.valnetia.mobilewidget.model.response.CardId
import com.valnetia.mobilewidget.model.response.entity.BasicPaymentEntity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.RequestBody.Companion.toRequestBody

@Suppress("NOTHING_TO_INLINE")
internal class CreateBridgerPaymentCall(
    private val dataHolder: CardPaymentUseCase,
    private val cardId: CardId,
    private val paymentDdcData: PaymentDdcData?
) {

    suspend operator fun invoke(): BasicPayment {
        val session = collectSession()
        val tokenCheckout = collectCheckoutToken()
        // Suspends until the transaction store emits a non-null transaction; only that first
        // emission is read.
        val invoice = dataHolder.transactionStore.transaction.filterNotNull().first().invoiceId

        // DDC data is either a single keyed value or a JSON object of values
        val map = mutableMapOf<String, String>()
        paymentDdcData?.let {
            // With pspName set, the whole fingerprint is stored under that one key, so pspName "P"
            // and fingerprint "abc" give {"P": "abc"}.
            if (it.pspName != null) {
                map[it.pspName] = it.fingerprint
            } else {
                // Without pspName, the fingerprint must be a JSON object of primitives, and each
                // value's content is kept as a string, so {"a":1} gives "a" -> "1".
                val parsedDdc = try {
                    (LazyHolder.json.value.parseToJsonElement(it.fingerprint) as JsonObject)
                        .mapValues { (_, value) -> value.jsonPrimitive.content }
                } catch (_: Exception) {
                    // A fingerprint that is not an object, or that has a nested value, throws on
                    // the cast or jsonPrimitive; the exception is caught and no DDC entries are
                    // added, so the payment still goes ahead.
                    null
                }
                if (parsedDdc != null) {
                    map.putAll(parsedDdc)
                }
            }
        }
        if (tokenCheckout != null) {
            // Added after the DDC entries, so it replaces any DDC entry that uses the same key.
            map["CheckoutCom"] = tokenCheckout
        }
        // An empty map becomes null, so the request carries no ddc value when there is neither a
        // fingerprint nor a token.
        val ddcSessionIds: Map<String, String>? = map.takeIf { it.isNotEmpty() }

        val request = CreateBasicPaymentRequest(
            cardId = cardId.id,
            invoice = invoice,
            challengeReturnUrl = Currencies.buildInvoiceUrl(invoice, false),
            cvv = cardId.cvc,
            ddc = ddcSessionIds
        )

        // The when covers every environment value with no else branch, so a new environment will
        // not compile until it gets a URL here.
        val baseUrl = when (requireWidget().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://cardentry-api.sandbox.widget.example"
            ValnetiaEnvironment.QA -> "https://cardentry-api-qa.qa.widget.example"
            ValnetiaEnvironment.PROD -> "https://cardentry-api.widget.example"
            ValnetiaEnvironment.DEV -> "https://cardentry-api-widget.dev.widget.example"
        }
        val url = baseUrl + "/public/card-payment-service/v1/payment/bridgerpay/create"
        val headers = session.bearerHeader()
        val json = LazyHolder.json.value
        val body = json.encodeToString(CreateBasicPaymentRequest.serializer(), request).toRequestBody()
        val payment = json.decodeFromString(
            BasicPaymentEntity.serializer(),
            ApiRequest(url, HttpMethod.POST, headers, body).execute().string()
        )
        // The invoice comes from the local transaction, not from the response.
        return BasicPayment(
            payment.paymentId,
            invoice,
            payment.challengeRequired,
            payment.challengeInfo?.url
        )
    }

    private suspend inline fun collectSession() = dataHolder.tokenProvider.getValidToken().jwt

    private suspend inline fun collectCheckoutToken(): String? {
        val useCase = RiskConfigUseCase()
        val outcome = dataHolder.execute { PaymentFlowCoroutine(null, null, useCase, 2).run() }
        // Any outcome other than a ValueResult gives null; a non-null value that is not a String
        // would throw on the cast.
        return (outcome as? ValueResult)?.value as String?
    }
}
