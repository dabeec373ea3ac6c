// Stand-in for the identity SDK's models in com.ixrevan.sns.core.data.model (SNSSDKState, SNSException,
// SNSCompletionResult; the SDK is neither in the tree nor served): only the cases that the SNSMobileSDK
// stand-in reports.
package com.ixrevan.sns.core.data.model

sealed class SNSSDKState {
    object Initial : SNSSDKState()
    object Ready : SNSSDKState()
    object Closed : SNSSDKState()

    sealed class Failed : SNSSDKState() {
        object Unauthorized : Failed()
    }
}

sealed class SNSException(message: String?) : Exception(message) {
    class Api(message: String?, val code: Int?) : SNSException(message)
}

sealed class SNSCompletionResult {
    object SuccessTermination : SNSCompletionResult()
    class AbnormalTermination(val exception: Exception?) : SNSCompletionResult()
}
