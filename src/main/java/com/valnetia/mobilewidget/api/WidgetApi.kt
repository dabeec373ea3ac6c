/*
 * Calls the widget backend over HTTP for transactions, invoices, quotes, login, token refresh,
 * email confirmation sessions and user data, and turns the JSON responses into model objects. Each
 * method reads the current environment from requireWidget() and picks a base host through
 * getBaseRestUrl or getBaseWidgetUrl at the bottom of the file. It then builds the URL, sends one
 * ApiRequest and decodes the body with the shared json instance. Calls that need authentication
 * pass the access token through bearerHeader. Token and session dates are parsed into the default
 * zone by parseDateStrict. login needs no access token, while refreshToken needs both the current
 * access token and the refresh token.
 */
package com.valnetia.mobilewidget.api

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.dateFormatter
import com.valnetia.mobilewidget.model.defaultZone
import com.valnetia.mobilewidget.model.ResponseMapper.toQuote
import com.valnetia.mobilewidget.model.ResponseMapper.toSellTransaction
import com.valnetia.mobilewidget.model.ResponseMapper.toTransaction
import com.valnetia.mobilewidget.model.tokenDateFormatter
import com.valnetia.mobilewidget.model.request.EmailConfirmation
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.entity.EmailConfirmationRequest
import com.valnetia.mobilewidget.model.request.entity.LocaleDataRequest
import com.valnetia.mobilewidget.model.request.entity.LoginRequest
import com.valnetia.mobilewidget.model.request.entity.PostInvoiceBuyRequest
import com.valnetia.mobilewidget.model.request.entity.PostInvoiceSellRequest
import com.valnetia.mobilewidget.model.request.entity.QuoteDataRequest
import com.valnetia.mobilewidget.model.request.entity.RefreshTokenRequest
import com.valnetia.mobilewidget.model.request.entity.SourceInfoEntity
import com.valnetia.mobilewidget.model.response.ConfirmationSession
import com.valnetia.mobilewidget.model.response.Quote
import com.valnetia.mobilewidget.model.response.Token
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.User
import com.valnetia.mobilewidget.model.response.entity.ConfirmationSessionEntity
import com.valnetia.mobilewidget.model.response.entity.FallbackTransactionEntity
import com.valnetia.mobilewidget.model.response.entity.InvoiceEntity
import com.valnetia.mobilewidget.model.response.entity.OneTimeTokenEntity
import com.valnetia.mobilewidget.model.response.entity.QuoteEntity
import com.valnetia.mobilewidget.model.response.entity.ResendCodeEntity
import com.valnetia.mobilewidget.model.response.entity.TokenEntity
import com.valnetia.mobilewidget.model.response.entity.TransactionEntity
import com.valnetia.mobilewidget.model.response.entity.TransactionSellEntity
import com.valnetia.mobilewidget.model.response.entity.UserEntity
import com.valnetia.mobilewidget.model.response.entity.tryGetBankDetails
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Widget backend API
 */
internal object WidgetApi {

    /**
     * The Json instance comes from the LazyHolder.json delegate and is shared by every encode and
     * decode in this object, so its settings govern every request body and response parsed here.
     */
    private val json by LazyHolder.json

    /**
     * Getting a transaction
     */
    fun getTransaction(accessToken: String, transactionId: String, isSell: Boolean): Transaction {
        // This reads the environment through configuration() and targets the REST host, while
        // createInvoice, getQuote, login and getUser use the widget host.
        val environment = requireWidget().configuration().environment
        val baseRestUrl = environment.getBaseRestUrl()
        val url = "$baseRestUrl/public/transaction/v2/$transactionId"
        val response = ApiRequest(
            url = url,
            httpMethod = HttpMethod.GET,
            authorization = accessToken.bearerHeader(),
        ).execute()
        // The raw body goes to parseTransaction, which retries with a looser entity when the typed
        // decode fails.
        return parseTransaction(response.string(), isSell)
    }

