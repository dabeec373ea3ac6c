package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.core.InvoiceFormatter
import com.valnetia.mobilewidget.core.JsonFormat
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
import okhttp3.RequestBody

@Suppress("NOTHING_TO_INLINE")
internal class CreateBridgerPaymentCall(
    private val dataHolder: DataHolderUseCase,
    private val cardId: CardId,
    private val paymentDdcData: PaymentDdcData?
) {

    suspend operator fun invoke(): BasicPayment {
        val session = collectSession()
        val invoiceFlow = dataHolder.coreStore.n()
        val threeDToken = collectThreeDToken()
        val tokenCheckout = collectCheckoutToken()
        val apiClient = dataHolder.api
        // The invoice is read once and reused for both the request and the returned payment, so
        // they always carry the same value.
        val invoice = invoiceFlow.first()

        // DDC data is either a single keyed value or a JSON object of values
        val map = mutableMapOf<String, String>()
        paymentDdcData?.let {
            if (it.sessionKey != null) {
                map[it.sessionKey] = it.sessionData
            } else {
                // A non-JSON string, JSON that is not an object, or any non-primitive value throws
                // here. The result is then null, so DDC adds no entries and the payment still goes
                // ahead.
                val parsedDdc = try {
                    (JsonFormat.json.parseToJsonElement(it.sessionData) as JsonObject)
                        .mapValues { (_, value) -> value.jsonPrimitive.content }
                } catch (_: Exception) {
                    null
                }
                if (parsedDdc != null) {
                    map.putAll(parsedDdc)
                }
            }
        }
        if (tokenCheckout != null) {
            // This is written after the DDC entries, so it replaces any DDC value that also uses
            // the "CheckoutCom" key.
            map["CheckoutCom"] = tokenCheckout
        }
        // An empty map is sent as null, never as an empty map.
        val ddcSessionIds: Map<String, String>? = map.takeIf { it.isNotEmpty() }

        val request = CreateBasicPaymentRequest(
            type = cardId.token,
            invoice = invoice,
            checkoutToken = InvoiceFormatter.format(invoice, threeDToken),
            cardMask = cardId.mask,
            ddcSessionIds = ddcSessionIds
        )

        // The when must cover every environment, so a new one will not compile until it gets a URL
        // here.
        val baseUrl = when (N.e().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://cardentry-api.sandbox.widget.example"
            ValnetiaEnvironment.QA -> "https://cardentry-api-qa.qa.widget.example"
            ValnetiaEnvironment.PROD -> "https://cardentry-api.widget.example"
            ValnetiaEnvironment.DEV -> "https://cardentry-api-widget.dev.widget.example"
        }
        val url = baseUrl + "/public/card-payment-service/v1/payment/bridgerpay/create"
        val headers = apiClient.bearerHeader(session)
        val json = apiClient.json
        val body = RequestBody.create(null, json.encodeToString(CreateBasicPaymentRequest.serializer(), request))
        val payment = json.decodeFromString(
            BasicPaymentEntity.serializer(),
            ApiRequest(url, HttpMethod.POST, headers, body).execute().string()
        )
        return BasicPayment(
            payment.paymentId,
            invoice,
            payment.challengeInfo?.url,
            payment.challengeRequired
        )
    }

    private suspend inline fun collectSession() = dataHolder.sessionPipe.d().value

    /**
     * This suspends until the store holds a non-null value, then yields only the isEnabled flag.
     */
    private suspend inline fun collectThreeDToken() =
        dataHolder.coreStore.b
            .filterNotNull()
            .first()
            .details.settings.isEnabled

    private suspend inline fun collectCheckoutToken(): String? {
        val useCase = dataHolder.checkoutTokenUseCase
        val outcome = useCase.s { useCase.fetchToken() }
        // Any outcome that is not a ValueResult gives null, and the request then goes out with no
        // "CheckoutCom" entry.
        return (outcome as? ValueResult<*>)?.value as String?
    }
}
