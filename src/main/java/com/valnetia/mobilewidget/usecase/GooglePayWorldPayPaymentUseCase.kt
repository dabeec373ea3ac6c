package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.WidgetApi.bearerHeader
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.request.entity.CreateGooglePayWorldPayPaymentRequest
import com.valnetia.mobilewidget.model.response.entity.WorldPayPaymentEntity
import com.valnetia.mobilewidget.model.local.CardCreated
import com.valnetia.mobilewidget.model.response.WorldPayAuthorizationInfo
import com.valnetia.mobilewidget.model.response.WorldPayChallengeInfo
import com.valnetia.mobilewidget.model.response.WorldPayPayment
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.core.Currencies
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Creates a WorldPay Google Pay payment for [cardInput] and maps the response
 * to a [WorldPayPayment]; the card id, token and invoice come from the [CardCreated].
 */
internal class GooglePayWorldPayPaymentUseCase(
    private val dependencies: CardPaymentUseCase,
    private val cardInput: CardCreated,
    private val ddcReferenceId: String?,
) {
    suspend operator fun invoke(): WorldPayPayment {
        // The session token is taken before the request is built; its jwt becomes the bearer
        // header of the POST.
        val token = dependencies.tokenProvider.getValidToken()
        // The card's invoice goes into both the return URL and the invoice, with the DDC reference.
        val request = CreateGooglePayWorldPayPaymentRequest(
            card_id = cardInput.cardId,
            return_url = Currencies.buildInvoiceUrl(cardInput.invoice, false),
            payment_token = requireNotNull(cardInput.paymentToken),
            invoice = cardInput.invoice,
            df_reference_id = ddcReferenceId,
        )
        val json = LazyHolder.json.value
        // This when must cover every environment, so adding one needs a host here before it
        // compiles.
        val baseUrl = when (requireWidget().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://cardentry-api.sandbox.example"
            ValnetiaEnvironment.QA -> "https://cardentry-api-qa.dev.example"
            ValnetiaEnvironment.PROD -> "https://cardentry-api.example"
            ValnetiaEnvironment.DEV -> "https://cardentry-api-widget.dev.example"
        }
        val url = "$baseUrl/public/card-payment-service/v1/payment/world-pay/google-pay/initial-payment"
        val response = ApiRequest(
            url = url,
            httpMethod = HttpMethod.POST,
            authorization = token.jwt.bearerHeader(),
            body = json.encodeToString(
                CreateGooglePayWorldPayPaymentRequest.serializer(),
                request,
            ).toRequestBody(),
        ).execute()
        // The same json instance decodes the reply; a malformed body throws here and nothing is
        // returned.
        val entity = json.decodeFromString(WorldPayPaymentEntity.serializer(), response.string())
        // The invoice comes from the card input, not the reply; challengeInfo and
        // authorizationInfo stay null when the reply omits them.
        return WorldPayPayment(
            paymentId = entity.paymentId,
            invoiceId = cardInput.invoice,
            challengeRequired = entity.challengeRequired,
            challengeInfo = entity.challengeInfo?.let { WorldPayChallengeInfo(it.jwt, it.url) },
            authorizationInfo = entity.authorizationInfo?.let { WorldPayAuthorizationInfo(it.authorized, it.errorCode) },
        )
    }
}
