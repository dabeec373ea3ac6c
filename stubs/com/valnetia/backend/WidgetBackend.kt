/*
 * Stand-in for the payment widget's backend, which can't be had here: the widget API (requests,
 * quotes, login with the one-time token, user, transactions), the REST API (e-mail one-time-code
 * sessions, JWT refresh, logout, transaction status), the widget web (translation files), the CDN
 * (currency assets) and ipinfo.io. A small in-process HTTP server (the JDK's HttpServer) that keeps
 * its state in memory and computes each answer from the request; errors come in the shapes that
 * ApiRequest.toApiException reads. Start it with WidgetBackend().start() (tests) or its main
 * (see README), and point the widget at it with -Dvalnetia.backend.url=<baseUrl>.
 */
package com.valnetia.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class WidgetBackend(port: Int = 0) {

    class WidgetRequest(
        val id: String,
        val email: String,
        val currencyFrom: String,
        val currencyTo: String,
        val flow: String,
        val oneTimeToken: String,
        val productId: String,
        var quoteId: String? = null,
        var invoiceId: String? = null,
        var withWallet: Boolean = true,
    )

    private class Session(val email: String, val otp: String, var attempts: Int, var expires: LocalDateTime, var resendAfter: LocalDateTime)
    private class Refresh(val email: String, val expires: LocalDateTime)
    private class Tx(val invoice: String, val request: WidgetRequest, val quote: JsonObject, val method: String, val created: LocalDateTime) {
        var reads = 0
        var finalStatus: String? = null
        /**
         * Paid (a card payment captured, the cashier or the bank paid, a transfer marked as paid, a sell's crypto
         * received): the status moves on from then.
         */
        var paid = false
        var holdUntil: LocalDateTime? = null
        /** Waits for its identity check, until the provider's notice that it passed. */
        var checkPending = false
        var payoutDetails: JsonObject? = null
        var initiated = false
    }
    private class StoredCard(val id: String, val email: String, val number: String, val holder: String, val expiry: String)
    private class CardPayment(val id: String, val invoice: String, val card: StoredCard?, val challenge: Boolean, val overLimit: Boolean = false) {
        var challengePassed = false
        var reads = 0
    }

    private class Failure(val status: Int, val body: JsonObject) : Exception()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val random = SecureRandom()
    private val secret = ByteArray(32).also { random.nextBytes(it) }
    private val requests = ConcurrentHashMap<String, WidgetRequest>()
    private val quotes = ConcurrentHashMap<String, JsonObject>()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val refreshTokens = ConcurrentHashMap<String, Refresh>()
    private val users = ConcurrentHashMap<String, String>() // e-mail -> user id
    private val transactions = ConcurrentHashMap<String, Tx>()
    private val blocked = ConcurrentHashMap.newKeySet<String>()
    private val cards = ConcurrentHashMap<String, StoredCard>()
    private val payments = ConcurrentHashMap<String, CardPayment>()
    private val trustlySessions = ConcurrentHashMap<String, Pair<String, String>>() // access id -> (e-mail, invoice)
    private val checkTokens = ConcurrentHashMap<String, String>() // e-mail -> last identity-check access token
    private val bankSessions = ConcurrentHashMap<String, MutableList<JsonObject>>() // e-mail -> saved bank accounts
    private val bankPayments = ConcurrentHashMap<String, String>() // invoice -> bank session id
    private val chats = ConcurrentHashMap<String, MutableList<String>>() // chat key -> messages sent
    private val cashiers = ConcurrentHashMap<String, Pair<String, String>>() // cashier token -> invoice, return URL
    private val zeroHashAccepted = ConcurrentHashMap.newKeySet<String>() // e-mails that accepted the zero-hash terms

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): WidgetBackend = apply {
        server.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        server.start()
    }

    fun stop() = server.stop(0)

    /** The one-time code last e-mailed to [email], as its owner reads it (tests sign in with it). */
    fun codeSentTo(email: String): String? = sessions.values.firstOrNull { it.email == email }?.otp

    /** Opens a request (an invoice to be paid) as the merchant would; the widget is started with its id and one-time token. */
    fun createRequest(email: String, currencyFrom: String, currencyTo: String, flow: String = "FIAT_CRYPTO"): WidgetRequest {
        val request = WidgetRequest(UUID.randomUUID().toString(), email, currencyFrom, currencyTo, flow, token(), "product-1")
        requests[request.id] = request
        return request
    }

    /** Whether the payment of transaction [invoice] was initiated. */
    fun paymentInitiated(invoice: String) = transactions[invoice]?.initiated == true

    /** Whether [email] has accepted the zero-hash terms. */
    fun acceptedZeroHashTerms(email: String) = email in zeroHashAccepted
    /** The bank session that paid [invoice], if any. */
    fun bankPaymentOf(invoice: String): String? = bankPayments[invoice]

    /** The identity-check access token last issued to [email], if any. */
    fun checkTokenOf(email: String): String? = checkTokens[email]

    /** Puts the transaction of [invoice] on hold for [seconds]: its questionnaire's cool-off. */
    fun holdTransaction(invoice: String, seconds: Long) {
        transactions.getValue(invoice).holdUntil = now().plusSeconds(seconds)
    }

    /** Saves a card for [email], as an earlier purchase would have; it answers the card's id. */
    fun saveCard(email: String, number: String): String =
        createCard(email, buildJsonObject { put("card_number", number); put("cardholder_name", "ANNA SMITH"); put("expiration_date", "12/40") }).string("id")

    /** The merchant opened [requestId] without the payer's wallet: the widget asks for it. */
    fun dropWallet(requestId: String) {
        request(requestId).withWallet = false
    }

    /** What the cashier page's pay button does for the transaction of [requestId] (a run has no browser to tap it in). */
    fun payInCashier(requestId: String) {
        transactions.getValue(request(requestId).invoiceId!!).paid = true
    }

    /** The crypto of the sell of [requestId] arrives at its deposit address. */
    fun receiveDeposit(requestId: String) {
        transactions.getValue(request(requestId).invoiceId!!).paid = true
    }

    /** Puts the transaction of [requestId] on hold for [seconds], as [holdTransaction] does. */
    fun holdRequest(requestId: String, seconds: Long) = holdTransaction(request(requestId).invoiceId!!, seconds)

    /** The risk checks ask the transaction of [requestId] for an identity check: it waits in verification for the provider's notice. */
    fun requireIdentityCheck(requestId: String) {
        transactions.getValue(request(requestId).invoiceId!!).checkPending = true
    }

    /** The identity provider's notice that the check of [requestId]'s transaction passed. */
    fun passIdentityCheck(requestId: String) {
        transactions.getValue(request(requestId).invoiceId!!).checkPending = false
    }

    /** Blocks a user, as the risk checks would: every call made with their token then answers 403 user-blocked. */
    fun blockUser(email: String) {
        blocked += email
    }

    private fun handle(exchange: HttpExchange) {
        if (exchange.requestURI.path.startsWith("/pages/") || exchange.requestURI.path.startsWith("/start/") || exchange.requestURI.path.startsWith("/idensic/")) return page(exchange)
        val (status, body) = try {
            200 to route(exchange.requestMethod, exchange.requestURI.path, exchange)
        } catch (failure: Failure) {
            failure.status to failure.body
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(method: String, path: String, exchange: HttpExchange): JsonElement {
        val body by lazy { exchange.requestBody.readBytes().decodeToString().ifBlank { "{}" }.let { Json.parseToJsonElement(it).jsonObject } }
        val parts = path.trim('/').split('/')
        return when {
            method == "GET" && path.matches(Regex("/v1/request/[^/]+")) -> requestJson(request(parts[2]))
            method == "POST" && path.matches(Regex("/v1/request/[^/]+/login")) -> login(request(parts[2]), body.string("oneTimeToken"))
            method == "POST" && path.matches(Regex("/v2/request/[^/]+/quote")) -> quote(request(parts[2]), body)
            method == "GET" && path.matches(Regex("/v2/quote/[^/]+")) -> quotes[parts[2]] ?: notFound("Quote not found")
            method == "POST" && path.matches(Regex("/v2/pay(ment|out)-methods/refresh")) -> refreshQuote(body)
            method == "GET" && path == "/v1/user" -> userJson(authorized(exchange))
            method == "POST" && path == "/v2/transaction" -> createTransaction(authorized(exchange), body)
            method == "POST" && path.matches(Regex("/v2/request/[^/]+/initiate-payment")) -> initiatePayment(authorized(exchange), request(parts[2]))
            method == "GET" && path.matches(Regex("/public/transaction/v2/[^/]+")) -> transaction(authorized(exchange), parts[3])
            method == "PUT" && path.matches(Regex("/public/transaction/v2/[^/]+/(cancel|mark-as-paid|payout-details)")) ->
                updateTransaction(authorized(exchange), parts[3], parts[4], body)
            method == "GET" && path.matches(Regex("/v2/request/[^/]+/currency-pairs/(buy|sell)-crypto")) -> currencyPairs(request(parts[2]), parts[4] == "sell-crypto")
            method == "GET" && path.matches(Regex("/v2/request/[^/]+/pay(ment|out)-methods/[^/]+/[^/]+")) -> paymentMethods(request(parts[2]), parts[3] == "payout-methods", parts[4], parts[5])
            method == "POST" && path == "/public/apm-service/v3/cashier-token" -> cashierToken(authorized(exchange), query(exchange))
            method == "POST" && path == "/public/apm-service/v1/bridgerpay/payments" -> query(exchange).let { q ->
                authorized(exchange)
                buildJsonObject { put("challenge_url", "$baseUrl/pages/cashier?invoice=${encode(q["invoice"].orEmpty())}&provider=pay_pal&return_url=" + encode(q["return_url"].orEmpty())) }
            }
            method == "GET" && path == "/public/processing/v2/sumsub-widget/liveness" -> checkToken(authorized(exchange), "liveness")
            method == "GET" && path.matches(Regex("/public/processing/v2/sumsub-applicant/me/action-config/[^/]+")) -> checkToken(authorized(exchange), parts[5])
            method == "POST" && path.matches(Regex("/public/processing/v1/transaction/[^/]+/payment-method/relevant")) -> relevantMethod(authorized(exchange), parts[4])
            method == "GET" && path == "/public/processing/v1/user-transaction" -> history(authorized(exchange), query(exchange))
            method == "POST" && path == "/public/processing/v1/users/zerohash-terms-conditions-acceptance" -> {
                zeroHashAccepted += authorized(exchange)
                JsonObject(emptyMap())
            }
            path.startsWith("/public/apm-service/v1/") -> trustly(method, parts.drop(3), body, exchange)
            path.startsWith("/public/card-service/v1/card") -> cardService(method, parts.drop(4), authorized(exchange), body)
            path.startsWith("/public/card-payment-service/v1/") -> cardPayments(method, parts.drop(3), authorized(exchange), body, query(exchange))
            path.startsWith("/public/authentication-service/v1/") -> auth(method, parts.drop(3), body, exchange)
            method == "GET" && path.endsWith("_mobapp.json") -> translations(path.substringBeforeLast("_mobapp.json").takeLast(2))
            method == "GET" && path.matches(Regex("/assets/v2/(mainnet-)?assets\\.json")) -> assets(path.contains("mainnet-"))
            // The ipinfo.io /json service looks up the caller's address and also gives city,
            // region, location and more; this route gives only the caller's address and always the
            // country DE.
            method == "GET" && path == "/json" -> buildJsonObject {
                put("ip", exchange.remoteAddress.address.hostAddress)
                put("country", "DE")
            }
            else -> notFound("No route for $method $path")
        }
    }

    // ---- requests, quotes and transactions ----

    private fun request(id: String) = requests[id] ?: notFound("Request not found")

    private fun requestJson(request: WidgetRequest) = buildJsonObject {
        put("requestId", request.id)
        put("email", request.email)
        put("status", if (request.invoiceId == null) "new" else "processing")
        put("invoiceId", request.invoiceId)
        put("quoteId", request.quoteId)
        put("translationResource", "translations/widget_en.json")
        put("locale", "en")
        put("productId", request.productId)
        putJsonObject("parameters") {
            putJsonObject("sift") { put("apiKey", "sift-key"); put("accountId", "sift-account"); put("beaconKey", "sift-beacon") }
            putJsonObject("obneRen") { put("appId", "obneren-app"); put("obneRenPartnerId", "partner-1") }
            putJsonObject("liveChat") { put("js", "chat-" + request.productId) }
        }
        put("oneTimeToken", JsonNull)
        put("transactionFlow", request.flow)
        put("isPromoCodesEnabled", false)
        put("cryptoWalletAddress", buildJsonArray {
            if (request.withWallet) add(buildJsonObject { put("cryptoAddress", "wallet-" + request.id.take(8)); put("cryptoAssetId", crypto(request)); put("cryptoTag", JsonNull) })
        })
    }

    private fun crypto(request: WidgetRequest) = if (request.flow == "CRYPTO_FIAT") request.currencyFrom else request.currencyTo

    /** A new quote for the request, currencies and amount of an earlier one. */
    private fun refreshQuote(body: JsonObject): JsonObject {
        val old = quotes[body.string("quoteId")] ?: notFound("Quote not found")
        return quote(request(body.string("requestId")), buildJsonObject {
            put("currencyCodeFrom", old.string("currencyCodeFrom"))
            put("currencyCodeTo", old.string("currencyCodeTo"))
            put("amount", (old["requestedAmount"] as JsonObject).string("amount"))
            put("directionChange", old.string("requestedAmountType"))
        })
    }

    private fun quote(request: WidgetRequest, body: JsonObject): JsonObject {
        val from = body.string("currencyCodeFrom")
        val to = body.string("currencyCodeTo")
        val sell = request.flow == "CRYPTO_FIAT"
        val crypto = if (sell) from else to
        val fiat = if (sell) to else from
        val price = PRICES[crypto]?.get(fiat) ?: throw Failure(422, error("CRYPTOCURRENCY_NOT_AVAILABLE", "$crypto is not available for $fiat"))
        val amount = body.string("amount").toBigDecimalOrNull() ?: throw Failure(400, error("bad_request", "amount is not a number"))
        val byFrom = body.string("directionChange") != "to"
        val network = NETWORK_FEES.getValue(crypto)
        val id = UUID.randomUUID().toString()
        val methods = (if (sell) PAYOUT_FEES else PAYMENT_FEES).map { (method, rate) ->
            val keep = BigDecimal.ONE - rate
            // fiatGross: what the buyer pays, or what the sold crypto is worth; cryptoValue: the
            // fiat value of the crypto side. The fees come out of the fiat side.
            val (fiatGross, cryptoValue) = when {
                !sell && byFrom -> amount to amount * keep - network
                !sell -> (amount * price + network).divide(keep, 8, RoundingMode.HALF_UP) to amount * price
                byFrom -> amount * price to amount * price
                else -> (amount + network).divide(keep, 8, RoundingMode.HALF_UP).let { it to it }
            }
            checkLimits(fiatGross, fiat, crypto, price, sell)
            val service = fiatGross * rate
            val cryptoAmount = cryptoValue.divide(price, 8, RoundingMode.HALF_UP)
            val fiatAmount = if (sell) fiatGross - service - network else fiatGross
            buildJsonObject {
                put("id", method)
                put("amountFrom", money(if (sell) cryptoAmount else fiatAmount, from))
                put("amountTo", money(if (sell) fiatAmount else cryptoAmount, to))
                putJsonObject("fees") {
                    put("networkFee", money(network, fiat))
                    put("serviceFee", money(service, fiat))
                    put("totalFee", money(service + network, fiat))
                }
                put("expiration", SECONDS.format(now().plusSeconds(60)))
            }
        }
        val quote = buildJsonObject {
            put("id", id)
            put("currencyCodeFrom", from)
            put("currencyCodeTo", to)
            put("requestedAmount", money(amount, if (byFrom) from else to))
            put(if (sell) "payoutMethods" else "paymentMethods", JsonArray(methods))
            put("requestedAmountType", if (byFrom) "from" else "to")
        }
        quotes[id] = quote
        request.quoteId = id
        return quote
    }

    private fun checkLimits(fiatValue: BigDecimal, fiat: String, crypto: String, price: BigDecimal, sell: Boolean) {
        val limit = when {
            fiatValue < MIN_FIAT -> MIN_FIAT
            fiatValue > MAX_FIAT -> MAX_FIAT
            else -> return
        }
        val message = "Amount must be ${if (limit == MIN_FIAT) "at least" else "at most"} ${limit.setScale(2)} $fiat"
        val fiatLimit = buildJsonObject { put("amount", limit.setScale(2).toPlainString()); put("currency", fiat) }
        val cryptoLimit = buildJsonObject { put("amount", limit.divide(price, 8, RoundingMode.HALF_UP).toPlainString()); put("currency", crypto) }
        throw Failure(422, error("validation_error", message, buildJsonObject {
            put("errors", buildJsonArray { add(buildJsonObject { put("message", message); put("propertyPath", "amount") }) })
            putJsonObject("errorData") {
                putJsonObject("response") {
                    put("amountFrom", if (sell) cryptoLimit else fiatLimit)
                    put("amountTo", if (sell) fiatLimit else cryptoLimit)
                }
            }
        }))
    }

    private fun createTransaction(email: String, body: JsonObject): JsonObject {
        val request = request(body.string("requestId"))
        if (request.email != email) throw Failure(403, error("forbidden", "Request belongs to another user"))
        val quote = request.quoteId?.let { quotes[it] } ?: throw Failure(409, error("conflict", "Request has no quote"))
        val method = (body["paymentMethod"] ?: body["payoutMethod"])?.jsonPrimitive?.contentOrNull.orEmpty()
        val invoice = "INV-" + (100000 + transactions.size)
        transactions[invoice] = Tx(invoice, request, quote, method, now())
        request.invoiceId = invoice
        return buildJsonObject { put("invoiceId", invoice) }
    }

    /** The payer confirmed the transaction of [request]; its crypto payment credentials are ready at once. */
    private fun initiatePayment(email: String, request: WidgetRequest): JsonObject {
        if (request.email != email) throw Failure(403, error("forbidden", "Request belongs to another user"))
        val tx = request.invoiceId?.let { transactions[it] } ?: throw Failure(409, error("conflict", "Request has no transaction"))
        if (tx.finalStatus != null) throw Failure(409, error("conflict", "Transaction is ${tx.finalStatus}"))
        tx.initiated = true
        return buildJsonObject { put("isCryptoPaymentCredentialsReady", true) }
    }

    /** The quote's method that the transaction was made with, else its first. */
    private fun quoted(tx: Tx): JsonObject {
        val methods = (tx.quote[if (tx.request.flow == "CRYPTO_FIAT") "payoutMethods" else "paymentMethods"] as List<*>).map { it as JsonObject }
        return methods.firstOrNull { it.string("id") == tx.method } ?: methods.first()
    }

    /**
     * Payout-details while a buy has no wallet to pay out to, else payment-details until paid; from then the status
     * moves one step on with each read: payment-checks, completed.
     */
    private fun statusOf(tx: Tx, advance: Boolean) = when {
        tx.paid -> TX_STATUSES[minOf(1 + if (advance) tx.reads++ else tx.reads, TX_STATUSES.lastIndex)]
        tx.request.flow != "CRYPTO_FIAT" && !tx.request.withWallet && tx.payoutDetails?.get("account") == null -> "payout-details"
        // A sell asks for where its fiat goes (its payout details, or the card paid out to) before its crypto.
        tx.request.flow == "CRYPTO_FIAT" && tx.payoutDetails == null -> "payout-details"
        else -> TX_STATUSES.first()
    }


    private fun transaction(email: String, invoice: String, advance: Boolean = true): JsonObject {
        val tx = transactions[invoice]?.takeIf { it.request.email == email } ?: notFound("Transaction not found")
        // On hold, it is in verification until its cool-off ends; waiting for its identity check, until that passes.
        val hold = tx.holdUntil?.let { java.time.Duration.between(now(), it).seconds.coerceAtLeast(0) }
        val verifying = hold != null && hold > 0 || tx.checkPending
        val status = if (verifying) "verification" else tx.finalStatus ?: statusOf(tx, advance)
        val methodsKey = if (tx.request.flow == "CRYPTO_FIAT") "payoutMethods" else "paymentMethods"
        val quoted = (tx.quote[methodsKey] as List<*>).map { it as JsonObject }.firstOrNull { it.string("id") == tx.method }
            ?: (tx.quote[methodsKey] as List<*>).first() as JsonObject
        fun side(key: String, type: String) = buildJsonObject {
            val amount = quoted[key] as JsonObject
            put("type", type)
            // A sell is paid with its crypto.
            val service = if (type == "payment" && tx.request.flow == "CRYPTO_FIAT") crypto(tx.request) else tx.method.ifEmpty { type }
            putJsonObject("service") { put("name", service); put("slug", service); put("icon", "icons/$service.svg") }
            putJsonObject("amount") { put("amount", amount.string("amount")); put("currency", amount.string("currencyCode")) }
            put("isError", false)
            put("status", status)
            // A buy pays out to the wallet saved for it.
            if (type == "payout" && tx.request.flow != "CRYPTO_FIAT") put("account", tx.payoutDetails?.get("account") ?: JsonNull)
            // A sell is paid in crypto, sent to the transaction's deposit address.
            if (type == "payment" && tx.request.flow == "CRYPTO_FIAT") {
                putJsonObject("crypto") { put("assetId", crypto(tx.request)); put("tag", JsonNull); put("memo", JsonNull); put("explorerUrl", JsonNull) }
                putJsonObject("details") {
                    putJsonObject("crypto") {
                        put("assetId", crypto(tx.request)); put("deposit", amount.string("amount")); put("address", depositAddressOf(invoice))
                        put("qr", JsonNull); put("explorerUrl", JsonNull)
                    }
                }
            }
            // a bank transfer is paid to the merchant's account, with the invoice as its reference
            else if (type == "payment" && tx.method == "manual-bank-transfer") putJsonObject("details") {
                putJsonObject("bank") {
                    put("iban", MERCHANT_IBAN); put("receiver", MERCHANT_NAME); put("beneficiary_address", MERCHANT_ADDRESS)
                    put("deposit_amount", "${amount.string("amount")} ${amount.string("currencyCode")}"); put("comment", invoice)
                }
            }
            // a sell's payout method asks for its fields, each holding the value stored for it
            else if (type == "payout" && tx.request.flow == "CRYPTO_FIAT") putJsonArray("details") {
                for (field in PAYOUT_FIELDS[tx.method].orEmpty()) add(JsonObject(field + ("value" to (tx.payoutDetails?.get(field.string("id")) ?: JsonNull))))
            }
        }
        val fees = quoted["fees"] as JsonObject
        return buildJsonObject {
            put("invoice", invoice)
            put("status", status)
            put("payment", side("amountFrom", "payment"))
            put("payout", side("amountTo", "payout"))
            put("createdAt", MICROS.format(tx.created))
            put("updatedAt", MICROS.format(now()))
            putJsonObject("fees") {
                put("currency", (fees["totalFee"] as JsonObject).string("currencyCode"))
                for (fee in listOf("networkFee", "serviceFee", "totalFee")) put(fee, (fees[fee] as JsonObject).string("amount"))
            }
            putJsonObject("flags") {
                for (flag in listOf("instantPayment", "manualPayment", "oct", "cardEntry", "newFlow")) put(flag, false)
                put("cancellable", status == TX_STATUSES.first())
            }
            putJsonObject("verification") {
                putJsonObject("base") { put("status", "approved") }
                // the questionnaire of the transaction, its action-config id
                putJsonObject("extra") {
                    put("status", if (verifying) "pending" else "not_required")
                    put("id", invoice.removePrefix("INV-").toInt())
                    if (hold != null) putJsonArray("fields") { addJsonObject { put("id", "questionnaire"); put("coolOffTime", "%02d:%02d".format(hold / 60, hold % 60)) } }
                }
            }
            putJsonObject("crypto") { put("assetId", crypto(tx.request)) }
            // Buys pay the crypto out through zero hash, whose terms each user accepts once.
            if (tx.request.flow != "CRYPTO_FIAT") putJsonObject("flowDetails") {
                put("payoutStrategy", "zerohash")
                put("isAcceptanceRequired", email !in zeroHashAccepted)
            }
        }
    }

    /**
     * Cancel and mark-as-paid settle the status that reads then answer; payout details are kept on the
     * transaction, a crypto wallet ("account") only when its address fits the crypto (then the transaction answers).
     */
    private fun updateTransaction(email: String, invoice: String, action: String, body: JsonObject): JsonObject {
        val tx = transactions[invoice]?.takeIf { it.request.email == email } ?: notFound("Transaction not found")
        when (action) {
            "cancel" -> { tx.finalStatus = "cancelled"; tx.holdUntil = null; tx.checkPending = false }
            "mark-as-paid" -> tx.paid = true
            else -> tx.payoutDetails = body
        }
        if (action == "payout-details" && "account" !in body && tx.request.flow == "CRYPTO_FIAT") return payoutDetails(email, tx, body)
        if (action != "payout-details" || "account" !in body) return JsonObject(emptyMap())
        val crypto = crypto(tx.request)
        if (!ADDRESS_PATTERNS.getValue(crypto).matches(body.string("account"))) {
            tx.payoutDetails = null
            throw Failure(400, error("validation", "Validation failed", buildJsonObject {
                put("errors", buildJsonArray { add(buildJsonObject { put("message", "This is not a valid $crypto address"); put("propertyPath", "account") }) })
            }))
        }
        return transaction(email, invoice, advance = false)
    }

    /** A sell's payout details are kept when each required field of its method is given and each select holds one of its options. */
    private fun payoutDetails(email: String, tx: Tx, body: JsonObject): JsonObject {
        // A card payout names the user's card, which must be able to receive it.
        if ("cardId" in body && !canReceivePayout(email, body.string("cardId"))) {
            tx.payoutDetails = null
            throw Failure(400, error("validation", "Validation failed", buildJsonObject {
                put("errors", buildJsonArray { add(buildJsonObject { put("message", "This card can't receive payouts"); put("propertyPath", "cardId") }) })
            }))
        }
        val wrong = PAYOUT_FIELDS[tx.method].orEmpty().filter { field ->
            val value = body.string(field.string("id"))
            if (value.isBlank()) field.string("optional") != "true" else (field["options"] as? JsonObject)?.let { options -> options.values.none { (it as JsonPrimitive).content == value } } ?: false
        }
        if (wrong.isNotEmpty()) {
            tx.payoutDetails = null
            throw Failure(400, error("validation", "Validation failed", buildJsonObject {
                put("errors", buildJsonArray { for (field in wrong) add(buildJsonObject { put("message", "${field.string("name")} is not valid"); put("propertyPath", field.string("id")) }) })
            }))
        }
        return transaction(email, tx.invoice, advance = false)
    }

    /** The transaction, while its method can still pay it: a settled (cancelled or paid) one has none left. */
    private fun relevantMethod(email: String, invoice: String): JsonObject {
        val tx = transactions[invoice]?.takeIf { it.request.email == email } ?: notFound("Transaction not found")
        if (tx.finalStatus != null) throw Failure(409, error("conflict", "Transaction is ${tx.finalStatus}"))
        return transaction(email, invoice, advance = false)
    }

    /** Visa cards (4) of the user can receive a sell's payout. */
    private fun canReceivePayout(email: String, cardId: String) = cards[cardId]?.takeIf { it.email == email }?.number?.startsWith("4") == true

    /** The payout details stored for [invoice], if any. */
    fun payoutDetailsOf(invoice: String): JsonObject? = transactions[invoice]?.payoutDetails

    /** Where the crypto of the sell [invoice] is to be sent: an address of its crypto, made from the invoice. */
    fun depositAddressOf(invoice: String): String {
        val hash = java.security.MessageDigest.getInstance("SHA-256").digest(invoice.toByteArray())
        return if (crypto(transactions.getValue(invoice).request) == "BTC") "bc1q" + hash.take(30).joinToString("") { BECH32[(it.toInt() and 0xff) % 32].toString() }
        else "0x" + hash.take(20).joinToString("") { "%02x".format(it) }
    }

    /** The crypto wallet (address, tag) saved for [invoice], if any. */
    fun walletOf(invoice: String): Pair<String, String?>? = transactions[invoice]?.payoutDetails?.takeIf { "account" in it }
        ?.let { it.string("account") to (it["tag"] as? JsonPrimitive)?.contentOrNull }

    /** The methods of the fee table, with the quote limits in the fiat currency. */
    /** The pairs each payment (buy) or payout (sell) method offers, from the rate table; the request's fiat is the default. */
    private fun currencyPairs(request: WidgetRequest, sell: Boolean) = buildJsonObject {
        put("data", buildJsonArray {
            for (method in (if (sell) PAYOUT_FEES else PAYMENT_FEES).keys) add(buildJsonObject {
                put("name", method)
                put("displayName", method.split('-').joinToString(" ") { it.replaceFirstChar(Char::uppercase) })
                put("pairs", buildJsonArray {
                    if (sell) for ((crypto, fiats) in PRICES) add(buildJsonObject {
                        put("fromAssetId", crypto)
                        put("to", JsonArray(fiats.keys.map { JsonPrimitive(it) }))
                    }) else for (fiat in FIAT_NAMES.keys) add(buildJsonObject {
                        put("from", fiat)
                        put("to", JsonArray(PRICES.filterValues { fiat in it }.keys.map { crypto ->
                            buildJsonObject { put("currency", crypto); put("currencyCode", crypto) }
                        }))
                    })
                })
            })
        })
        putJsonObject("meta") {
            put("currencies", buildJsonArray {
                for ((code, name) in FIAT_NAMES + CRYPTO_NAMES) add(buildJsonObject {
                    put("code", code); put("name", name); put("image", "$baseUrl/icons/$code.svg"); put("hasDestinationTag", false)
                })
            })
            put("defaultCurrency", if (sell) request.currencyTo else request.currencyFrom)
        }
    }

    private fun paymentMethods(request: WidgetRequest, payout: Boolean, fiatFrom: String, fiatTo: String) = buildJsonObject {
        val fiat = if (payout) fiatTo else fiatFrom
        put("data", buildJsonArray {
            for ((method, rate) in if (payout) PAYOUT_FEES else PAYMENT_FEES) add(buildJsonObject {
                put("paymentMethod", method)
                put("displayName", method.split('-').joinToString(" ") { it.replaceFirstChar(Char::uppercase) })
                put("icon", "$method.svg")
                put("iconUrl", "$baseUrl/icons/$method.svg")
                put("minAmount", money(MIN_FIAT, fiat))
                put("maxAmount", money(MAX_FIAT, fiat))
                putJsonObject("fees") { put("amount", (rate * BigDecimal(100)).stripTrailingZeros().toPlainString()); put("isPercent", true) }
                put("labels", buildJsonArray { if (method.endsWith("bank-transfer")) add(buildJsonObject { put("color", "#2E7D32"); put("label", "lowest_fee") }) })
            })
        })
    }

    private fun cashierToken(email: String, query: Map<String, String>): JsonObject {
        val tx = transactions[query["invoice"].orEmpty()]?.takeIf { it.request.email == email } ?: notFound("Transaction not found")
        val token = token()
        cashiers[token] = tx.invoice to query["return_url"].orEmpty()
        return buildJsonObject {
            put("url", "$baseUrl/pages/cashier/$token")
            put("cashier_key", "cashier-key")
            put("provider", "bridgerpay")
            put("cashier_token", token)
        }
    }

    /** The user's transactions for one product, newest first, a page at a time (pages count from 1). */
    private fun history(email: String, query: Map<String, String>): JsonObject {
        val page = query["page"]?.toIntOrNull() ?: 1
        val pageSize = query["pageSize"]?.toIntOrNull() ?: 15
        val product = query["businessAccountProductUuid"]
        val all = transactions.values.filter { it.request.email == email && (product.isNullOrEmpty() || it.request.productId == product) }
            .sortedByDescending { it.created }
        return buildJsonObject {
            put("data", buildJsonArray {
                for (tx in all.drop((page - 1) * pageSize).take(pageSize)) add(buildJsonObject {
                    val quoted = quoted(tx)
                    fun formatted(key: String) = (quoted[key] as JsonObject).let { it.string("amount") + " " + it.string("currencyCode") }
                    put("invoice", tx.invoice)
                    put("amountFromFormatted", formatted("amountFrom"))
                    put("amountToFormatted", formatted("amountTo"))
                    put("status", tx.finalStatus ?: statusOf(tx, advance = false))
                    put("createdAt", SECONDS.format(tx.created))
                    put("flow", tx.request.flow)
                })
            })
            putJsonObject("meta") { putJsonObject("pagination") { put("page", page); put("pageSize", pageSize); put("total", all.size) } }
        }
    }

    // ---- bank payments (the bank widget's sessions and the saved bank accounts) ----

    private fun trustly(method: String, parts: List<String>, body: JsonObject, exchange: HttpExchange): JsonElement = when {
        method == "POST" && parts == listOf("trustly", "init-session") -> {
            val email = authorized(exchange)
            val invoice = body.string("invoice")
            transactions[invoice]?.takeIf { it.request.email == email } ?: notFound("Transaction not found")
            val accessId = token()
            trustlySessions[accessId] = email to invoice
            buildJsonObject {
                put("merchantId", "merchant-1")
                put("accessId", accessId)
                put("paymentType", "Deferred")
                put("currency", (quoted(transactions.getValue(invoice))["amountFrom"] as JsonObject).string("currencyCode"))
                putJsonObject("customer") {
                    put("externalId", email.hashCode() and Int.MAX_VALUE)
                    put("email", email)
                    put("address", JsonNull); put("phone", JsonNull); put("name", JsonNull)
                }
                put("merchantReference", invoice)
                put("requestSignature", Base64.getEncoder().encodeToString(sign("$accessId:$invoice")))
                put("notificationUrl", JsonNull)
                put("transactionId", JsonNull)
                put("authToken", JsonNull)
            }
        }
        method == "GET" && parts == listOf("trustly", "payment-methods") -> JsonArray(bankSessions[authorized(exchange)].orEmpty().toList())
        method == "POST" && parts == listOf("payment", "trustly", "create") -> {
            val email = authorized(exchange)
            val invoice = body.string("invoice")
            transactions[invoice]?.takeIf { it.request.email == email } ?: notFound("Transaction not found")
            val session = bankSessions[email].orEmpty().firstOrNull { it.string("id") == body.string("bankSessionId") }
                ?: notFound("Bank session not found")
            bankPayments[invoice] = session.string("id")
            transactions.getValue(invoice).paid = true
            JsonObject(emptyMap())
        }
        method == "GET" && parts.size == 3 && parts[0] == "payment" && parts[1] == "invoice" -> {
            val invoice = parts[2]
            transactions[invoice]?.takeIf { it.request.email == authorized(exchange) } ?: notFound("Transaction not found")
            buildJsonObject {
                put("id", bankPayments[invoice]?.let { "payment-$invoice" })
                put("status", bankPayments[invoice]?.let { "pending" })
            }
        }
        else -> notFound("No route")
    }

    // ---- web pages of the 3-DS, cashier and device data collection hosts ----

    /**
     * Plain pages: the 3-DS page passes the payment's challenge and the cashier page settles the
     * transaction as paid, each then sends the browser on to the return URL (from the query, or from
     * the MD field that a Worldpay form posts); the DDC page posts a session id to its parent page.
     * The bank widget's script and the bank it establishes for the widget session's user; the support
     * chat page under its chat key.
     * A cashier session's loader script (<session url>/v2/loader) adds the cashier button; the button
     * opens the session's pay page in the cashier frame, which settles it and sends the top page on.
     */
    private fun page(exchange: HttpExchange) {
        val query = query(exchange) + exchange.requestBody.readBytes().decodeToString().let { form ->
            form.split('&').filter { '=' in it }.associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        }
        val md = query["MD"]?.let { runCatching { Json.parseToJsonElement(it).jsonObject }.getOrNull() }
        val returnUrl = query["return_url"] ?: md?.string("challenge_return_url").orEmpty()
        val cashier = Regex("/pages/cashier/([^/]+)/(v2/loader|pay)").matchEntire(exchange.requestURI.path)?.groupValues
        val html = when (exchange.requestURI.path) {
            "/pages/3ds" -> {
                (query["payment"] ?: md?.string("payment_id"))?.let { payments[it] }?.challengePassed = true
                redirect(returnUrl)
            }
            "/pages/cashier" -> {
                transactions[query["invoice"].orEmpty()]?.paid = true
                redirect(returnUrl)
            }
            // Worldpay's device data collection page, posted Bin and JWT: it tells its parent the session id.
            "/pages/ddc" -> "<html><body><script>parent.postMessage(JSON.stringify({Status: true, SessionId: '${token()}'}), '*')</script></body></html>"
            "/idensic/static/sns-websdk-builder.js" -> WEB_SDK_JS
            "/start/scripts/trustly.js" -> TRUSTLY_JS.replace("%BANKS%", BANKS.joinToString(",") { "'$it'" })
            "/start/establish" -> {
                val (email, _) = trustlySessions[query["accessId"].orEmpty()] ?: return exchange.sendResponseHeaders(404, -1)
                val accounts = bankSessions.computeIfAbsent(email) { java.util.concurrent.CopyOnWriteArrayList() }
                accounts += buildJsonObject {
                    put("id", UUID.randomUUID().toString())
                    put("accountName", "Checking")
                    put("bankName", query["bankName"].orEmpty())
                    put("accountNumber", "****" + (1000 + accounts.size))
                    put("providerId", query["bankName"].orEmpty().lowercase().replace(' ', '-'))
                }
                "{}"
            }
            "/pages/livechat" -> {
                val messages = chats.computeIfAbsent(query["key"].orEmpty()) { java.util.concurrent.CopyOnWriteArrayList() }
                query["message"]?.takeIf { it.isNotBlank() }?.let { messages += it }
                val html = messages.joinToString("") { "<p class=\"message\">" + it.replace("&", "&amp;").replace("<", "&lt;") + "</p>" }
                CHAT_HTML.replace("%KEY%", query["key"].orEmpty().replace("\"", "&quot;")).replace("%MESSAGES%", html)
            }
            else -> when (val session = cashier?.let { cashiers[it[1]] }) {
                null -> "<html><body>Not found</body></html>"
                else -> if (cashier[2] == "pay") {
                    transactions[session.first]?.paid = true
                    "<html><body><script>window.top.location.href = '${session.second.replace("'", "%27")}'</script></body></html>"
                } else {
                    "const b = document.createElement('button'); b.className = 'bp-cashier-button'; b.textContent = 'Pay';" +
                        "b.onclick = () => { const f = document.createElement('iframe'); f.className = 'bp-cashier-iframe';" +
                        "f.src = '$baseUrl/pages/cashier/${cashier[1]}/pay'; document.body.append(f); };" +
                        "document.querySelector('.container').append(b);"
                }
            }
        }
        val bytes = html.toByteArray()
        exchange.responseHeaders.add("Content-Type", if (exchange.requestURI.path.endsWith(".js") || cashier?.get(2) == "v2/loader") "application/javascript" else "text/html; charset=utf-8")
        exchange.responseHeaders.add("Access-Control-Allow-Origin", "*")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun redirect(url: String) = "<html><head><meta http-equiv=\"refresh\" content=\"0; url=${url.replace("\"", "&quot;")}\"></head><body></body></html>"

    // ---- cards and card payments ----

    private fun cardService(method: String, parts: List<String>, email: String, body: JsonObject): JsonElement = when {
        method == "GET" && parts.isEmpty() -> JsonArray(cards.values.filter { it.email == email }.map { cardJson(it) })
        method == "POST" && parts.isEmpty() -> createCard(email, body)
        method == "POST" && parts == listOf("google-pay") -> {
            // A Google Pay token stands for a card of the wallet's own; it is kept like a typed-in card.
            val card = StoredCard(UUID.randomUUID().toString(), email, "4000000000000002", body.string("cardholder_name"), "12/99")
            cards[card.id] = card
            buildJsonObject { put("id", card.id) }
        }
        method == "DELETE" && parts.size == 1 -> {
            cards[parts[0]]?.takeIf { it.email == email } ?: notFound("Card not found")
            cards.remove(parts[0])
            JsonObject(emptyMap())
        }
        else -> notFound("No route")
    }

    /** Keeps a card whose number passes the Luhn check and whose expiry (MM/YY or MM/YYYY) is not past, else a validation_error per field. */
    private fun createCard(email: String, body: JsonObject): JsonObject {
        val number = body.string("card_number").filter(Char::isDigit)
        val expiry = body.string("expiration_date")
        val problems = buildJsonArray {
            if (number.length !in 12..19 || !luhn(number)) add(buildJsonObject { put("propertyPath", "cardNumber"); put("message", "Card number is not valid") })
            val (month, yy) = expiry.split('/').map { it.trim().toIntOrNull() ?: 0 } + listOf(0, 0)
            val year = if (yy < 100) 2000 + yy else yy // MM/YY or MM/YYYY
            val today = now()
            if (month !in 1..12 || year < today.year || (year == today.year && month < today.monthValue)) {
                add(buildJsonObject { put("propertyPath", "expirationDate"); put("message", "Card has expired") })
            }
        }
        if (problems.isNotEmpty()) throw Failure(422, error("validation_error", "Card is not valid", buildJsonObject { put("errors", problems) }))
        val card = StoredCard(UUID.randomUUID().toString(), email, number, body.string("cardholder_name"), expiry)
        cards[card.id] = card
        return buildJsonObject { put("id", card.id) }
    }

    private fun luhn(number: String) = number.reversed().mapIndexed { i, c ->
        val d = c - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum() % 10 == 0

    private fun cardJson(card: StoredCard) = buildJsonObject {
        put("masked_card_number", card.number.take(6) + "*".repeat(card.number.length - 10) + card.number.takeLast(4))
        put("cardholder_name", card.holder)
        put("id", card.id)
        put("expiration_date", card.expiry)
        put("status", "auth_success")
        put("is_expired", false)
    }

    private fun card(email: String, id: String) = cards[id]?.takeIf { it.email == email } ?: notFound("Card not found")

    private fun cardPayments(method: String, parts: List<String>, email: String, body: JsonObject, query: Map<String, String>): JsonElement {
        val path = parts.joinToString("/")
        return when {
            method == "GET" && path == "payment/payment-processor" -> buildJsonObject { put("payment_processor_id", processor(card(email, query["cardId"].orEmpty()))) }
            method == "POST" && path.matches(Regex("payment/(checkout|bridgerpay)/create")) ->
                basicPayment(createPayment(card(email, body.string("card_id")), body.string("invoice")), body.string("challenge_return_url"))
            method == "POST" && path.matches(Regex("payment/(checkout|bridgerpay)/google-pay/create")) ->
                basicPayment(createPayment(null, body.string("invoice")), body.string("challenge_return_url"))
            method == "POST" && path.matches(Regex("payment/world-pay/(google-pay/)?initial-payment")) -> {
                val payment = createPayment(body.string("card_id").takeIf { it.isNotEmpty() }?.let { card(email, it) }, body.string("invoice"))
                buildJsonObject {
                    put("payment_id", payment.id)
                    put("is_challenge_required", payment.challenge)
                    put("challenge_info", if (payment.challenge) buildJsonObject { put("jwt", "jwt-" + payment.id); put("url", "$baseUrl/pages/3ds?payment=${payment.id}") } else JsonNull)
                    put("authorization_info", buildJsonObject { put("is_authorized", !payment.challenge); put("error_code", JsonNull) })
                }
            }
            method == "GET" && path.matches(Regex("payment/world-pay/ddc/[^/]+")) -> {
                // The screen asks with the card's id (a Google Pay card's DDC comes before its payment).
                val card = cards[parts[3]]?.takeIf { it.email == email } ?: payments[parts[3]]?.card ?: notFound("Payment not found")
                buildJsonObject { put("bin", card.number.take(6)); put("jwt", "ddc-" + parts[3]) }
            }
            method == "POST" && path == "payment/bridgerpay/ddc" -> buildJsonObject {
                // Posts the fingerprint as a message, which the screen's injected listener hands to its JS bridge.
                put("iframe_code", "<script>setTimeout(function () { window.postMessage({fingerprint: '" + token() + "'}, '*') }, 300)</script>")
            }
            method == "GET" && path.matches(Regex("payment/[^/]+/status")) -> paymentStatus(payments[parts[1]] ?: notFound("Payment not found"))
            method == "GET" && path == "payment/checkout/risk" -> buildJsonObject { put("key", "risk-key") }
            method == "GET" && path == "settings/google-pay" -> buildJsonObject { put("public_key", "gpay-key"); put("expires_at", SECONDS.format(now().plusDays(1))) }
            method == "GET" && path.startsWith("payout/check/") -> buildJsonObject { put("support", canReceivePayout(email, parts[2])) }
            else -> notFound("No route for $method $path")
        }
    }

    /**
     * The processor follows the card's brand: Mastercard (5) goes to Worldpay, Visa (4) to Checkout,
     * American Express (3) to none, any other to BridgerPay.
     */
    private fun processor(card: StoredCard): String? = when (card.number.first()) {
        '5' -> "13832147-b7bc-4c0c-bdd7-20f0f79070ea"
        '4' -> "checkout"
        '3' -> null
        else -> "e41b44b7-5767-48a8-9c03-78542e85cf6b"
    }

    /**
     * A 3-DS challenge is asked for cards whose number ends in an odd digit; a payment of more than
     * [CARD_LIMIT] (in the transaction's fiat) is over the card's limit and is declined.
     */
    private fun createPayment(card: StoredCard?, invoice: String): CardPayment {
        val tx = transactions[invoice] ?: notFound("Transaction not found")
        val amount = (quoted(tx)["amountFrom"] as JsonObject).string("amount").toBigDecimal()
        val payment = CardPayment(UUID.randomUUID().toString(), invoice, card, card != null && (card.number.last() - '0') % 2 == 1, amount > CARD_LIMIT)
        payments[payment.id] = payment
        return payment
    }

    private fun basicPayment(payment: CardPayment, returnUrl: String) = buildJsonObject {
        put("payment_id", payment.id)
        put("is_challenge_required", payment.challenge)
        put("challenge_info", if (payment.challenge) buildJsonObject { put("url", "$baseUrl/pages/3ds?payment=${payment.id}&return_url=" + encode(returnUrl)) } else JsonNull)
    }

    /**
     * Pending until a challenge asked for is passed, then on the next read captured (the transaction is paid), or
     * declined when over the card's limit (the transaction is rejected).
     */
    private fun paymentStatus(payment: CardPayment) = buildJsonObject {
        val settled = (!payment.challenge || payment.challengePassed) && payment.reads++ > 0
        if (settled) transactions[payment.invoice]?.let {
            when {
                payment.overLimit -> it.finalStatus = "rejected"
                else -> it.paid = true
            }
        }
        put("status", if (!settled) "pending" else if (payment.overLimit) "declined" else "captured")
        put("error_code", if (settled && payment.overLimit) JsonPrimitive("card_limit_exceeded") else JsonNull)
    }

    // ---- users, one-time codes and tokens ----

    private fun auth(method: String, parts: List<String>, body: JsonObject, exchange: HttpExchange): JsonObject = when {
        method == "POST" && parts == listOf("session") -> {
            val email = body.string("email")
            users.computeIfAbsent(email) { UUID.randomUUID().toString() }
            val otp = (random.nextInt(900000) + 100000).toString()
            val id = UUID.randomUUID().toString()
            val session = Session(email, otp, OTP_ATTEMPTS, now().plusMinutes(10), now().plusSeconds(30))
            sessions[id] = session
            println("WidgetBackend: one-time code for $email is $otp")
            sessionJson(session).let { JsonObject(it + ("sessionId" to JsonPrimitive(id))) }
        }
        method == "POST" && parts.size == 3 && parts[0] == "session" && parts[2] == "resend-otp" -> {
            val session = session(parts[1])
            if (now() < session.resendAfter) {
                throw Failure(422, error("too-early", "Code can't be resent yet", buildJsonObject { put("canBeResentAfter", SECONDS.format(session.resendAfter)) }))
            }
            session.expires = now().plusMinutes(10)
            session.resendAfter = now().plusSeconds(30)
            println("WidgetBackend: one-time code for ${session.email} is ${session.otp}")
            sessionJson(session)
        }
        method == "POST" && parts.size == 3 && parts[0] == "session" && parts[2] == "confirm" -> {
            val session = session(parts[1])
            if (now() > session.expires) throw Failure(400, error("expired_session", "Session expired"))
            if (session.attempts == 0 || body.string("otp") != session.otp) {
                session.attempts = maxOf(0, session.attempts - 1)
                throw Failure(422, error("wrong-otp", "Wrong code", buildJsonObject { put("attempts", session.attempts) }))
            }
            sessions.remove(parts[1])
            tokens(session.email, SECONDS)
        }
        method == "POST" && parts == listOf("jwt", "refresh") -> {
            val refresh = refreshTokens.remove(body.string("refreshToken"))?.takeIf { now() < it.expires }
                ?: throw Failure(401, error("unauthorized", "Refresh token is not valid"))
            tokens(refresh.email, SECONDS)
        }
        method == "POST" && parts == listOf("users", "logout") -> {
            val email = authorized(exchange)
            refreshTokens.values.removeIf { it.email == email }
            JsonObject(emptyMap())
        }
        else -> notFound("No route")
    }

    private fun session(id: String) = sessions[id] ?: throw Failure(404, error("session-not-found", "Session not found"))

    private fun sessionJson(session: Session) = buildJsonObject {
        put("expirationTime", SECONDS.format(session.expires))
        put("canBeResentAfter", SECONDS.format(session.resendAfter))
        put("attempts", session.attempts)
    }

    private fun login(request: WidgetRequest, oneTimeToken: String): JsonObject {
        if (oneTimeToken != request.oneTimeToken) throw Failure(401, error("unauthorized", "One-time token is not valid"))
        users.computeIfAbsent(request.email) { UUID.randomUUID().toString() }
        return tokens(request.email, MICROS)
    }

    private fun tokens(email: String, format: DateTimeFormatter): JsonObject {
        val jwtExpires = now().plusMinutes(15)
        val refreshExpires = now().plusDays(30)
        val refresh = token()
        refreshTokens[refresh] = Refresh(email, refreshExpires)
        return buildJsonObject {
            put("jwt", jwt(email, jwtExpires))
            put("jwtExpiresAt", format.format(jwtExpires))
            put("refreshToken", refresh)
            put("refreshTokenExpiresAt", format.format(refreshExpires))
            put("userId", users[email])
        }
    }

    private fun jwt(email: String, expires: LocalDateTime): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val claims = buildJsonObject { put("sub", email); put("exp", expires.toEpochSecond(ZoneOffset.UTC)) }
        val payload = encoder.encodeToString(claims.toString().toByteArray())
        return "$header.$payload." + encoder.encodeToString(sign("$header.$payload"))
    }

    private fun sign(data: String): ByteArray = Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(secret, "HmacSHA256"))
        doFinal(data.toByteArray())
    }

    /** The e-mail of the bearer's valid JWT, else 401. */
    private fun authorized(exchange: HttpExchange): String {
        val parts = exchange.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ").split('.')
        val valid = parts.size == 3 && Base64.getUrlEncoder().withoutPadding().encodeToString(sign("${parts[0]}.${parts[1]}")) == parts[2]
        val claims = if (valid) Json.parseToJsonElement(Base64.getUrlDecoder().decode(parts[1]).decodeToString()).jsonObject else null
        if (claims == null || claims.getValue("exp").jsonPrimitive.content.toLong() < now().toEpochSecond(ZoneOffset.UTC)) {
            throw Failure(401, error("unauthorized", "Token is not valid"))
        }
        val email = claims.string("sub")
        if (email in blocked) throw Failure(403, error("user-blocked", "User is blocked"))
        return email
    }

    private fun userJson(email: String) = buildJsonObject {
        val names = email.substringBefore('@').split('.', '_').map { it.replaceFirstChar(Char::uppercase) }
        put("email", email)
        put("firstName", names.first())
        put("lastName", names.drop(1).joinToString(" "))
        put("country", JsonNull)
        put("showInvitationPopup", false)
    }

    // ---- files of the widget web and the CDN ----

    private fun translations(locale: String) = JsonObject((TEXTS[locale] ?: TEXTS.getValue("en")).mapValues { JsonPrimitive(it.value) })

    private fun assets(mainnet: Boolean) = buildJsonObject {
        put("assets", buildJsonArray {
            for ((id, name) in CRYPTO_NAMES) add(buildJsonObject {
                put("id", id); put("name", name); put("blockchain", name.lowercase()); put("network", if (mainnet) "mainnet" else "testnet"); put("currency", id)
            })
        })
        put("currencies", buildJsonArray { for ((id, name) in FIAT_NAMES) add(buildJsonObject { put("id", id); put("name", name) }) })
        put("blockchains", buildJsonArray { for ((_, name) in CRYPTO_NAMES) add(buildJsonObject { put("id", name.lowercase()); put("name", name) }) })
    }

    // ---- helpers ----

    private fun query(exchange: HttpExchange) = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun encode(value: String) = java.net.URLEncoder.encode(value, "UTF-8")

    /** A new identity-check access token of [email] for [levelName], the check's API being this server. */
    private fun checkToken(email: String, levelName: String): JsonObject {
        val accessToken = "act-" + token()
        checkTokens[email] = accessToken
        return buildJsonObject {
            put("accessToken", accessToken)
            put("apiUrl", baseUrl)
            put("levelName", levelName)
        }
    }

    private fun token() = UUID.randomUUID().toString().replace("-", "")

    private fun now() = LocalDateTime.now(ZoneOffset.UTC)

    private fun JsonObject.string(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull.orEmpty()

    private fun money(value: BigDecimal, currency: String) = buildJsonObject {
        put("amount", value.setScale(if (currency in FIAT_NAMES) 2 else 8, RoundingMode.HALF_UP).toPlainString())
        put("currencyCode", currency)
    }

    private fun notFound(message: String): Nothing = throw Failure(404, error("not-found", message))

    private fun error(code: String, message: String, extra: JsonObject = JsonObject(emptyMap())) =
        JsonObject(mapOf("code" to JsonPrimitive(code), "message" to JsonPrimitive(message), "status" to JsonPrimitive("error")) + extra)

    companion object {
        private val SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        private val MICROS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS")
        private const val OTP_ATTEMPTS = 3
        private val MIN_FIAT = BigDecimal("20")
        private val MAX_FIAT = BigDecimal("10000")
        /** The most a saved card pays in one payment, in the transaction's fiat. */
        private val CARD_LIMIT = BigDecimal(5000)
        private val TX_STATUSES = listOf("payment-details", "payment-checks", "completed")
        private val FIAT_NAMES = mapOf("EUR" to "Euro", "USD" to "US Dollar")
        private val CRYPTO_NAMES = mapOf("BTC" to "Bitcoin", "ETH" to "Ethereum", "USDT" to "Tether")

        /** Rate table: price of one crypto unit in each fiat currency. */
        private val PRICES = mapOf(
            "BTC" to mapOf("EUR" to BigDecimal("60000"), "USD" to BigDecimal("65000")),
            "ETH" to mapOf("EUR" to BigDecimal("3000"), "USD" to BigDecimal("3250")),
            "USDT" to mapOf("EUR" to BigDecimal("0.92"), "USD" to BigDecimal("1")),
        )
        /** What an address of each crypto looks like (Bitcoin: base58 or bech32; the others: Ethereum's). */
        private val ADDRESS_PATTERNS = mapOf(
            "BTC" to Regex("[13][a-km-zA-HJ-NP-Z1-9]{25,34}|bc1[02-9ac-hj-np-z]{11,71}"),
            "ETH" to Regex("0x[0-9a-fA-F]{40}"),
            "USDT" to Regex("0x[0-9a-fA-F]{40}"),
        )
        private const val BECH32 = "qpzry9x8gf2tvdw0s3jn54khce6mua7l"
        private val NETWORK_FEES = mapOf("BTC" to BigDecimal("1.50"), "ETH" to BigDecimal("2.00"), "USDT" to BigDecimal("1.00"))
        /** Buys: card, manual bank transfer, the bank widget (Trustly) and an e-wallet paid through the cashier page. */
        private val PAYMENT_FEES = mapOf(
            "credit-card" to BigDecimal("0.03"), "manual-bank-transfer" to BigDecimal("0.01"), "trustly" to BigDecimal("0.015"), "e-wallet" to BigDecimal("0.025"),
        )
        private val PAYOUT_FEES = mapOf("bank-transfer" to BigDecimal("0.01"), "credit-card" to BigDecimal("0.02"))
        /** The fields a sell's payout method asks for (a card payout asks for its card instead). */
        private val PAYOUT_FIELDS = mapOf("bank-transfer" to listOf(
            buildJsonObject { put("id", "iban"); put("name", "IBAN"); put("type", "text"); put("optional", false); put("max_length", 34); put("options", JsonNull) },
            buildJsonObject { put("id", "account_type"); put("name", "Account type"); put("type", "select"); put("optional", false); put("max_length", JsonNull)
                putJsonObject("options") { put("checking", "Checking"); put("savings", "Savings") } },
            buildJsonObject { put("id", "reference"); put("name", "Reference"); put("type", "text"); put("optional", true); put("max_length", 140); put("options", JsonNull) },
        ))
        private val BANKS = listOf("Demo Bank", "Sample Savings")
        private const val MERCHANT_IBAN = "DE89370400440532013000"
        private const val MERCHANT_NAME = "Widget Payments Ltd"
        private const val MERCHANT_ADDRESS = "1 Example Street, Berlin"

        /**
         * The bank widget's script: window.Trustly shows the banks in a frame (with the head and label
         * that the host page hides); choosing one establishes it and tells the panel listeners
         * "close"/"return".
         */
        private val TRUSTLY_JS = """
            window.Trustly = (function () {
                var origin = document.currentScript.src.split('/start/')[0];
                var listeners = [];
                function show(data, options) {
                    var box = document.getElementById(options.widgetContainerId);
                    if (box.querySelector('iframe')) return;
                    var frame = document.createElement('iframe');
                    box.appendChild(frame);
                    var doc = frame.contentWindow.document;
                    doc.open();
                    doc.write('<div class="dynamic-widget-head">Trustly</div><div class="select-bank-label">Select your bank</div>');
                    doc.close();
                    [%BANKS%].forEach(function (bank) {
                        var button = doc.createElement('button');
                        button.textContent = bank;
                        button.onclick = function () {
                            var xhr = new XMLHttpRequest();
                            xhr.open('POST', origin + '/start/establish');
                            xhr.onload = function () {
                                listeners.forEach(function (listener) { listener('event', { type: 'close', data: 'return' }); });
                            };
                            xhr.send('accessId=' + encodeURIComponent(data.accessId) + '&bankName=' + encodeURIComponent(bank));
                        };
                        doc.body.appendChild(button);
                    });
                }
                return { selectBankWidget: show, establish: show, addPanelListener: function (l) { listeners.push(l); } };
            })();
        """.trimIndent()

        /**
         * The identity web SDK's builder: launch shows a plain questionnaire for the configured e-mail, whose
         * submit button completes the step for the 'idCheck.onStepCompleted' handlers.
         */
        private val WEB_SDK_JS = """
            window.snsWebSdk = { init: (token, refresh) => {
                const handlers = {}, b = {};
                b.withConf = (conf) => { b.conf = conf; return b; };
                b.withOptions = () => b;
                b.on = (event, f) => { (handlers[event] = handlers[event] || []).push(f); return b; };
                b.build = () => b;
                b.launch = (selector) => {
                    const root = document.querySelector(selector);
                    root.innerHTML = '<h3>Questionnaire</h3><p class="email"></p><input name="occupation" placeholder="Occupation"><button class="submit">Submit</button>';
                    root.querySelector('.email').textContent = b.conf.email;
                    root.querySelector('.submit').onclick = () => (handlers['idCheck.onStepCompleted'] || []).forEach(f => f({ token }));
                };
                return b;
            } };
        """.trimIndent()

        /** The support chat's page: the messages sent under the chat key, a field to send one and a file to attach. */
        private val CHAT_HTML = """
            <!DOCTYPE html>
            <html><head><meta name="viewport" content="width=device-width,initial-scale=1"></head>
            <body>
            <h3>Support chat</h3>
            <div id="messages">%MESSAGES%</div>
            <form method="get" action="/pages/livechat">
                <input type="hidden" name="key" value="%KEY%"><input name="message" placeholder="Message"><input type="file"><button type="submit">Send</button>
            </form>
            </body></html>
        """.trimIndent()

        /** The English file has a text for each key the widget asks for; German replaces two and keeps English for the rest. */
        private val ENGLISH: Map<String, String> by lazy {
            Json.decodeFromString(WidgetBackend::class.java.getResource("widget_en_mobapp.json")!!.readText())
        }
        private val TEXTS by lazy {
            mapOf(
                "en" to ENGLISH,
                "de" to ENGLISH + mapOf("mobsdk.timer_rate_fixed" to "Kurs fixiert", "mobsdk.widget_price_will_update" to "Preis wird aktualisiert"),
            )
        }

        /** Starts the backend on the given port (default 8089) with one request to open. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = WidgetBackend(args.firstOrNull()?.toInt() ?: 8089).start()
            val request = backend.createRequest(args.getOrElse(1) { "anna.smith@mail.example" }, "EUR", "BTC")
            println("WidgetBackend at ${backend.baseUrl}; start the widget with -Dvalnetia.backend.url=${backend.baseUrl}")
            println("request ${request.id}, one-time token ${request.oneTimeToken}")
        }
    }
}
