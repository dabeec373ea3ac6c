/*
 * A page of polymorphic messages; hasPrevious and hasNext are nullable but have no default, so
 * both keys are required.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class MessageListResponseDto(
    val messages: List<PolymorphicDto>,
    val hasPrevious: Boolean?,
    val hasNext: Boolean?
)
