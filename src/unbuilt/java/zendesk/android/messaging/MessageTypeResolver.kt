package zendesk.android.messaging

/**
 * Resolves a discriminator string value from JSON into its corresponding [MessageType].
 *
 * Unknown values resolve to `null` instead of throwing.
 *
 * ### Usage
 * ```kotlin
 * val messageType = MessageTypeResolver.fromValue("TEXT")
 * // returns MessageType.TEXT
 *
 * val unknown = MessageTypeResolver.fromValue("UNKNOWN_TYPE")
 * // returns null
 * ```
 */
@ExperimentalMessagingApi
public object MessageTypeResolver {
    /**
     * Resolves the [MessageType] that corresponds to the given discriminator [value].
     *
     * @param value The discriminator string from JSON (e.g. "TEXT", "IMAGE", "CAROUSEL").
     * @return The matching [MessageType], or `null` if the value is unrecognized.
     */
    @Suppress("ReturnCount")
    public fun fromValue(value: String): MessageType? = when (value) {
        "WEBVIEW_MESSAGE_ACTION" -> MessageType.WEBVIEW_MESSAGE_ACTION
        "FILE" -> MessageType.FILE
        "TEXT" -> MessageType.TEXT
        "IMAGE" -> MessageType.IMAGE
        "CAROUSEL" -> MessageType.CAROUSEL
        "LINK_MESSAGE_ACTION" -> MessageType.LINK_MESSAGE_ACTION
        else -> null
    }
}
