package zendesk.android.events

/**
 * Event fired when authentication is failed
 */
data class AuthenticationFailed(val error: Throwable) : ZendeskEvent()
