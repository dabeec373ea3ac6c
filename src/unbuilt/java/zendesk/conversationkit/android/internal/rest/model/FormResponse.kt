/*
 * Serializable form-response variant of PolymorphicDto, tagged "formResponse" by SerialName. Role,
 * fields and quotedMessageId are required, while metadata and payload default to null.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("formResponse")
data class FormResponse(
    override val role: String,
    override val metadata: Map<String, String>? = null,
    override val payload: String? = null,
    val fields: List<String>,
    val quotedMessageId: String
) : PolymorphicDto()
