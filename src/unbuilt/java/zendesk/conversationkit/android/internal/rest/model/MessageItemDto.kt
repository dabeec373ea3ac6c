/*
 * Serializable message item with a required title and action list, plus optional description,
 * size, media URL and type, and free-form JSON metadata.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class MessageItemDto(
    val title: String,
    val description: String?,
    val actions: List<ActionDto>,
    val size: String?,
    val metadata: Map<String, JsonElement>?,
    val mediaUrl: String?,
    val mediaType: String?,
)
