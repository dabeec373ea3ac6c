/*
 * Wraps a single conversation id string, with value-based equality and generated copy.
 */
package zendesk.android.events

internal data class NotificationOpenedDetails(
    val conversationId: String
)
