package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.N
import com.google.firebase.firestore.pipeline.U
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.core.formatAmount
import com.valnetia.mobilewidget.model.local.CardCreated
import com.valnetia.mobilewidget.model.request.entity.CreateGooglePayCheckoutPaymentRequest
import com.valnetia.mobilewidget.model.request.entity.StayInAppTermsRequest
import com.valnetia.mobilewidget.model.response.BasicPayment
import com.valnetia.mobilewidget.model.response.CardDetails
import com.valnetia.mobilewidget.model.response.CardInfo
import com.valnetia.mobilewidget.model.response.entity.BasicPaymentEntity
import com.valnetia.mobilewidget.model.response.entity.CardEntity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import okhttp3.RequestBody.Companion.toRequestBody

// The rest of PaymentSuspendLambda.kt (src/main/java holds loadCards): the Google Pay payment and the stay-in-app
// terms, over use cases and a settings model not in the build.

/**
 * The returned payment keeps the event's amount, not an amount from the response.
 */
internal suspend fun GooglePayUseCase.createGooglePayPayment(
    event: CardCreated,
): BasicPayment {
    // Suspends until settings are non-null. The amount's formatting depends on whether amount
    // options are enabled.
    val isAmountOptionEnabled =
        settingsRepository.b_4.filterNotNull().first().paymentOptions.amountOptions.isEnabled()
    val token = tokenProvider.d()
    val request = CreateGooglePayCheckoutPaymentRequest(
        event.requestId,
        event.amount,
        formatAmount(event.amount, isAmountOptionEnabled),
        event.paymentToken,
    )

    // The `when` covers every environment, so adding one means adding a host here and in
    // stayInAppTerms.
    val baseUrl = when (N.e().configuration().environment) {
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
        ValnetiaApi.authorizationHeader(token.accessToken),
        ValnetiaApi.json.encodeToString(
            CreateGooglePayCheckoutPaymentRequest.serializer(),
            request
        ).toRequestBody(),
    ).execute().string()

    // Throws if the response body does not match the entity shape.
    val basicPaymentEntity =
        ValnetiaApi.json.decodeFromString(BasicPaymentEntity.serializer(), responseStr)

    return BasicPayment(
        basicPaymentEntity.paymentId,
        event.amount,
        basicPaymentEntity.challengeInfo?.url,
        basicPaymentEntity.challengeRequired,
    )
}

internal suspend fun StayInAppTermsUseCase.stayInAppTerms(
    isAgreed: Boolean,
) {
    val token = tokenProvider.d()
    val baseUrl = when (N.e().configuration().environment) {
        ValnetiaEnvironment.SANDBOX -> "https://api.sandbox.payments.example"
        ValnetiaEnvironment.QA -> "https://qa.dev.devhost.example"
        ValnetiaEnvironment.PROD -> "https://api.payments.example"
        ValnetiaEnvironment.DEV -> "https://widget.dev.devhost.example"
    }
    val urlString = baseUrl + "/public/processing/v1/users/stay-in-app-terms"

    // The response body is not read. The preference below is saved only if execute returns without
    // throwing.
    ApiRequest(
        urlString,
        HttpMethod.PATCH,
        ValnetiaApi.authorizationHeader(token.accessToken),
        ValnetiaApi.json.encodeToString(
            StayInAppTermsRequest.serializer(),
            StayInAppTermsRequest(isAgreed)
        ).toRequestBody(),
    ).execute()
    // `apply` writes asynchronously, so the stored flag may lag briefly behind the server.
    preferencesStore.preferences.edit().putBoolean(
        "key.user_agreed_to_stay_in_app",
        isAgreed
    ).apply()
}
