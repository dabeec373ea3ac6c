package com.valnetia.mobilewidget.usecase

import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.model.request.entity.CreateGooglePayWorldPayPaymentRequest
import com.valnetia.mobilewidget.model.response.entity.WorldPayPaymentEntity
import com.valnetia.mobilewidget.model.local.CardCreated
import com.valnetia.mobilewidget.model.response.Token
import com.valnetia.mobilewidget.model.response.WorldPayAuthorizationInfo
import com.valnetia.mobilewidget.model.response.WorldPayChallengeInfo
import com.valnetia.mobilewidget.model.response.WorldPayPayment
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.core.Currencies
import com.valnetia.mobilewidget.repository.impl.MappedFlow
import com.google.firebase.firestore.pipeline.N
import kotlinx.coroutines.flow.first
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Creates a WorldPay Google Pay payment for [cardInput] and maps the response
 * to a [WorldPayPayment]; cardId and last4 come from the [CardCreated].
 */
class GooglePayWorldPayPaymentUseCase(
    private val dependencies: FirestoreCoreUseCase,
    private val cardInput: CardCreated,
    private val redirectUrl: String,
) {
    suspend operator fun invoke(): WorldPayPayment {
        // Suspends until the mapped core store emits once, then reads the remember-card setting
        // from that single value.
        val coreState = MappedFlow(dependencies.coreStore.value, 0).first()
        val rememberCard = coreState.payment.settings.isRememberCard()
        // The session token is taken before the request is built; its jwt becomes the bearer
        // header of the POST.
        val token: Token = dependencies.sessionPipe.d()
        // The card's last4 goes into both the invoice URL and uti, together with the remember-card
        // flag.
        val request = CreateGooglePayWorldPayPaymentRequest(
            cardId = cardInput.cardId,
            invoiceUrl = Currencies.buildInvoiceUrl(cardInput.last4, rememberCard),
            paymentToken = cardInput.paymentToken,
            uti = cardInput.last4,
            redirectUrl = redirectUrl,
        )
        val json = ValnetiaApi.json
        // This when must cover every environment, so adding one needs a host here before it
        // compiles.
        val baseUrl = when (N.e().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://cardentry-api.sandbox.example"
            ValnetiaEnvironment.QA -> "https://cardentry-api-qa.dev.example"
            ValnetiaEnvironment.PROD -> "https://cardentry-api.example"
            ValnetiaEnvironment.DEV -> "https://cardentry-api-widget.dev.example"
        }
        val url = "$baseUrl/public/card-payment-service/v1/payment/world-pay/google-pay/initial-payment"
        val response = ApiRequest(
            url = url,
            httpMethod = HttpMethod.POST,
            headerParams = ValnetiaApi.bearerHeader(token.jwt),
            body = json.encodeToString(
                CreateGooglePayWorldPayPaymentRequest.serializer(),
                request,
            ).toRequestBody(),
        ).execute()
        // The same json instance decodes the reply; a malformed body throws here and nothing is
        // returned.
        val entity = json.decodeFromString(WorldPayPaymentEntity.serializer(), response.readBody())
        // last4Digits comes from the card input, not the reply; challengeInfo and
        // authorizationInfo stay null when the reply omits them.
        return WorldPayPayment(
            paymentId = entity.paymentId,
            last4Digits = cardInput.last4,
            challengeRequired = entity.challengeRequired,
            challengeInfo = entity.challengeInfo?.let { WorldPayChallengeInfo(it.jwt, it.url) },
            authorizationInfo = entity.authorizationInfo?.let { WorldPayAuthorizationInfo(it.authorized, it.errorCode) },
        )
    }
}
