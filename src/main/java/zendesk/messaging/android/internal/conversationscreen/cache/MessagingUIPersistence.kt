package zendesk.messaging.android.internal.conversationscreen.cache

import kotlinx.serialization.Serializable

/**
 * Defaults let a stored entry omit composerText or forms and still decode.
 */
@Serializable
data class MessagingUIPersistence(
    /**
     * The conversation id.
     */
    val conversationId: String,

    /**
     * The content of the composer.
     */
    val composerText: String = "",

    /**
     * The map of stored forms.
     */
    val forms: Map<String, StoredForm> = mutableMapOf()

) {
}
