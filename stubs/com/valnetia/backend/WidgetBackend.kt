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
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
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
    )

    private class Session(val email: String, val otp: String, var attempts: Int, var expires: LocalDateTime, var resendAfter: LocalDateTime)
    private class Refresh(val email: String, val expires: LocalDateTime)
    private class Tx(val invoice: String, val request: WidgetRequest, val quote: JsonObject, val method: String, val created: LocalDateTime) {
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
    private val trustlySessions = ConcurrentHashMap<String, Pair<String, String>>() // access id -> (e-mail, invoice)
    private val bankSessions = ConcurrentHashMap<String, MutableList<JsonObject>>() // e-mail -> saved bank accounts
    private val bankPayments = ConcurrentHashMap<String, String>() // invoice -> bank session id
    private val chats = ConcurrentHashMap<String, MutableList<String>>() // chat key -> messages sent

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

    /** Blocks a user, as the risk checks would: every call made with their token then answers 403 user-blocked. */
    fun blockUser(email: String) {
        blocked += email
    }

    private fun handle(exchange: HttpExchange) {
        var type = "application/json"
        val (status, body) = try {
            200 to (page(exchange.requestMethod, exchange.requestURI.path, exchange)?.let { type = it.first; it.second }
                ?: route(exchange.requestMethod, exchange.requestURI.path, exchange))
        } catch (failure: Failure) {
            failure.status to failure.body
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", type)
        exchange.responseHeaders.add("Access-Control-Allow-Origin", "*")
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
            method == "GET" && path == "/v1/user" -> userJson(authorized(exchange))
            method == "POST" && path == "/v2/transaction" -> createTransaction(authorized(exchange), body)
            method == "GET" && path.matches(Regex("/public/transaction/v2/[^/]+")) -> transaction(authorized(exchange), parts[3])
            method == "GET" && path == "/public/processing/v1/user-transaction" -> history(authorized(exchange), query(exchange))
            path.startsWith("/public/apm-service/v1/") -> trustly(method, parts.drop(3), body, exchange)
            path.startsWith("/public/authentication-service/v1/") -> auth(method, parts.drop(3), body, exchange)
            method == "GET" && path.endsWith("_mobapp.json") -> translations(path.substringBeforeLast("_mobapp.json").takeLast(2))
            method == "GET" && path.matches(Regex("/assets/v2/(mainnet-)?assets\\.json")) -> assets(path.contains("mainnet-"))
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
            putJsonObject("liveChat") { put("js", JsonNull) }
        }
        put("oneTimeToken", JsonNull)
        put("transactionFlow", request.flow)
        put("isPromoCodesEnabled", false)
        put("cryptoWalletAddress", buildJsonArray {
            add(buildJsonObject { put("cryptoAddress", "wallet-" + request.id.take(8)); put("cryptoAssetId", crypto(request)); put("cryptoTag", JsonNull) })
        })
    }

    private fun crypto(request: WidgetRequest) = if (request.flow == "CRYPTO_FIAT") request.currencyFrom else request.currencyTo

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

    /** The quote's method that the transaction was made with, else its first. */
    private fun quoted(tx: Tx): JsonObject {
        val methods = (tx.quote[if (tx.request.flow == "CRYPTO_FIAT") "payoutMethods" else "paymentMethods"] as List<*>).map { it as JsonObject }
        return methods.firstOrNull { it.string("id") == tx.method } ?: methods.first()
    }

    /** The status moves one step on with each read: payment-waiting, payment-checks, completed. */
    private fun transaction(email: String, invoice: String): JsonObject {
        val tx = transactions[invoice]?.takeIf { it.request.email == email } ?: notFound("Transaction not found")
        val status = TX_STATUSES[minOf(tx.reads++, TX_STATUSES.lastIndex)]
        val quoted = quoted(tx)
        fun side(key: String, type: String) = buildJsonObject {
            val amount = quoted[key] as JsonObject
            put("type", type)
            putJsonObject("service") { put("name", tx.method.ifEmpty { type }); put("slug", tx.method.ifEmpty { type }); put("icon", "icons/${tx.method}.svg") }
            putJsonObject("amount") { put("amount", amount.string("amount")); put("currency", amount.string("currencyCode")) }
            put("isError", false)
            put("status", status)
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
                putJsonObject("extra") { put("status", "not_required") }
            }
            putJsonObject("crypto") { put("assetId", crypto(tx.request)) }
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
                    put("status", TX_STATUSES[minOf(maxOf(tx.reads - 1, 0), TX_STATUSES.lastIndex)])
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

    /** Pages and scripts that web views load: the bank widget's script, and the bank it establishes. */
    private fun page(method: String, path: String, exchange: HttpExchange): Pair<String, String>? = when {
        method == "GET" && path == "/start/scripts/trustly.js" -> "application/javascript" to TRUSTLY_JS.replace("%BANKS%", BANKS.joinToString(",") { "'$it'" })
        method == "POST" && path == "/start/establish" -> {
            val body = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
            val (email, _) = trustlySessions[body.string("accessId")] ?: notFound("Session not found")
            val accounts = bankSessions.computeIfAbsent(email) { java.util.concurrent.CopyOnWriteArrayList() }
            accounts += buildJsonObject {
                put("id", UUID.randomUUID().toString())
                put("accountName", "Checking")
                put("bankName", body.string("bankName"))
                put("accountNumber", "****" + (1000 + accounts.size))
                put("providerId", body.string("bankName").lowercase().replace(' ', '-'))
            }
            "application/json" to "{}"
        }
        method == "GET" && path == "/livechat" -> {
            val query = query(exchange)
            val messages = chats.computeIfAbsent(query["key"].orEmpty()) { java.util.concurrent.CopyOnWriteArrayList() }
            query["message"]?.takeIf { it.isNotBlank() }?.let { messages += it }
            val html = messages.joinToString("") { "<p class=\"message\">" + it.replace("&", "&amp;").replace("<", "&lt;") + "</p>" }
            "text/html; charset=utf-8" to CHAT_HTML.replace("%KEY%", query["key"].orEmpty().replace("\"", "&quot;")).replace("%MESSAGES%", html)
        }
        else -> null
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
        .associate { java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }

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
        private val TX_STATUSES = listOf("payment-waiting", "payment-checks", "completed")
        private val FIAT_NAMES = mapOf("EUR" to "Euro", "USD" to "US Dollar")
        private val CRYPTO_NAMES = mapOf("BTC" to "Bitcoin", "ETH" to "Ethereum", "USDT" to "Tether")

        /** Rate table: price of one crypto unit in each fiat currency. */
        private val PRICES = mapOf(
            "BTC" to mapOf("EUR" to BigDecimal("60000"), "USD" to BigDecimal("65000")),
            "ETH" to mapOf("EUR" to BigDecimal("3000"), "USD" to BigDecimal("3250")),
            "USDT" to mapOf("EUR" to BigDecimal("0.92"), "USD" to BigDecimal("1")),
        )
        private val NETWORK_FEES = mapOf("BTC" to BigDecimal("1.50"), "ETH" to BigDecimal("2.00"), "USDT" to BigDecimal("1.00"))
        private val PAYMENT_FEES = mapOf("credit-card" to BigDecimal("0.03"), "bank-transfer" to BigDecimal("0.01"))
        private val PAYOUT_FEES = mapOf("bank-transfer" to BigDecimal("0.01"), "credit-card" to BigDecimal("0.02"))
        private val BANKS = listOf("Demo Bank", "Sample Savings")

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
                            xhr.send(JSON.stringify({ accessId: data.accessId, bankName: bank }));
                        };
                        doc.body.appendChild(button);
                    });
                }
                return { selectBankWidget: show, establish: show, addPanelListener: function (l) { listeners.push(l); } };
            })();
        """.trimIndent()

        /** The support chat's page: the messages sent under the chat key, a field to send one and a file to attach. */
        private val CHAT_HTML = """
            <!DOCTYPE html>
            <html><head><meta name="viewport" content="width=device-width,initial-scale=1"></head>
            <body>
            <h3>Support chat</h3>
            <div id="messages">%MESSAGES%</div>
            <form method="get" action="/livechat">
                <input type="hidden" name="key" value="%KEY%"><input name="message" placeholder="Message"><input type="file"><button type="submit">Send</button>
            </form>
            </body></html>
        """.trimIndent()

        private val TEXTS = mapOf(
            "en" to mapOf("mobsdk.timer_rate_fixed" to "Rate fixed", "mobsdk.widget_price_will_update" to "Price will update"),
            "de" to mapOf("mobsdk.timer_rate_fixed" to "Kurs fixiert", "mobsdk.widget_price_will_update" to "Preis wird aktualisiert"),
        )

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
