/*
 * Performs single suspendable steps of a widget payment flow, each picked by the integer branch
 * given at construction and started through run(), which casts the stored first, second and third
 * arguments to the types that step needs. Most steps follow the same path: get a valid JWT from
 * the use case, wait for the first non-null transaction or request in a store flow, build an
 * ApiRequest with a bearer header, execute it and decode the body with the shared LazyHolder.json
 * instance. Two steps write results back into shared state, the transaction store or the session
 * holder of a DaoCoreUseCase, while the rest only return a step object, a provider or a plain
 * value. A step whose store is still empty suspends inside run() until a value is published.
 */
package com.valnetia.mobilewidget.usecase

import com.checkout.risk.PublishDataResult
import com.checkout.risk.Risk
import com.google.android.gms.wallet.PaymentData
import com.google.firebase.firestore.pipeline.U
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.api.WidgetApi.bearerHeader
import com.valnetia.mobilewidget.api.getBaseRestUrl
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.local.CardCreated
import com.valnetia.mobilewidget.model.local.ManualPaymentWaiting
import com.valnetia.mobilewidget.model.local.NoneState
import com.valnetia.mobilewidget.model.local.PaymentCancelled
import com.valnetia.mobilewidget.model.local.PaymentProcessing
import com.valnetia.mobilewidget.model.local.PaymentRejected
import com.valnetia.mobilewidget.model.local.PaymentSuccess
import com.valnetia.mobilewidget.model.local.QuestionnaireCoolOffStep
import com.valnetia.mobilewidget.model.local.SelectBankMethod
import com.valnetia.mobilewidget.model.local.TrustlyBankSession
import com.valnetia.mobilewidget.model.local.WalletAddressWithTag
import com.valnetia.mobilewidget.model.request.entity.BillingAddressRequest
import com.valnetia.mobilewidget.model.request.entity.GooglePayCardRequest
import com.valnetia.mobilewidget.model.request.entity.PaymentSignatures
import com.valnetia.mobilewidget.model.request.entity.PaymentToken
import com.valnetia.mobilewidget.model.response.entity.CardIdEntity
import com.valnetia.mobilewidget.model.request.entity.WalletDataRequest
import com.valnetia.mobilewidget.model.request.entity.BridgerPayDdcRequest
import com.valnetia.mobilewidget.model.request.entity.InitTrustlyRequest
import com.valnetia.mobilewidget.model.response.BridgerPayDdcIFrame
import com.valnetia.mobilewidget.model.response.PaymentProvider
import com.valnetia.mobilewidget.model.response.TrustlyCustomer
import com.valnetia.mobilewidget.model.response.TrustlySession
import com.valnetia.mobilewidget.model.response.entity.BridgerPayDdcIFrameEntity
import com.valnetia.mobilewidget.model.request.entity.CardSupportedResponse
import com.valnetia.mobilewidget.model.response.entity.InitiatePaymentResponseEntity
import com.valnetia.mobilewidget.model.response.entity.PaymentByInvoiceResponseEntity
import com.valnetia.mobilewidget.model.response.entity.PaymentProcessorEntity
import com.valnetia.mobilewidget.model.response.entity.TrustlySessionEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import java.util.Locale

/**
 * Runs one payment-flow step, chosen by [branch], with the use case and argument it was created with.
 */
class PaymentFlowCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val branch: Int,
) {
    /**
     * Returns Unit once the server reports the crypto payment credentials ready, reposting the
     * empty-body POST every POLL_DELAY_MILLIS until then; the loop ends only on readiness, on an
     * exception from the request or decoding, or on cancellation of the calling coroutine.
     */
    private suspend fun initiatePayment(useCase: WalletRefreshUseCase): Any {
        // The token and request id are read once before the loop, so every poll reuses the same
        // JWT and the same request id.
        val accessToken = useCase.pipeline.getValidToken().jwt
        val requestId = useCase.identity.request.filterNotNull().first().requestId

        // Polls until the crypto payment credentials are ready
        while (true) {
            // The host is chosen again on each pass from requireWidget().environment, so each poll
            // uses the environment current at that moment.
            val baseUrl = when (requireWidget().environment) {
                ValnetiaEnvironment.SANDBOX -> "https://widget-api-sandbox.example"
                ValnetiaEnvironment.QA -> "https://widget-api-qa.example"
                ValnetiaEnvironment.PROD -> "https://widget-api.example"
                ValnetiaEnvironment.DEV -> "https://widget-api-dev.example"
            }
            val url = "$baseUrl/v2/request/$requestId/initiate-payment"
            val authorization = accessToken.bearerHeader()
            val emptyBody = WidgetApi.emptyJsonBody()
            val request = ApiRequest(
                url = url,
                httpMethod = HttpMethod.POST,
                authorization = authorization,
                body = emptyBody
            )
            val execute = request.execute()
            val string = execute.string()
            val response = LazyHolder.json.value.decodeFromString(InitiatePaymentResponseEntity.serializer(), string)

            // A null readiness flag counts as ready: a response without the field ends the polling
            // just as true does, and only an explicit false waits and retries.
            if (response.isCryptoPaymentCredentialsReady ?: true) {
                return Unit
            }

            // delay suspends without blocking the thread and throws if the coroutine is cancelled,
            // which is how a caller stops the polling.
            delay(POLL_DELAY_MILLIS)
        }
    }

    /**
     * Sends the wallet address and tag as the transaction's payout details with PUT, then replaces
     * the stored transaction with the one parsed from the response and returns Unit.
     */
    private suspend fun updateWalletData(useCase: WalletRefreshUseCase, walletState: WalletAddressWithTag): Any {
        val accessToken = useCase.pipeline.getValidToken().jwt
        val transactionStore = requireWidget().repoProvider().e
        // Suspends until the transaction flow holds a non-null value; only its invoice id is used,
        // in the URL path.
        val invoice = transactionStore.transaction.filterNotNull().first().invoiceId
        // The wallet is the payout details of the transaction.
        val url = requireWidget().configuration().environment.getBaseRestUrl() + "/public/transaction/v2/$invoice/payout-details"
        val serializer = LazyHolder.json.value
        val walletData = WalletDataRequest(walletState.address, walletState.tag)
        val json = serializer.encodeToString(WalletDataRequest.serializer(), walletData)
        val authHeader = accessToken.bearerHeader()
        val requestBody = json.toRequestBody()
        val request = ApiRequest(
            url = url,
            httpMethod = HttpMethod.PUT,
            authorization = authHeader,
            body = requestBody
        )
        val response = request.execute()
        val responseString = response.string()
        // Bank details are read from the raw response as well, so the mapped transaction carries them.
        val transaction = WidgetApi.parseTransaction(responseString, false)
        // Writing the parsed transaction into the same store that was read lets collectors of that
        // flow see the new payout details; if the request or parsing throws, this line is not
        // reached and the stored transaction keeps its old value.
        transactionStore.transaction.value = transaction

        return Unit
    }

    /**
     * The step of the stored transaction, from its status. Branches on the enum's ordinal, not its name: the order
     * of TransactionStatus2 is the one its ordinal readers take. Ordinal 0, which this branch read as a redirect to
     * an alternative method, is read as the processing screen's switch map reads it: the success.
     */
    private suspend fun resolvePaymentStatus(useCase: PaymentUseCase): Any? {
        // Both the transaction and the request must be present; each read suspends until its flow
        // holds a non-null value.
        val status = useCase.transactionStore.transaction.filterNotNull().first()
        val operationType = useCase.requestStore.request.filterNotNull().first().flowType
        // Read again without filterNotNull, so its type is nullable and the check below tests for
        // null before reading the status.
        val payment = useCase.requestStore.request.first()
        val invoiceId = status.invoiceId

        // A request whose status is exactly "payment_initiated" returns the processing step before
        // the transaction status is looked at; the comparison is case-sensitive.
        if (payment != null && payment.status == "payment_initiated") {
            return PaymentProcessing(invoiceId)
        }

        // Ordinals 5, 6, 9 and any ordinal above 11 reach the else branch, which leaves the choice
        // to the flow type.
        return when (status.transactionStatus.ordinal) {
            0 -> PaymentSuccess(status.payment.explorerUrl)

            // Ordinals 1 and 11 both show the processing step for the invoice.
            1, 11 -> PaymentProcessing(invoiceId)

            // Only the first error is examined. For example a first message "Card declined" gives
            // PaymentRejected; a first message "  " with a blocked check gives
            // QuestionnaireCoolOffStep; a null error list and no block give PaymentProcessing.
            2, 8 -> {
                val checks = status.checks
                val message = checks.result.errors?.firstOrNull()?.message
                when {
                    // A non-blank first error message wins over the blocked check. A blank or
                    // missing message falls through to the cool-off test, then to the processing.
                    message != null && !message.isBlank() -> PaymentRejected
                    checks.isBlocked() -> QuestionnaireCoolOffStep
                    else -> PaymentProcessing(invoiceId)
                }
            }

            // Ordinals 3 and 7 both end as cancelled, and ordinal 4 below maps to NoneState.
            3, 7 -> PaymentCancelled

            4 -> NoneState

            10 -> {
                // Ordinal 10 waits for manual payment only while verification is pending;
                // otherwise it is shown as processing.
                val pending = status.verification.isPending()
                if (pending) {
                    ManualPaymentWaiting.INSTANCE
                } else {
                    PaymentProcessing(invoiceId)
                }
            }

            else -> when (operationType.ordinal) {
                // Flow type ordinal 0 goes to the use case's payment resolver and ordinal 1 to its
                // payout resolver, each with the whole transaction; any other flow-type ordinal
                // throws NoWhenBranchMatchedException.
                0 -> useCase.resolvePaymentStep(status)
                1 -> useCase.resolvePayoutStep(status)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * The step after a saved wallet: null, for the transaction to go on as the server answered, unless it is
     * paid through the bank widget (Trustly): then its payment under way, the user's saved bank accounts, or
     * a new bank widget session.
     */
    private suspend fun resolveTrustlyOrPayment(useCase: WalletRefreshUseCase): Any? {
        // Reads the transaction from the widget's repository store, not from the use case, waiting
        // until it is non-null.
        val transaction = requireWidget().repoProvider().e.transaction.filterNotNull().first()
        val invoiceId = transaction.invoiceId
        val accessToken = useCase.pipeline.getValidToken().jwt
        // The match is case-insensitive and on a substring of the payment service.
        val isTrustly = transaction.payment.service.slug.lowercase().contains("trustly")
        if (!isTrustly) {
            return null
        }

        val url = U.B(invoiceId)
        val paymentRequest = ApiRequest(
            url = url,
            httpMethod = HttpMethod.GET,
            authorization = accessToken.bearerHeader()
        )
        val paymentResponse = paymentRequest.execute()
        val string = paymentResponse.string()
        val payment = LazyHolder.json.value.decodeFromString(PaymentByInvoiceResponseEntity.serializer(), string)

        // A payment counts as under way only when both its id and status are present; if either is
        // null the flow moves on to the saved account check.
        if (payment.id != null && payment.status != null) {
            return PaymentProcessing(invoiceId)
        }

        val trustlyUseCase = DaoCoreUseCase(0)
        // A non-empty collection returns TrustlyBankSession without starting a new session; the
        // cast throws ClassCastException if the call returns anything other than a Collection.
        if (!(SessionActionContinuation(0, trustlyUseCase)() as Collection<*>).isEmpty()) {
            return TrustlyBankSession
        }

        // With no saved accounts a new session is started with no email; its return value is
        // dropped here because initTrustlySession also stores the session in the dao of
        // trustlyUseCase before the bank method selection step is returned.
        initTrustlySession(trustlyUseCase, null)
        return SelectBankMethod
    }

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

    /**
     * Posts the endpoint token with the invoice id to the BridgerPay DDC endpoint on the card host
     * and wraps the returned iFrame field in a BridgerPayDdcIFrame.
     */
    private suspend fun createDdcIFrame(useCase: CardPaymentUseCase, endpointToken: String): Any {
        val token = useCase.tokenProvider.getValidToken()
        val invoice = useCase.transactionStore.transaction.filterNotNull().first().invoiceId
        val body = BridgerPayDdcRequest(endpointToken, invoice)
        val baseUrl = urlForEnvironment(requireWidget().configuration().environment)
        val urlAddition = "/public/card-payment-service/v1/payment/bridgerpay/ddc"
        val url = "$baseUrl$urlAddition"
        // The same Json instance encodes the request and decodes the response.
        val json = LazyHolder.json.value
        val requestBody = json.encodeToString(BridgerPayDdcRequest.serializer(), body).toRequestBody()
        val request = ApiRequest(
            url = url,
            httpMethod = HttpMethod.POST,
            authorization = token.jwt.bearerHeader(),
            body = requestBody
        )
        val responseBody = request.execute()
        val string = responseBody.string()
        val response = json.decodeFromString(BridgerPayDdcIFrameEntity.serializer(), string)

        return BridgerPayDdcIFrame(response.iFrame)
    }

    /**
     * Turns Google Pay PaymentData into a card-creation request: the cardholder name and billing
     * address come from the card info, the signed token from the tokenization data, and the
     * server's new card id is returned with the token and invoice as CardCreated.
     */
    private suspend fun createGooglePayCard(useCase: CardPaymentUseCase, paymentData: PaymentData): Any {
        val accessToken = useCase.tokenProvider.getValidToken().jwt
        val invoice = useCase.transactionStore.transaction.filterNotNull().first().invoiceId
        val json = JSONObject(paymentData.toJson())
        val paymentMethodData = json.getJSONObject("paymentMethodData")
        val cardInfo = paymentMethodData.getJSONObject("info")
        // getJSONObject and getString throw JSONException when a key is absent, so PaymentData
        // without a billing address or name fails here; the optional address fields below use
        // optString with an empty default instead.
        val billingAddress = cardInfo.getJSONObject("billingAddress")
        val name = billingAddress.getString("name")

        // The token is a JSON document held as a string, so it is parsed a second time to reach
        // the signature, protocol version, signed message and intermediate signing key.
        val tokenJson = JSONObject(paymentMethodData.getJSONObject("tokenizationData").getString("token"))
        val signature = tokenJson.getString("signature")
        val protocolVersion = tokenJson.getString("protocolVersion")
        val signedMessage = tokenJson.getString("signedMessage")
        val signingKey = tokenJson.getJSONObject("intermediateSigningKey")
        val signedKey = signingKey.getString("signedKey")
        val signaturesArray = signingKey.getJSONArray("signatures")
        // Copies the signatures array in order; an empty array gives an empty list.
        val signatures = ArrayList<String>()
        for (i in 0 until signaturesArray.length()) {
            signatures.add(signaturesArray.getString(i))
        }
        val paymentToken = PaymentToken(PaymentSignatures(signatures, signedKey), protocolVersion, signature, signedMessage)

        val countryCode = billingAddress.optString("countryCode", "")
        // The state is only sent for US addresses
        val isUs = countryCode.lowercase(Locale.ROOT) == "us"
        // Blank parts are dropped before joining: address1 "1 Main St", address2 " " and address3
        // "Flat 2" give "1 Main St, Flat 2", and three empty parts give "".
        val addressLine = listOf(
            billingAddress.optString("address1", ""),
            billingAddress.optString("address2", ""),
            billingAddress.optString("address3", "")
        ).filter { !it.isBlank() }.joinToString(", ").trim()
        // For countryCode "US" the administrative area is sent, or "" if it is missing; for "GB"
        // the state is null.
        val state = if (isUs) billingAddress.optString("administrativeArea", "") else null
        val postalCode = billingAddress.optString("postalCode", "")
        val city = billingAddress.optString("locality", "")
        val address = BillingAddressRequest(countryCode, state, addressLine, city, postalCode)
        val card = GooglePayCardRequest(name, invoice, paymentToken, address)

        val baseUrl = urlForEnvironment(requireWidget().configuration().environment)
        val url = "$baseUrl/public/card-service/v1/card/google-pay"
        val serializer = LazyHolder.json.value
        val body = serializer.encodeToString(GooglePayCardRequest.serializer(), card)
            .toRequestBody()

        val request = ApiRequest(
            url = url,
            httpMethod = HttpMethod.POST,
            authorization = accessToken.bearerHeader(),
            body = body
        )
        val responseBody = request.execute()
        val response = responseBody.string()
        // Only the id of the response is used, returned together with the token and invoice id in
        // CardCreated.
        val decoded = serializer.decodeFromString(CardIdEntity.serializer(), response)
        val cardId = decoded.id

        return CardCreated(cardId, paymentToken, invoice)
    }

    /**
     * Builds the Risk instance from the application context and the fetched config, publishes
     * device data and returns the device session id; a missing instance and a publish failure both
     * reach the caller as exceptions.
     */
    private suspend fun publishRiskDeviceSession(useCase: RiskConfigUseCase): Any {
        val util = Risk
        val context = requireWidget().application.applicationContext
        val riskConfig = useCase.fetchRiskConfig()
        val risk = util.getInstance(context, riskConfig)
            ?: throw Exception("Failed to instantiate Risk")
        val publish = risk.publishData()

        // Each of the two result kinds is handled: success gives its deviceSessionId as the step's
        // value, failure throws with a fixed message.
        return when (publish) {
            is PublishDataResult.Success -> {
                publish.deviceSessionId
            }

            is PublishDataResult.PublishFailure -> {
                throw Exception("Risk SDK failed to publish data")
            }

        }
    }

    /**
     * Asks the card payment service which processor handles the card for the transaction's
     * currency and invoice, and maps the returned id to a PaymentProvider.
     */
    private suspend fun resolveProcessor(useCase: CardPaymentUseCase, cardId: String): Any {
        val accessToken = useCase.tokenProvider.getValidToken().jwt
        val transaction = useCase.transactionStore.transaction.filterNotNull().first()
        val amount = transaction.payment.amount
        val baseUrl = urlForEnvironment(requireWidget().configuration().environment)
        // For example cardId "c1", currency "EUR" and invoice "inv-9" give a path ending in
        // payment-processor?cardId=c1&currency=EUR&invoice=inv-9.
        val url =
            "$baseUrl/public/card-payment-service/v1/payment/payment-processor?cardId=$cardId" +
                "&currency=${amount.currency}&invoice=${transaction.invoiceId}"
        val authorization = accessToken.bearerHeader()
        val request = ApiRequest(
            url = url,
            httpMethod = HttpMethod.GET,
            authorization = authorization
        )
        val body = request.execute()
        val decoded = LazyHolder.json.value.decodeFromString(
            PaymentProcessorEntity.serializer(),
            body.string()
        )

        // Only two processor ids map to named providers. A null id means no processor and gives
        // OTHERS, and any other id falls back to VALNETIA, so a new id is treated as VALNETIA until
        // it is listed here.
        return when (decoded.id) {
            "13832147-b7bc-4c0c-bdd7-20f0f79070ea" -> PaymentProvider.WORLD_PAY
            "e41b44b7-5767-48a8-9c03-78542e85cf6b" -> PaymentProvider.BRIDGER_PAY
            null -> PaymentProvider.OTHERS
            else -> PaymentProvider.VALNETIA
        }
    }

    /**
     * Starts a bank widget session for the invoice with an email that may be null, maps the
     * response and its customer into TrustlySession, stores it in the use case's dao and returns
     * it.
     */
    private suspend fun initTrustlySession(useCase: DaoCoreUseCase, email: String?): Any {
        val accessToken = useCase.sessionPipe.getValidToken().jwt
        val invoice = useCase.coreStore.transaction.filterNotNull().first().invoiceId
        // This step uses its own API host set, not the card host from urlForEnvironment; the when
        // covers all four environments.
        val baseUrl = when (requireWidget().configuration().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://api-sandbox.example"
            ValnetiaEnvironment.QA -> "https://api-qa.example"
            ValnetiaEnvironment.PROD -> "https://api.example"
            ValnetiaEnvironment.DEV -> "https://api-dev.example"
        }
        val urlAddition = "/public/apm-service/v1/trustly/init-session"
        val url = "$baseUrl$urlAddition"
        val serializer = LazyHolder.json.value
        val body = InitTrustlyRequest(invoice, email)
        val requestBody = serializer.encodeToString(InitTrustlyRequest.serializer(), body)
            .toRequestBody()
        val request = ApiRequest(
            url = url,
            httpMethod = HttpMethod.POST,
            authorization = accessToken.bearerHeader(),
            body = requestBody
        )
        val responseBody = request.execute()
        val string = responseBody.string()
        val response = serializer.decodeFromString(TrustlySessionEntity.serializer(), string)
        // The customer's external id, email, address, phone and name are copied field by field
        // into the local model.
        val customer = TrustlyCustomer(
            response.customer.externalId,
            response.customer.email,
            response.customer.address,
            response.customer.phone,
            response.customer.name
        )

        val session = TrustlySession(
            response.merchantId,
            response.accessId,
            response.paymentType,
            response.currency,
            customer,
            response.merchantReference,
            response.requestSignature,
            response.notificationUrl,
            response.transactionId,
            response.authToken
        )
        // Storing the session before returning lets callers that drop the return value, such as
        // resolveTrustlyOrPayment, still find it in dao.session; if the request throws, this line
        // is not reached and the previous session stays.
        useCase.dao.session.value = session

        return session
    }

    /**
     * Checks whether a payout to the card behind the token is supported for the invoice and
     * returns only the support value from the response.
     */
    private suspend fun checkPayoutSupport(useCase: PayoutUseCase, token: String): Any {
        val accessToken = useCase.tokenStore.getValidToken().jwt
        val invoice = useCase.transactionStore.transaction.filterNotNull().first().invoiceId
        val baseUrl = urlForEnvironment(requireWidget().configuration().environment)
        // The token goes in the path and the invoice in the query string.
        val url = "$baseUrl/public/card-payment-service/v1/payout/check/$token?invoice=$invoice"
        val authorization = accessToken.bearerHeader()
        val request = ApiRequest(
            url = url,
            httpMethod = HttpMethod.GET,
            authorization = authorization
        )
        val response = request.execute()
        val responseString = response.string()
        val payout = LazyHolder.json.value.decodeFromString(CardSupportedResponse.serializer(), responseString)

        return payout.support
    }

    // The other branch (identity token) waits in src/unbuilt.
    suspend fun run(): Any? = when (branch) {
        // Each branch reads its own argument slots: branch 0 uses second and third, branch 1 first
        // and second, branch 2 only third, and unused slots are ignored. A value of the wrong type
        // in a slot fails the as cast with ClassCastException.
        0 -> createDdcIFrame(second as CardPaymentUseCase, third as String)
        1 -> createGooglePayCard(first as CardPaymentUseCase, second as PaymentData)
        2 -> publishRiskDeviceSession(third as RiskConfigUseCase)
        3 -> resolvePaymentStatus(third as PaymentUseCase)
        // Branches 5 and 8 take the use case from second, branch 6 from first.
        5 -> resolveTrustlyOrPayment(second as WalletRefreshUseCase)
        6 -> updateWalletData(first as WalletRefreshUseCase, second as WalletAddressWithTag)
        // The email slot may hold null, which initTrustlySession sends as a missing email.
        7 -> initTrustlySession(first as DaoCoreUseCase, second as String?)
        8 -> initiatePayment(second as WalletRefreshUseCase)
        9 -> checkPayoutSupport(second as PayoutUseCase, third as String)
        // Branch 10 takes first and second; branch 4 and any value outside 0 to 10 fall to the
        // else below and throw UnsupportedOperationException naming the branch.
        10 -> resolveProcessor(first as CardPaymentUseCase, second as String)
        else -> throw UnsupportedOperationException("PaymentFlowCoroutine branch $branch")
    }

    /**
     * Holds the polling interval used by initiatePayment: 3_000L milliseconds, so at most one POST
     * every three seconds plus the time each request takes.
     */
    private companion object {
        /** The wait between two posts while the credentials are not ready (the shrunk PollingConfig.DEFAULT is absent). */
        const val POLL_DELAY_MILLIS = 3_000L
    }
}