    /**
     * create the transaction
     *
     * return invoice_id string
     */
    fun createInvoice(accessToken: String, requestId: String, cardId: String?, isSell: Boolean): String {
        // The invoice is posted to the widget host's v2 transaction endpoint with the access token
        // as a bearer header.
        val environment = requireWidget().environment
        val baseRestUrl = environment.getBaseWidgetUrl()
        val url = "$baseRestUrl/v2/transaction"
        val authorization = accessToken.bearerHeader()
        // A null cardId is sent as an empty string. For a sell it goes into payoutMethod instead
        // of paymentMethod.
        val requestBody = if (isSell) {
            json.encodeToString(PostInvoiceSellRequest(requestId = requestId, payoutMethod = cardId ?: ""))
        } else {
            json.encodeToString(PostInvoiceBuyRequest(requestId = requestId, paymentMethod = cardId ?: ""))
        }.toRequestBody()

        val response = ApiRequest(
            url = url,
            httpMethod = HttpMethod.POST,
            authorization = authorization,
            body = requestBody,
        ).execute()

        // Only invoiceId is kept from the decoded InvoiceEntity, and nothing else from the
        // response reaches the caller.
        return json.decodeFromString<InvoiceEntity>(response.string())
            .invoiceId
    }

    /**
     * The body is the literal empty JSON object, and toRequestBody is called without a content
     * type, so none is attached to the body itself.
     */
    fun emptyJsonBody(): RequestBody = "{}".toRequestBody()

    /**
     * Posts the quote parameters for requestId and returns the mapped Quote. accessToken is
     * optional: when it is null, authorization is passed as null instead of a bearer header.
     */
    fun getQuote(requestId: String, quoteData: QuoteData, accessToken: String?): Quote {
        val environment = requireWidget().environment
        val baseUrl = environment.getBaseWidgetUrl()
        val url = "$baseUrl/v2/request/$requestId/quote"
        // directionChange is sent as its value property. Every other field is copied unchanged
        // from quoteData.
        val dto = QuoteDataRequest(
            currencyCodeFrom = quoteData.currencyCodeFrom,
            amount = quoteData.amount,
            currencyCodeTo = quoteData.currencyCodeTo,
            directionChange = quoteData.directionChange.value,
            isReceivedAmount = quoteData.isReceivedAmount,
            paymentMethod = quoteData.paymentMethod,
            payoutMethod = quoteData.payoutMethod,
            promoCode = quoteData.promoCode,
        )
        val response = ApiRequest(
            url = url,
            httpMethod = HttpMethod.POST,
            authorization = accessToken?.bearerHeader(),
            body = json.encodeToString(dto).toRequestBody(),
        ).execute()

        return json.decodeFromString<QuoteEntity>(response.string()).toQuote()
    }

    /**
     * login and get JWT, Refresh and User id
     */
    fun login(requestId: String, code: String): Token {
        val environment = requireWidget().environment
        val baseUrl = environment.getBaseWidgetUrl()
        // With VERSION this becomes the v1 request login path on the widget host. No authorization
        // argument is passed, so only the code in the body and the requestId in the path are sent.
        val url = "$baseUrl/$VERSION/request/$requestId/login"

        val response = ApiRequest(
            url = url,
            httpMethod = HttpMethod.POST,
            body = json.encodeToString(LoginRequest(code)).toRequestBody(),
        ).execute()

        // Both expiry strings are parsed with tokenDateFormatter, whereas refreshToken parses its
        // response with dateFormatter. A string that does not match throws DateTimeParseException,
        // and the whole call fails.
        val entity = json.decodeFromString<OneTimeTokenEntity>(response.string())

        return Token(
            jwt = entity.jwt,
            jwtExpiresAt = entity.jwtExpiresAt.parseDateStrict(tokenDateFormatter),
            refreshToken = entity.refreshToken,
            refreshTokenExpiresAt = entity.refreshTokenExpiresAt.parseDateStrict(tokenDateFormatter),
            userId = entity.userId,
        )
    }

