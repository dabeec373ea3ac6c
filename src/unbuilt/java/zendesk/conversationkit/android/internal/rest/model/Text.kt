/*
 * Serializable model with four required strings, given the serial name "text" and passing the same
 * "text" type value to its TypedPayloadDto parent.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "text")
internal data class Text(
    val id: String,
    val name: String,
    val label: String,
    val text: String,
) : TypedPayloadDto(type = "text")
