package zendesk.conversationkit.android.model

/**
 * Configuration values used by the SDK.
 */
data class Config(
    val app: App,
    val baseUrl: String,
    val settingsBaseUrl: String,
    val integration: Integration,
    val restRetryPolicy: RestRetryPolicy
)