    /**
     * refresh token
     */
    fun refreshToken(accessToken: String, refreshToken: String): Token {
        // Unlike login, this goes to the REST host under REFRESH_TOKEN. It sends the current
        // access token as a bearer header and the refresh token in the body.
        val environment = requireWidget().configuration().environment
        val baseWidgetUrl = environment.getBaseRestUrl()
        val url = "$baseWidgetUrl/$REFRESH_TOKEN"
        val response = ApiRequest(
            url = url,
            httpMethod = HttpMethod.POST,
            authorization = accessToken.bearerHeader(),
            body = json.encodeToString(RefreshTokenRequest(refreshToken)).toRequestBody(),
        ).execute()

        val entity = json.decodeFromString<TokenEntity>(response.string())

        return Token(
            jwt = entity.jwt,
            jwtExpiresAt = entity.jwtExpiresAt.parseDateStrict(dateFormatter),
            refreshToken = entity.refreshToken,
            refreshTokenExpiresAt = entity.refreshTokenExpiresAt.parseDateStrict(dateFormatter),
            userId = entity.userId,
        )
    }

    /**
     * create session
     */
    fun createSession(emailConfirmation: EmailConfirmation): ConfirmationSession {
        val environment = requireWidget().configuration().environment
        val baseUrl = environment.getBaseRestUrl()
        // The session call carries no authorization. The body nests requestId and productId inside
        // SourceInfoEntity, with productId sent as source.
        val url = "$baseUrl/$CONFIRM_EMAIL"
        val response = ApiRequest(
            url = url,
            httpMethod = HttpMethod.POST,
            body = json.encodeToString(
                EmailConfirmationRequest(
                    email = emailConfirmation.email,
                    locale = emailConfirmation.locale,
                    sourceInfo = SourceInfoEntity(
                        requestId = emailConfirmation.requestId,
                        source = emailConfirmation.productId,
                    ),
                    themeId = emailConfirmation.themeId,
                ),
            ).toRequestBody(),
        ).execute()

        val entity = json.decodeFromString<ConfirmationSessionEntity>(response.string())
        // Both times come back as local date-times and are placed in defaultZone. A value that
        // does not match dateFormatter makes the call throw.
        val expirationDate = entity.expirationTime.parseDateStrict(dateFormatter)
        val canBeResentAfter = entity.canBeResentAfter.parseDateStrict(dateFormatter)
        // the resend time is capped relative to now
        val maxDate = ZonedDateTime.now().plusSeconds(31L)
        // The returned sessionId is the server's sessionId. resendCode needs this value in its
        // URL.
        return ConfirmationSession(
            sessionId = entity.sessionId,
            expirationTime = expirationDate,
            canResendAfter = if (canBeResentAfter.isAfter(maxDate)) {
                // Example: if the server allows a resend two minutes from now, canResendAfter
                // becomes now plus 31 seconds. If it allows one in 10 seconds, the server value is
                // kept.
                maxDate
            } else {
                canBeResentAfter
            },
            attempts = entity.attempts,
        )
    }

    /**
     * resend session
     */
    fun resendCode(requestId: String, locale: String): ConfirmationSession {
        val environment = requireWidget().configuration().environment
        val baseUrl = environment.getBaseRestUrl()
        // requestId goes into the resend path and is also returned as sessionId, so the session id
        // here comes from the argument, not from the response.
        val url = "$baseUrl/$CONFIRM_EMAIL/$requestId/resend-otp"
        val response = ApiRequest(
            url = url,
            httpMethod = HttpMethod.POST,
            body = json.encodeToString(LocaleDataRequest(locale)).toRequestBody(),
        ).execute()

        val entity = json.decodeFromString<ResendCodeEntity>(response.string())
        val expirationDate = entity.expirationTime.parseDateStrict(dateFormatter)
        val canBeResentAfter = entity.canBeResentAfter.parseDateStrict(dateFormatter)
        // the resend time is capped relative to now
        val maxDate = ZonedDateTime.now().plusSeconds(31L)

        return ConfirmationSession(
            sessionId = requestId,
            expirationTime = expirationDate,
            canResendAfter = if (canBeResentAfter.isAfter(maxDate)) {
                // This applies the same 31 second cap as createSession, measured from the moment
                // the response is parsed.
                maxDate
            } else {
                canBeResentAfter
            },
            attempts = entity.attempts,
        )
    }

