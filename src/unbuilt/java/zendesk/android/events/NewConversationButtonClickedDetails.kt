/*
 * Holds the ScreenType given as the new conversation's source, compared by value.
 */
package zendesk.android.events

internal data class NewConversationButtonClickedDetails(val newConversationSource: ScreenType)
