package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.core.InvoiceFormatter
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.model.request.entity.CreateBasicPaymentRequest
import com.valnetia.mobilewidget.model.response.BasicPayment
import com.valnetia.mobilewidget.model.response.CardId
import com.valnetia.mobilewidget.model.response.entity.BasicPaymentEntity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import okhttp3.RequestBody

@Suppress("NOTHING_TO_INLINE")
internal class CreateCheckoutUseCase(
    private val dataHolder: DataHolderUseCase,
    private val cardId: CardId
) {

    suspend operator fun invoke(): BasicPayment {
        val session = collectSession()
        val invoiceFlow = dataHolder.coreStore.n()
        val threeDToken = collectThreeDToken()
        val tokenCheckout = collectCheckoutToken()
        val apiClient = dataHolder.api

        // The Checkout token goes in its own tokenCheckout field, not a session-id map. It is null
        // when the fetch did not yield a ValueResult.
        val request =
            CreateBasicPaymentRequest(
                type = cardId.token,
                invoice = invoiceFlow.first(),
                checkoutToken = InvoiceFormatter.format(invoiceFlow.first(), threeDToken),
                cardMask = cardId.mask,
                tokenCheckout = tokenCheckout
            )

        // The when must cover every environment, so adding one means adding its URL here.
        val baseUrl = when (N.e().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://cardentry-api.sandbox.widget.example"
            ValnetiaEnvironment.QA -> "https://cardentry-api-qa.qa.widget.example"
            ValnetiaEnvironment.PROD -> "https://cardentry-api.widget.example"
            ValnetiaEnvironment.DEV -> "https://cardentry-api-widget.dev.widget.example"
        }
        val url = baseUrl + "/public/card-payment-service/v1/payment/checkout/create"
        val headers = apiClient.bearerHeader(session)
        val json = apiClient.json
        val body = RequestBody.create(null, json.encodeToString(CreateBasicPaymentRequest.serializer(), request))
        val payment = json.decodeFromString(
            BasicPaymentEntity.serializer(),
            ApiRequest(url, HttpMethod.POST, headers, body).execute().string()
        )
        return BasicPayment(
            payment.paymentId,
            request.invoice,
            payment.challengeInfo?.url,
            payment.challengeRequired
        )
    }

    private suspend inline fun collectSession() = dataHolder.sessionPipe.d().value

    /**
     * This suspends until the store holds a non-null value, and only the isEnabled flag is passed
     * on.
     */
    private suspend inline fun collectThreeDToken() =
        dataHolder.coreStore.b
            .filterNotNull()
            .first()
            .details.settings.isEnabled

    private suspend inline fun collectCheckoutToken(): String? {
        val useCase = dataHolder.checkoutTokenUseCase
        val outcome = useCase.s { useCase.fetchToken() }
        // An outcome that is not a ValueResult becomes null, not an error.
        return (outcome as? ValueResult<*>)?.value as String?
    }
}
