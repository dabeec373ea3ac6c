/*
 * Holds a conversation id and an action name string together as one value.
 */
package zendesk.android.events

internal data class PostbackButtonClickedDetails(
    val conversationId: String,
    val actionName: String
)
