package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.WidgetApi.bearerHeader
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.request.entity.InitTrustlyRequest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import okhttp3.RequestBody.Companion.toRequestBody

// The other parts (the reset before it, the step and type resolution) wait in src/unbuilt.
class TrustlyInitContinuation {
    suspend fun initTrustly(
        wallet: DaoCoreUseCase,
        email: String
    ) {
        val jwt = wallet.sessionPipe.getValidToken().jwt
        val identifier = wallet.coreStore.transaction.filterNotNull().first().invoiceId
        // The when covers every environment with no else branch, so a new ValnetiaEnvironment value
        // will not compile until it gets a base URL.
        val baseUrl = when (requireWidget().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://sandbox.api.example"
            ValnetiaEnvironment.QA -> "https://qa.dev.example"
            ValnetiaEnvironment.PROD -> "https://api.example"
            ValnetiaEnvironment.DEV -> "https://widget.dev.example"
        }
        val url = baseUrl + "/public/apm-service/v1/payment/trustly/create"
        val method = HttpMethod.POST
        val authorization = jwt.bearerHeader()
        val json = LazyHolder.json.value
        val request = InitTrustlyRequest(identifier, email)
        // The body is created with a null media type.
        val body = json.encodeToString(InitTrustlyRequest.serializer(), request).toRequestBody(null)
        ApiRequest(url, method, authorization, body).execute()
    }
}
