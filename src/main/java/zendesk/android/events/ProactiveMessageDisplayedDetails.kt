/*
 * Holds an Int proactive message id and a String campaign id, compared by value.
 */
package zendesk.android.events

internal data class ProactiveMessageDisplayedDetails(
    val proactiveMessageId: Int,
    val campaignId: String
)
