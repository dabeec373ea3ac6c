package zendesk.messaging.android.internal.conversationslistscreen.conversation.cache

import kotlinx.serialization.Serializable

/*
 * Local storage representation of a conversations list item: the conversation's id, the
 participant's name and the avatar's URL.
 */
@Serializable
internal data class ConversationsListUIPersistenceItem(
    val conversationId: String,
    val participantName: String = "",
    val avatarUrl: String = ""
)
