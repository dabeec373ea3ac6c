/*
 * Two suspend extensions fetch saved cards and create a Google Pay checkout payment over HTTP,
 * each sending a bearer token from tokenProvider. loadCards waits for the current transaction and
 * operation request, picks the endpoint from the flow type and mass-pay flag, decodes the JSON
 * card list into CardInfo values and publishes them to cardsStore before returning them.
 * createGooglePayPayment chooses a host by widget environment, posts the serialized request and
 * maps the decoded response into a BasicPayment.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.U
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.core.Currencies
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.local.CardCreated
import com.valnetia.mobilewidget.model.request.entity.CreateGooglePayCheckoutPaymentRequest
import com.valnetia.mobilewidget.model.response.BasicPayment
import com.valnetia.mobilewidget.model.response.CardDetails
import com.valnetia.mobilewidget.model.response.CardInfo
import com.valnetia.mobilewidget.model.response.entity.BasicPaymentEntity
import com.valnetia.mobilewidget.model.response.entity.CardEntity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun CardsUseCase.loadCards(): List<CardInfo> {
    val token = tokenProvider.getValidToken()
    // True only when payoutStrategy equals "mass_pay"; a null flowDetails gives false, and
    // filterNotNull().first() suspends until a non-null transaction is emitted.
    val isMassPay =
        settingsRepository.transaction.filterNotNull().first().flowDetails?.payoutStrategy == "mass_pay"
    // Also suspends until a non-null request exists, so loadCards cannot finish before both
    // repositories have values.
    val defaultType = operationRepository.request.filterNotNull().first().flowType

    val url = U.d(defaultType, isMassPay)

    val responseStr = ApiRequest(
        url,
        HttpMethod.GET,
        WidgetApi.run { token.jwt.bearerHeader() },
    ).execute().string()

    // Decoding a body that is not a JSON array of card entities throws, so nothing is stored in
    // cardsStore in that case.
    val result = LazyHolder.json.value.decodeFromString(
        ListSerializer(CardEntity.serializer()),
        responseStr
    ).map { entity ->
        // Card numbers starting with 5 or 6 are shown as Mastercard, all others as Visa.
        val isMasterCard = entity.maskedNumber.firstOrNull()?.let { it == '5' || it == '6' }
            ?: false

        // An empty maskedNumber makes firstOrNull return null, so the fallback false picks VISA;
        // for example "6011…" maps to MASTERCARD and "4111…" to VISA.
        CardInfo(
            entity.maskedNumber,
            entity.holderName,
            entity.id,
            entity.expirationDate,
            entity.status,
            entity.expired,
            if (isMasterCard) CardDetails.MASTERCARD else CardDetails.VISA,
        )
    }

    // Replaces the whole list rather than merging, and happens before returning so observers of
    // cards see the same list the caller gets.
    cardsStore.cards.value = result

    return result
}

/**
 * The returned payment keeps the event's invoice, not one from the response.
 */
internal suspend fun CardPaymentUseCase.createGooglePayPayment(
    event: CardCreated,
): BasicPayment {
    val token = tokenProvider.getValidToken()
    // requireNotNull throws IllegalArgumentException when the event has no payment token, before
    // any network call is made.
    val request = CreateGooglePayCheckoutPaymentRequest(
        event.cardId,
        event.invoice,
        Currencies.buildInvoiceUrl(event.invoice, false),
        requireNotNull(event.paymentToken),
    )

    // The when is exhaustive over the four environments, so a new ValnetiaEnvironment value will
    // not compile until it is given a host here.
    val baseUrl = when (requireWidget().configuration().environment) {
        ValnetiaEnvironment.SANDBOX -> "https://cardentry-api.sandbox.payments.example"
        ValnetiaEnvironment.QA -> "https://cardentry-api-qa.ce-dev.devhost.example"
        ValnetiaEnvironment.PROD -> "https://cardentry-api.payments.example"
        ValnetiaEnvironment.DEV -> "https://cardentry-api-widget.dev.devhost.example"
    }
    val urlString =
        baseUrl + "/public/card-payment-service/v1/payment/bridgerpay/google-pay/create"
    val responseStr = ApiRequest(
        urlString,
        HttpMethod.POST,
        WidgetApi.run { token.jwt.bearerHeader() },
        LazyHolder.json.value.encodeToString(
            CreateGooglePayCheckoutPaymentRequest.serializer(),
            request
        ).toRequestBody(),
    ).execute().string()

    val basicPaymentEntity =
        LazyHolder.json.value.decodeFromString(BasicPaymentEntity.serializer(), responseStr)

    // A null challengeInfo yields a null challenge URL, while challengeRequired is passed through
    // unchanged.
    return BasicPayment(
        basicPaymentEntity.paymentId,
        event.invoice,
        basicPaymentEntity.challengeRequired,
        basicPaymentEntity.challengeInfo?.url,
    )
}
