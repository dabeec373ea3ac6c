// Stand-in for the identity SDK's listeners in com.ixrevan.sns.core.data.listener (TokenExpirationHandler,
// SNSCompleteHandler, SNSStateChangedHandler, SNSErrorHandler, SNSEventHandler) and its SNSEvent (the SDK is
// neither in the tree nor served): the callbacks through which the SNSMobileSDK stand-in reports back.
package com.ixrevan.sns.core.data.listener

import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.SNSSDKState

/** Called off the main thread; answers a new access token, or null when there is none. */
fun interface TokenExpirationHandler {
    fun onTokenExpired(): String?
}

fun interface SNSCompleteHandler {
    fun onComplete(result: SNSCompletionResult, state: SNSSDKState)
}

fun interface SNSStateChangedHandler {
    fun onStateChanged(previousState: SNSSDKState, currentState: SNSSDKState)
}

fun interface SNSErrorHandler {
    fun onError(exception: SNSException)
}

fun interface SNSEventHandler {
    fun onEvent(event: SNSEvent)
}

/** An event of a verification step, with its type and its values. */
abstract class SNSEvent(val eventType: String, val payload: Map<String, Any?>)