    /**
     * Get user data
     */
    fun getUser(accessToken: String): User {
        // User data comes from the widget host's v1 user endpoint and needs the access token as a
        // bearer header.
        val environment = requireWidget().environment
        val baseRestUrl = environment.getBaseWidgetUrl()
        val url = "$baseRestUrl/v1/user"
        val response = ApiRequest(
            url = url,
            httpMethod = HttpMethod.GET,
            authorization = accessToken.bearerHeader(),
        ).execute()

        val entity = json.decodeFromString<UserEntity>(response.string())
        // User is built from positional arguments, so this order must match its constructor:
        // email, first name, last name, country, invitation flag.
        return User(
            entity.email,
            entity.firstName,
            entity.lastName,
            entity.country,
            entity.showInvitationPopup,
        )
    }

    fun parseTransaction(responseJson: String, isSell: Boolean): Transaction {
        // runCatching catches any failure in the typed decode or in the mapping that follows,
        // including the bank details lookup. It then retries with FallbackTransactionEntity, and
        // if that decode also fails, its exception reaches the caller.
        return runCatching {
            if (isSell) {
                // Sell responses are mapped through toSellTransaction with no separate bank
                // details step.
                json.decodeFromString<TransactionSellEntity>(responseJson)
                    .toSellTransaction()
            } else {
                // bankDetails is read again from the raw JSON through tryGetBankDetails, and that
                // value replaces whatever the typed decode produced.
                json.decodeFromString<TransactionEntity>(responseJson)
                    .copy(bankDetails = responseJson.tryGetBankDetails(json))
                    .toTransaction()
            }
        }.getOrElse {
            // The fallback is used for both buy and sell responses and always ends in
            // toTransaction, never toSellTransaction.
            json.decodeFromString<FallbackTransactionEntity>(responseJson)
                .copy(bankDetails = responseJson.tryGetBankDetails(json))
                .toTransactionEntity()
                .toTransaction()
        }
    }

    /**
     * Example: "abc" becomes "Bearer abc". The receiver is not trimmed or checked.
     */
    fun String.bearerHeader(): String = "Bearer $this"

    // parses a date-time string and places it in the default zone
    private fun String.parseDateStrict(formatter: DateTimeFormatter): ZonedDateTime = ZonedDateTime.ofLocal(LocalDateTime.parse(this, formatter), defaultZone, null)

    /**
     * VERSION is spliced into CONFIRM_EMAIL, REFRESH_TOKEN and the login path, so changing it
     * moves all three at once.
     */
    private const val VERSION = "v1"
    private const val CONFIRM_EMAIL = "public/authentication-service/$VERSION/session"
    private const val REFRESH_TOKEN = "public/authentication-service/$VERSION/jwt/refresh"
}

/**
 * Gives the REST host used by getTransaction, refreshToken, createSession and resendCode. The when
 * covers all four entries with no else branch, so a new ValnetiaEnvironment entry will not compile
 * until it is added here.
 */
internal fun ValnetiaEnvironment.getBaseRestUrl(): String = when (this) {
    ValnetiaEnvironment.SANDBOX -> "https://api.sandbox.exchange.example"
    ValnetiaEnvironment.QA -> "https://qa.dev.exchange.example"
    ValnetiaEnvironment.PROD -> "https://api.exchange.example"
    ValnetiaEnvironment.DEV -> "https://widget.dev.exchange.example"
}

/**
 * Gives the widget host used by createInvoice, getQuote, login and getUser. Like getBaseRestUrl,
 * it has no else branch and must be extended for any new environment.
 */
internal fun ValnetiaEnvironment.getBaseWidgetUrl(): String = when (this) {
    ValnetiaEnvironment.SANDBOX -> "https://widget-api.sandbox.exchange.example"
    ValnetiaEnvironment.QA -> "https://widget-api-qa.dev.exchange.example"
    ValnetiaEnvironment.PROD -> "https://widget-api.exchange.example"
    ValnetiaEnvironment.DEV -> "https://widget-api-widget.dev.exchange.example"
}
