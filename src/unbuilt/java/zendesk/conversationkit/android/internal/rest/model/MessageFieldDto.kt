/*
 * A serializable message field: id, name, label and a plain type string, plus nullable
 * placeholder, text, size bounds, email, metadata and two option lists.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class MessageFieldDto(
    val id: String,
    val name: String,
    val label: String,
    val type: String,
    val metadata: Map<String, String>?,
    val placeholder: String?,
    val text: String?,
    val minSize: Int?,
    val maxSize: Int?,
    val email: String?,
    val options: List<MessageFieldOptionDto>?,
    val select: List<MessageFieldOptionDto>?,
    val selectSize: Int?
)
