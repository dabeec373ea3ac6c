/*
 * Pairs a conversation id with a Double received-message timestamp; equality compares both.
 */
package zendesk.android.events

internal data class NotificationDisplayedDetails(
    val conversationId: String,
    val messageReceivedTimestamp: Double
)
