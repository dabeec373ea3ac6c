/*
 * Sends the user's stay-in-app terms choice to the server as a PATCH and then mirrors it in local
 * preferences. The host is chosen from the configured environment on each call, and the token
 * supplies the authorization header. The local write happens only after the request returns, so a
 * failed call leaves the stored flag unchanged.
 */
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

// The rest of PaymentSuspendLambda.kt (src/main/java holds loadCards and the Google Pay payment): the stay-in-app
// terms, over use cases and a settings model not in the build.

internal suspend fun StayInAppTermsUseCase.stayInAppTerms(
    isAgreed: Boolean,
) {
    // The token is read before the host is chosen. Its accessToken builds the authorization header
    // sent with the PATCH.
    val token = tokenProvider.d()
    // This when covers all four environments with no else, so adding a ValnetiaEnvironment value
    // stops compilation until a host is given here.
    val baseUrl = when (N.e().configuration().environment) {
        ValnetiaEnvironment.SANDBOX -> "https://api.sandbox.payments.example"
        ValnetiaEnvironment.QA -> "https://qa.dev.devhost.example"
        ValnetiaEnvironment.PROD -> "https://api.payments.example"
        ValnetiaEnvironment.DEV -> "https://widget.dev.devhost.example"
    }
    // The same path is appended to whichever host was chosen, so the endpoint does not vary by
    // environment.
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
