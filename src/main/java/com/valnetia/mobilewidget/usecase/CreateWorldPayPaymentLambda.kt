/*
 * Posts an initial WorldPay card payment to the card entry service and turns the JSON reply into a
 * WorldPayPayment. Each invoke gets a valid token from the use case's token provider and waits for
 * the first non-null transaction in its transaction store. It then builds the request, posts it,
 * decodes the entity and copies the optional challenge and authorization blocks into model types.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.WidgetApi.bearerHeader
import com.valnetia.mobilewidget.core.Currencies
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.request.entity.CreateWorldPayPaymentRequest
import com.valnetia.mobilewidget.model.response.CardId
import com.valnetia.mobilewidget.model.response.WorldPayAuthorizationInfo
import com.valnetia.mobilewidget.model.response.WorldPayChallengeInfo
import com.valnetia.mobilewidget.model.response.WorldPayPayment
import com.valnetia.mobilewidget.model.response.entity.WorldPayPaymentEntity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The use case supplies the token provider and transaction store read on every call; the card id
 * and cvc come from the request.
 */
internal class CreateWorldPayPaymentLambda(private val useCase: CardPaymentUseCase, private val request: CardId) {

    /**
     * Posts the initial WorldPay payment for the card and maps the reply. The invoice in the result
     * is the locally read value, not a field of the response.
     */
    suspend operator fun invoke(): WorldPayPayment {
        // A valid token is requested on every invoke and sent only as the bearer header of the
        // POST.
        val jwt = useCase.tokenProvider.getValidToken().jwt
        val cardId = request.id
        // The invoice is read once and used for the return URL, the request and the result, so
        // all three agree.
        val value = useCase.transactionStore.transaction.filterNotNull().first().invoiceId

        // Arguments go as card id, return URL, cvc, invoice; each later let stage feeds the next:
        // raw body string, decoded entity, mapped model.
        return CreateWorldPayPaymentRequest(
            cardId,
            Currencies.buildInvoiceUrl(value, false),
            request.cvc,
            value
        )
            .let { paymentRequest ->
                // Card entry service host for the configured environment
                val baseUrl = when (requireWidget().configuration().environment) {
                    ValnetiaEnvironment.SANDBOX -> "https://cardentry-sandbox.example"
                    ValnetiaEnvironment.QA -> "https://cardentry-qa.example"
                    ValnetiaEnvironment.PROD -> "https://cardentry.example"
                    ValnetiaEnvironment.DEV -> "https://cardentry-dev.example"
                }
                // The body is the JSON-encoded request with a null media type; string() reads the
                // whole reply before decoding.
                ApiRequest(
                    baseUrl + "/public/card-payment-service/v1/payment/world-pay/initial-payment",
                    HttpMethod.POST,
                    jwt.bearerHeader(),
                    LazyHolder.json.value.encodeToString(CreateWorldPayPaymentRequest.serializer(), paymentRequest).toRequestBody(null)
                ).execute().string()
            }
            .let { LazyHolder.json.value.decodeFromString(WorldPayPaymentEntity.serializer(), it) }
            .let { entity ->
                WorldPayPayment(
                    entity.paymentId,
                    value,
                    entity.challengeRequired,
                    entity.challengeInfo?.let { WorldPayChallengeInfo(it.jwt, it.url) },
                    entity.authorizationInfo?.let { WorldPayAuthorizationInfo(it.authorized, it.errorCode) }
                )
            }
    }
}
