package com.valnetia.mobilewidget.usecase

// Role 0 of PaymentCreateSuspendLambda (src/main/java), the Google Pay checkout payment, left out of the build: it
// needs the absent DataHolderUseCase, CardCreated and FetchResultLambda.

import androidx.camera.camera2.pipe.compat.a2
import androidx.camera.video.internal.encoder.D
import com.google.android.gms.identitycredentials.internal.h
import com.google.firebase.firestore.core.W
import com.google.firebase.firestore.pipeline.N
import com.google.firebase.firestore.pipeline.U
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.core.SuccessResult
import com.valnetia.mobilewidget.model.local.CardCreated
import com.valnetia.mobilewidget.model.request.CardData
import com.valnetia.mobilewidget.model.request.entity.BillingAddressRequest
import com.valnetia.mobilewidget.model.request.entity.CardRequest
import com.valnetia.mobilewidget.model.request.entity.CreateGooglePayCheckoutPaymentRequest
import com.valnetia.mobilewidget.model.response.BasicPayment
import com.valnetia.mobilewidget.model.response.CardId
import com.valnetia.mobilewidget.model.response.OperationType
import com.valnetia.mobilewidget.model.response.entity.BasicPaymentEntity
import com.valnetia.mobilewidget.model.response.entity.CardIdEntity
import com.valnetia.mobilewidget.repository.impl.MappingFlow
import kotlinx.coroutines.flow.first
import okhttp3.RequestBody

    private suspend fun createGooglePayPayment(useCase: DataHolderUseCase, data: CardCreated): BasicPayment {
        val sync = useCase.sessionPipe.d()
        val quoteResponse = MappingFlow(useCase.coreStore.b_4, 0).first()
        // When 3-D Secure is enabled, quoteHelper.resolve receives true for the quote id it
        // resolves.
        val renewAtTokenEndpoint = quoteResponse.flags.threeDs.isEnabled()
        val transformationsRequest = useCase.dataHolder
        val nativeToken = transformationsRequest.s(FetchResultLambda(transformationsRequest, null, 2))
        // Any result other than SuccessResult leaves this null, and the request is still sent with
        // a null value.
        val fetchedValue = (nativeToken as? SuccessResult)?.value as String?
        val request = CreateGooglePayCheckoutPaymentRequest(
            data.paymentMethodId,
            data.quoteId,
            useCase.quoteHelper.resolve(data.quoteId, renewAtTokenEndpoint),
            data.paymentToken,
            fetchedValue,
        )
        // The host depends on the environment read at call time. Only the checkout path is
        // appended.
        val baseUrl = when (N.e().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://cardentry-api.sandbox.example"
            ValnetiaEnvironment.QA -> "https://cardentry-api-qa.ce-dev.example"
            ValnetiaEnvironment.PROD -> "https://cardentry-api.example"
            ValnetiaEnvironment.DEV -> "https://cardentry-api-widget.dev.example"
        }
        val url = baseUrl + "/public/card-payment-service/v1/payment/checkout/google-pay/create"
        val strip = sync.jwt
        val authHeader = ValnetiaApi.authorizationHeader(strip)
        val body = ValnetiaApi.json.encodeToString(CreateGooglePayCheckoutPaymentRequest.serializer(), request)
        // A null media type adds no Content-Type to the request body.
        val requestBody = RequestBody.create(null, body)
        val tokenResponse = ValnetiaApi.json.decodeFromString(
            BasicPaymentEntity.serializer(),
            ApiRequest(url, HttpMethod.POST, authHeader, requestBody).execute().readBody(),
        )
        // The quote id is copied from the input, not the response. The challenge URL is null when
        // the response has no challengeInfo.
        return BasicPayment(
            tokenResponse.paymentId,
            data.quoteId,
            tokenResponse.challengeInfo?.url,
            tokenResponse.challengeRequired,
        )
    }

