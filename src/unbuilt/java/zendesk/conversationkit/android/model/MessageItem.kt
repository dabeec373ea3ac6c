/*
 * Serializable content of one message item: a title, a nullable description, button actions, a
 * display size, and nullable metadata and media fields.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageItem(
    val title: String,
    val description: String?,
    val actions: List<ButtonAction>,
    val size: MessageItemSize,
    val metadata: Map<String, String>?,
    val mediaUrl: String?,
    val mediaType: String?
)
