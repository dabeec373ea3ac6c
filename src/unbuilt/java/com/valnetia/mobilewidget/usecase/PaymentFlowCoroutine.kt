/*
 * Stores up to three untyped arguments and a branch number, so that run can later cast the right
 * slots and dispatch one payment-flow call. fetchSumSubToken gathers the token, the user's email
 * and the selected language, makes an authorized GET, decodes the reply, and packs it with the
 * local values into a SumSubTokenWithEmail. A slot of the wrong type throws at dispatch, before
 * any request is sent.
 */
package com.valnetia.mobilewidget.usecase

import androidx.camera.camera2.adapter.X
import com.checkout.risk.PublishDataResult
import com.checkout.risk.Risk
import com.google.android.gms.wallet.PaymentData
import com.google.firebase.firestore.pipeline.N
import com.google.firebase.firestore.pipeline.U
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.core.Outcome
import com.valnetia.mobilewidget.core.PollingConfig
import com.valnetia.mobilewidget.core.service.TransformFlow
import com.valnetia.mobilewidget.model.ResponseMapper
import com.valnetia.mobilewidget.model.local.ApmRequired
import com.valnetia.mobilewidget.model.local.CardCreated
import com.valnetia.mobilewidget.model.local.CoolOffStep
import com.valnetia.mobilewidget.model.local.ManualPaymentWaiting
import com.valnetia.mobilewidget.model.local.NoneState
import com.valnetia.mobilewidget.model.local.PaymentCancelled
import com.valnetia.mobilewidget.model.local.PaymentFailed
import com.valnetia.mobilewidget.model.local.PaymentNone
import com.valnetia.mobilewidget.model.local.PaymentProcessing
import com.valnetia.mobilewidget.model.local.SelectBankStep
import com.valnetia.mobilewidget.model.local.SumSubTokenWithEmail
import com.valnetia.mobilewidget.model.local.TrustlyPaymentStep
import com.valnetia.mobilewidget.model.local.WalletAddressWithTag
import com.valnetia.mobilewidget.model.request.entity.BillingAddressRequest
import com.valnetia.mobilewidget.model.request.entity.BridgerPayDdcRequest
import com.valnetia.mobilewidget.model.request.entity.CardSupportedResponse
import com.valnetia.mobilewidget.model.request.entity.GooglePayCardRequest
import com.valnetia.mobilewidget.model.request.entity.InitTrustlyRequest
import com.valnetia.mobilewidget.model.request.entity.PaymentSignatures
import com.valnetia.mobilewidget.model.request.entity.PaymentToken
import com.valnetia.mobilewidget.model.request.entity.WalletDataRequest
import com.valnetia.mobilewidget.model.response.BridgerPayDdcIFrame
import com.valnetia.mobilewidget.model.response.PaymentProvider
import com.valnetia.mobilewidget.model.response.PaymentRequest
import com.valnetia.mobilewidget.model.response.SumSubToken
import com.valnetia.mobilewidget.model.response.Token
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.TrustlyCustomer
import com.valnetia.mobilewidget.model.response.TrustlySession
import com.valnetia.mobilewidget.model.response.User
import com.valnetia.mobilewidget.model.response.entity.BridgerPayDdcIFrameEntity
import com.valnetia.mobilewidget.model.response.entity.CardIdEntity
import com.valnetia.mobilewidget.model.response.entity.InitiatePaymentResponseEntity
import com.valnetia.mobilewidget.model.response.entity.PaymentByInvoiceResponseEntity
import com.valnetia.mobilewidget.model.response.entity.PaymentProcessorEntity
import com.valnetia.mobilewidget.model.response.entity.SumSubTokenEntity
import com.valnetia.mobilewidget.model.response.entity.TransactionEntity
import com.valnetia.mobilewidget.model.response.entity.TrustlySessionEntity
import com.valnetia.mobilewidget.model.response.entity.tryGetBankDetails
import com.valnetia.mobilewidget.repository.impl.MappingFlow
import com.valnetia.mobilewidget.repository.impl.WrappingFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.ArrayList
import java.util.Locale
import kotlin.NoWhenBranchMatchedException

/**
 * Runs one payment-flow step, chosen by [branch], with the use case and argument it was created with.
 */
// The rest of PaymentFlowCoroutine (src/main/java): the branch whose use case is not in the build (identity token).
class PaymentFlowCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val branch: Int,
) {
    /**
     * Each value is awaited in turn: token, email, language, then the request. Any failure along
     * the way throws, and no result is built.
     */
    private suspend fun fetchSumSubToken(useCase: SumSubUseCase): Any {
        // The cast to Token throws on a null or different value before any flow is read. The
        // accessToken is used both for the header and in the result.
        val token = useCase.tokenProvider.d() as Token
        // Only the first emission of the user flow is taken. Casting it to User means a null user
        // throws rather than giving a null email.
        val email = (WrappingFlow(useCase.userRepository.user, 0).first() as User).email
        val languageManager = useCase.languageManager
        // The first emission of the TransformFlow is cast to non-null String, so a null language
        // throws here.
        val selectedLanguage = TransformFlow(languageManager.language, languageManager, 5).first() as String
        // The selected language string is used as the Locale's language with no country, for
        // example "de" gives Locale("de").
        val locale = Locale(selectedLanguage)
        val url = U.z()

        val request = ApiRequest(
            url = url,
            method = HttpMethod.GET,
            authorization = ValnetiaApi.authorization(token.accessToken)
        )
        val body = request.execute()
        val string = body.string()
        // A body that does not match SumSubTokenEntity makes decoding throw.
        val response = ValnetiaApi.json.decodeFromString(SumSubTokenEntity.serializer(), string)

        // Three fields come from the server reply, while the email, locale and access token come
        // from values read earlier in this call.
        return SumSubTokenWithEmail(
            SumSubToken(response.accessToken, response.apiUrl, response.levelName),
            email,
            locale,
            token.accessToken
        )
    }

    /**
     * Each branch reads fixed constructor slots; for example, branch 0 reads second and third and
     * ignores first. Any branch value above 9 runs resolveProcessor, so new branches must be added
     * before the else.
     */
    suspend fun run(): Any? = when (branch) {
        0 -> createDdcIFrame(second as CardPaymentUseCase, third as String)
        // Branch 2 uses only third, so first and second are not read.
        2 -> publishRiskDeviceSession(third as RiskUseCase)
        // Branch 4 uses only second; first and third are not read.
        4 -> fetchSumSubToken(second as SumSubUseCase)
        // The else below takes every other value, including 1, 3 and negatives, casting first to
        // CardPaymentUseCase and second to String.
        5 -> resolveTrustlyOrPayment(second as ApmUseCase)
        else -> resolveProcessor(first as CardPaymentUseCase, second as String)
    }
}
