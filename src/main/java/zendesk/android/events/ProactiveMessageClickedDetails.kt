/*
 * Pairs an Int proactive message id with a String campaign id; equality compares both.
 */
package zendesk.android.events

internal data class ProactiveMessageClickedDetails(
    val proactiveMessageId: Int,
    val campaignId: String
)
