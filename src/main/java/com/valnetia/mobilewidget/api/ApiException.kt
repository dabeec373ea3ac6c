/*
 * Models API failures as one sealed hierarchy. Server covers errors reported by the backend, and
 * Network is the only other direct case. Each Server case is either a singleton object or a data
 * class carrying its details, such as amounts or a retry time. Because the hierarchy is sealed, a
 * when over ApiException can be exhaustive without an else branch.
 */
package com.valnetia.mobilewidget.api

import androidx.annotation.Keep
import com.valnetia.mobilewidget.api.data.PropertyError
import com.valnetia.mobilewidget.model.response.Amount
import org.threeten.bp.ZonedDateTime

@Keep
sealed class ApiException(override val message: String? = null) : Throwable(message) {

    /**
     * Server passes null upward, but every subclass reads message through its own overriding
     * property, so callers see the subclass's value.
     */
    @Keep
    sealed class Server(override val message: String? = null) : ApiException(null) {
        @Keep
        object BadRequest : Server()

        @Keep
        data class Validation(override val message: String, val errors: List<PropertyError>) : Server(message)

        @Keep
        object SessionNotFound : Server(null)

        @Keep
        object SessionExpired : Server(null)

        @Keep
        data class Unauthorized(override val message: String) : Server(message)

        @Keep
        data class Forbidden(override val message: String) : Server(message)

        @Keep
        data class Banned(override val message: String?) : Server()

        @Keep
        object OtpAttemptsLimit : Server(null)

        @Keep
        data class WrongOtp(val attempts: Int) : Server(null)

        /**
         * canResendAfter holds the zoned time before which another code cannot be requested.
         */
        @Keep
        data class ResendCodeTooEarly(val canResendAfter: ZonedDateTime) : Server(null)

        @Keep
        data class NotFound(override val message: String) : Server(message)

        @Keep
        data class Conflict(override val message: String?) : Server(message)

        @Keep
        data class CurrencyNotAvailable(override val message: String) : Server(message)

        @Keep
        data class GatewayTimeout(override val message: String?) : Server(message)

        @Keep
        object Maintenance : Server(null)

        @Keep
        data class Unknown(override val message: String) : Server(message)

        @Keep
        data class QuoteValidation(
            override val message: String,
            val amountFrom: Amount,
            val amountTo: Amount,
        ) : Server(message)

        @Keep
        object ServiceUnavailable : Server(null)

        @Keep
        object ServiceUnavailableLegal : Server(null)

        @Keep
        sealed class Payment(override val message: String? = null) : Server(message) {
            @Keep
            object PaymentCreationError : Payment(null)

            @Keep
            object GPayPaymentCreationError : Payment(null)
        }
    }

    @Keep
    object Network : ApiException(null)
}
