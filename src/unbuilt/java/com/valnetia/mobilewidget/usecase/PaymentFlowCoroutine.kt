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
// The rest of PaymentFlowCoroutine (src/main/java): every branch but 8, whose use cases are not in the build.
class PaymentFlowCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val branch: Int,
) {
    /**
     * The when is exhaustive over ValnetiaEnvironment, so adding an environment requires a host
     * here. The DDC, Google Pay, payout check and processor requests all depend on it.
     */
    private fun urlForEnvironment(environment: ValnetiaEnvironment): String = when (environment) {
        ValnetiaEnvironment.SANDBOX -> "https://cardentry-sandbox.example"
        ValnetiaEnvironment.QA -> "https://cardentry-qa.example"
        ValnetiaEnvironment.PROD -> "https://cardentry.example"
        ValnetiaEnvironment.DEV -> "https://cardentry-dev.example"
    }

    private suspend fun createDdcIFrame(useCase: CardPaymentUseCase, endpointToken: String): Any {
        val token = useCase.tokenProvider.d() as Token
        val invoice = useCase.transactionStore.n().first() as String
        val body = BridgerPayDdcRequest(endpointToken, invoice)
        val baseUrl = urlForEnvironment(N.e().configuration().environment)
        val urlAddition = "/public/card-payment-service/v1/payment/bridgerpay/ddc"
        val url = "$baseUrl$urlAddition"
        val json = ValnetiaApi.json
        val requestBody = json.encodeToString(BridgerPayDdcRequest.serializer(), body).toRequestBody()
        val request = ApiRequest(
            url = url,
            method = HttpMethod.POST,
            authorization = ValnetiaApi.authorization(token.accessToken),
            body = requestBody
        )
        val responseBody = request.execute()
        val string = responseBody.string()
        val response = json.decodeFromString(BridgerPayDdcIFrameEntity.serializer(), string)

        return BridgerPayDdcIFrame(response.iFrame)
    }

    private suspend fun createGooglePayCard(useCase: CardPaymentUseCase, paymentData: PaymentData): Any {
        val accessToken = (useCase.tokenProvider.d() as Token).accessToken
        val invoice = useCase.transactionStore.n().first() as String
        val json = JSONObject(paymentData.toJson())
        val paymentMethodData = json.getJSONObject("paymentMethodData")
        val cardInfo = paymentMethodData.getJSONObject("info")
        val billingAddress = cardInfo.getJSONObject("billingAddress")
        // The billing address object and its name are required. A missing key throws, while the
        // optional fields below default to empty strings.
        val name = billingAddress.getString("name")

        // The token field holds JSON encoded as a string, so it is parsed a second time. A missing
        // key anywhere on this path makes getString or getJSONObject throw JSONException.
        val tokenJson = JSONObject(paymentMethodData.getJSONObject("tokenizationData").getString("token"))
        val signature = tokenJson.getString("signature")
        val protocolVersion = tokenJson.getString("protocolVersion")
        val signedMessage = tokenJson.getString("signedMessage")
        val signingKey = tokenJson.getJSONObject("intermediateSigningKey")
        val signedKey = signingKey.getString("signedKey")
        val signaturesArray = signingKey.getJSONArray("signatures")
        val signatures = ArrayList<String>()
        // Signatures are copied in array order into the token sent to the server.
        for (i in 0 until signaturesArray.length()) {
            signatures.add(signaturesArray.getString(i))
        }
        val paymentToken = PaymentToken(PaymentSignatures(signatures, signedKey), protocolVersion, signature, signedMessage)

        val countryCode = billingAddress.optString("countryCode", "")
        // The state is only sent for US addresses
        val isUs = countryCode.lowercase(Locale.ROOT) == "us"
        // Blank address lines are dropped before joining. For example, "1 Main St", "" and "Apt 4"
        // become "1 Main St, Apt 4".
        val addressLine = listOf(
            billingAddress.optString("address1", ""),
            billingAddress.optString("address2", ""),
            billingAddress.optString("address3", "")
        ).filter { !it.isBlank() }.joinToString(", ").trim()
        // State is null rather than empty for non-US countries. A missing countryCode is "" and
        // therefore also gives a null state.
        val state = if (isUs) billingAddress.optString("administrativeArea", "") else null
        val postalCode = billingAddress.optString("postalCode", "")
        val city = billingAddress.optString("locality", "")
        val address = BillingAddressRequest(countryCode, state, addressLine, city, postalCode)
        val card = GooglePayCardRequest(name, invoice, paymentToken, address)

        val baseUrl = urlForEnvironment(N.e().configuration().environment)
        val url = "$baseUrl/public/card-service/v1/card/google-pay"
        val serializer = ValnetiaApi.json
        val body = serializer.encodeToString(GooglePayCardRequest.serializer(), card)
            .toRequestBody()

        val request = ApiRequest(
            url = url,
            method = HttpMethod.POST,
            authorization = ValnetiaApi.authorization(accessToken),
            body = body
        )
        val responseBody = request.execute()
        val response = responseBody.string()
        val decoded = serializer.decodeFromString(CardIdEntity.serializer(), response)
        val cardId = decoded.id

        // The card id is returned together with the parsed token and invoice, so later steps need
        // not parse the payment data again.
        return CardCreated(cardId, paymentToken, invoice)
    }

    private suspend fun publishRiskDeviceSession(useCase: RiskUseCase): Any {
        val util = Risk
        val context = N.e().application.applicationContext
        val riskConfig = useCase.buildRiskConfig()
        // A null instance is turned into an exception, so callers get either a device session id
        // or a failure.
        val risk = util.getInstance(context, riskConfig)
            ?: throw Exception("Failed to instantiate Risk")
        val publish = risk.publishData()

        // Only a successful publish yields a value, the device session id. A publish failure is
        // rethrown as an exception.
        return when (publish) {
            is PublishDataResult.Success -> {
                publish.deviceSessionId
            }

            is PublishDataResult.PublishFailure -> {
                throw Exception("Risk SDK failed to publish data")
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private suspend fun resolvePaymentStatus(useCase: PaymentStatusUseCase): Any? {
        val transactionState = useCase.transactionStore.b_4 as MutableStateFlow<Transaction?>
        val status = MappingFlow(transactionState, 0).first() as Transaction
        val requestState = useCase.requestStore.state as MutableStateFlow<PaymentRequest?>
        val operationType = (MappingFlow(requestState, 1).first() as PaymentRequest).operationType
        val payment = requestState.asStateFlow().first()
        val invoiceId = status.invoiceId

        // A request already marked "payment_initiated" is reported as processing before the
        // transaction status is examined at all.
        if (payment != null && payment.status == "payment_initiated") {
            return PaymentProcessing(invoiceId)
        }

        // This branches on the enum's ordinal, not its name. Reordering or inserting constants in
        // the status enum silently changes which branch each status takes.
        return when (status.status.ordinal) {
            0 -> ApmRequired(status.redirect.url)

            1, 11 -> PaymentProcessing(invoiceId)

            2, 8 -> {
                val checks = status.checks
                val message = checks.result.errors?.firstOrNull()?.message
                when {
                    // A non-blank first error message wins over the blocked check. A blank or
                    // missing message falls through to the cool-off test, then to PaymentNone.
                    message != null && !message.isBlank() -> PaymentFailed
                    checks.isBlocked() -> CoolOffStep
                    else -> PaymentNone
                }
            }

            3, 7 -> PaymentCancelled

            4 -> NoneState

            10 -> {
                val pending = status.details.verification.isPending()
                if (pending) {
                    ManualPaymentWaiting
                } else {
                    PaymentProcessing(invoiceId)
                }
            }

            else -> when (operationType.ordinal) {
                0 -> useCase.resolvePaymentStep(status)
                1 -> useCase.resolvePayoutStep(status)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    private suspend fun fetchSumSubToken(useCase: SumSubUseCase): Any {
        val token = useCase.tokenProvider.d() as Token
        val email = (WrappingFlow(useCase.userRepository.user, 0).first() as User).email
        val languageManager = useCase.languageManager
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
        val response = ValnetiaApi.json.decodeFromString(SumSubTokenEntity.serializer(), string)

        return SumSubTokenWithEmail(
            SumSubToken(response.accessToken, response.apiUrl, response.levelName),
            email,
            locale,
            token.accessToken
        )
    }

    private suspend fun resolveTrustlyOrPayment(useCase: ApmUseCase): Any? {
        val transactionState = useCase.transactionStore.b_4 as MutableStateFlow<Transaction?>
        val transaction = MappingFlow(transactionState, 11).first() as Transaction
        val invoiceId = transaction.invoiceId
        val accessToken = (useCase.tokenProvider.d() as Token).accessToken
        // A null payment method counts as not Trustly. The match is case-insensitive and on a
        // substring, so "Trustly Bank" qualifies.
        val isTrustly = transaction.details.paymentMethod
            ?.lowercase(Locale.ROOT)
            ?.contains("trustly", false) ?: false
        if (!isTrustly) {
            // Null tells the caller this transaction needs no Trustly handling.
            return null
        }

        val url = U.B(invoiceId)
        val paymentRequest = ApiRequest(
            url = url,
            method = HttpMethod.GET,
            authorization = ValnetiaApi.authorization(accessToken)
        )
        val paymentResponse = paymentRequest.execute()
        val string = paymentResponse.string()
        val payment = ValnetiaApi.json.decodeFromString(PaymentByInvoiceResponseEntity.serializer(), string)

        // A payment that already has both an id and a status for this invoice is treated as under
        // way, so no bank selection or new session is started.
        if (payment.id != null && payment.status != null) {
            return PaymentProcessing(invoiceId)
        }

        val payoutUseCase = useCase.payoutUseCase
        val outcome = payoutUseCase.s(PayoutCoroutine(payoutUseCase, null, 0)) as Outcome
        // A non-empty item list sends the user to bank selection. Only an empty list leads to
        // starting a new Trustly session.
        if (!(outcome.getOrThrow().items as Collection<*>).isEmpty()) {
            return SelectBankStep
        }

        val trustlyUseCase = useCase.trustlyUseCase
        // initTrustlySession stores the session in sessionStore itself, so only the step marker is
        // returned here. The email is passed as null.
        trustlyUseCase.s { initTrustlySession(trustlyUseCase, null) }
        return TrustlyPaymentStep
    }

    private suspend fun updateWalletData(useCase: CardPaymentUseCase, walletState: WalletAddressWithTag): Any {
        val accessToken = (useCase.tokenProvider.d() as Token).accessToken
        val invoice = useCase.transactionStore.n().first() as String
        val url = U.D(invoice)
        val serializer = ValnetiaApi.json
        val walletData = WalletDataRequest(walletState.address, walletState.tag)
        val json = serializer.encodeToString(WalletDataRequest.serializer(), walletData)
        val authHeader = ValnetiaApi.authorization(accessToken)
        val requestBody = json.toRequestBody()
        val request = ApiRequest(
            url = url,
            method = HttpMethod.PUT,
            authorization = authHeader,
            body = requestBody
        )
        val response = request.execute()
        val responseString = response.string()
        val entity = serializer.decodeFromString(TransactionEntity.serializer(), responseString)
        // Bank details are read separately from the raw response and merged into the entity before
        // mapping, so the mapped transaction carries them.
        val transaction = ResponseMapper.toTransaction(
            entity.copy(bankDetails = tryGetBankDetails(responseString, serializer))
        )
        (useCase.transactionStore.b_4 as MutableStateFlow<Transaction?>).value = transaction

        // Unit signals that the update finished; the result is the stored transaction.
        return Unit
    }

    private suspend fun checkPayoutSupport(useCase: PayoutUseCase, token: String): Any {
        val accessToken = (X(useCase.tokenStore.c_3, 2).first() as Token).accessToken
        val invoice = useCase.transactionStore.n().first() as String
        val baseUrl = urlForEnvironment(N.e().configuration().environment)
        // The invoice is sent as a query parameter alongside the card token in the path.
        val url = "$baseUrl/public/card-payment-service/v1/payout/check/$token?invoice=$invoice"
        val authorization = ValnetiaApi.authorization(accessToken)
        val request = ApiRequest(
            url = url,
            method = HttpMethod.GET,
            authorization = authorization
        )
        val response = request.execute()
        val responseString = response.string()
        val payout = ValnetiaApi.json.decodeFromString(CardSupportedResponse.serializer(), responseString)

        // Only the support flag from the response is returned.
        return payout.support
    }

    private suspend fun resolveProcessor(useCase: CardPaymentUseCase, cardId: String): Any {
        val accessToken = (useCase.tokenProvider.d() as Token).accessToken
        val transactionState = useCase.transactionStore.b_4 as MutableStateFlow<Transaction?>
        val transaction = MappingFlow(transactionState, 0).first() as Transaction
        val amount = transaction.details.amount
        val baseUrl = urlForEnvironment(N.e().configuration().environment)
        // Currency comes from the stored transaction amount, and the invoice from that same
        // transaction.
        val url =
            "$baseUrl/public/card-payment-service/v1/payment/payment-processor?cardId=$cardId" +
                "&currency=${amount.currency}&invoice=${transaction.invoiceId}"
        val authorization = ValnetiaApi.authorization(accessToken)
        val request = ApiRequest(
            url = url,
            method = HttpMethod.GET,
            authorization = authorization
        )
        val body = request.execute()
        val decoded = ValnetiaApi.json.decodeFromString(
            PaymentProcessorEntity.serializer(),
            body.string()
        )

        // Only two processor ids map to named providers. A null id means no processor and gives
        // NONE, and any other id falls back to CHECKOUT, so a new id is treated as CHECKOUT until
        // it is listed here.
        return when (decoded.id) {
            "13832147-b7bc-4c0c-bdd7-20f0f79070ea" -> PaymentProvider.WORLDPAY
            "e41b44b7-5767-48a8-9c03-78542e85cf6b" -> PaymentProvider.BRIDGERPAY
            null -> PaymentProvider.NONE
            else -> PaymentProvider.CHECKOUT
        }
    }

    /**
     * Each branch reads fixed constructor slots; for example, branch 0 reads second and third and
     * ignores first. Any branch value above 9 runs resolveProcessor, so new branches must be added
     * before the else.
     */
    suspend fun run(): Any? = when (branch) {
        0 -> createDdcIFrame(second as CardPaymentUseCase, third as String)
        1 -> createGooglePayCard(first as CardPaymentUseCase, second as PaymentData)
        2 -> publishRiskDeviceSession(third as RiskUseCase)
        3 -> resolvePaymentStatus(third as PaymentStatusUseCase)
        4 -> fetchSumSubToken(second as SumSubUseCase)
        5 -> resolveTrustlyOrPayment(second as ApmUseCase)
        6 -> updateWalletData(first as CardPaymentUseCase, second as WalletAddressWithTag)
        9 -> checkPayoutSupport(second as PayoutUseCase, third as String)
        else -> resolveProcessor(first as CardPaymentUseCase, second as String)
    }
}
