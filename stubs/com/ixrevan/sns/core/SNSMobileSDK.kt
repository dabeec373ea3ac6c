// Stand-in for the identity SDK's public entry com.ixrevan.sns.core.SNSMobileSDK (the SDK, with its verification
// screens and its server, is neither in the tree nor served). Plain: it shows no screen and sends nothing. A
// launched SDK takes its access token, asking the TokenExpirationHandler for one when it is blank, and reports
// Ready, or Failed.Unauthorized with an error and an abnormal completion when none comes; dismiss() reports
// Closed and completes. It calls every handler on its own worker thread, off the main thread.
package com.ixrevan.sns.core

import android.app.Activity
import com.ixrevan.sns.core.data.listener.SNSCompleteHandler
import com.ixrevan.sns.core.data.listener.SNSErrorHandler
import com.ixrevan.sns.core.data.listener.SNSEventHandler
import com.ixrevan.sns.core.data.listener.SNSStateChangedHandler
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.SNSSDKState
import java.util.Locale
import java.util.concurrent.Executors

object SNSMobileSDK {

    class Builder(val activity: Activity) {
        internal var accessToken = ""
        internal var tokenHandler: TokenExpirationHandler? = null
        internal var locale: Locale = Locale.getDefault()
        internal var autoCloseOnApprove = 0
        internal var completeHandler: SNSCompleteHandler? = null
        internal var stateHandler: SNSStateChangedHandler? = null
        internal var errorHandler: SNSErrorHandler? = null
        internal var eventHandler: SNSEventHandler? = null

        fun withAccessToken(accessToken: String, onTokenExpiration: TokenExpirationHandler) = apply {
            this.accessToken = accessToken
            tokenHandler = onTokenExpiration
        }

        fun withLocale(locale: Locale) = apply { this.locale = locale }

        fun withAutoCloseOnApprove(seconds: Int) = apply { autoCloseOnApprove = seconds }

        fun withCompleteHandler(handler: SNSCompleteHandler) = apply { completeHandler = handler }

        fun withStateChangedHandler(handler: SNSStateChangedHandler) = apply { stateHandler = handler }

        fun withErrorHandler(handler: SNSErrorHandler) = apply { errorHandler = handler }

        fun withEventHandler(handler: SNSEventHandler) = apply { eventHandler = handler }

        fun build() = SDK(this)
    }

    class SDK internal constructor(private val config: Builder) {
        private val worker = Executors.newSingleThreadExecutor { Thread(it, "SNSMobileSDK").apply { isDaemon = true } }
        private var completed = false

        @Volatile
        var state: SNSSDKState = SNSSDKState.Initial
            private set

        fun launch() = worker.execute {
            val token = config.accessToken.ifBlank { config.tokenHandler?.onTokenExpired().orEmpty() }
            if (token.isBlank()) {
                val error = SNSException.Api("No access token", 401)
                config.errorHandler?.onError(error)
                setState(SNSSDKState.Failed.Unauthorized)
                complete(SNSCompletionResult.AbnormalTermination(error))
            } else {
                config.accessToken = token
                setState(SNSSDKState.Ready)
            }
        }

        fun dismiss() = worker.execute {
            setState(SNSSDKState.Closed)
            complete(SNSCompletionResult.SuccessTermination)
        }

        private fun setState(newState: SNSSDKState) {
            val previous = state
            state = newState
            config.stateHandler?.onStateChanged(previous, newState)
        }

        private fun complete(result: SNSCompletionResult) {
            if (completed) return
            completed = true
            config.completeHandler?.onComplete(result, state)
        }
    }
}
