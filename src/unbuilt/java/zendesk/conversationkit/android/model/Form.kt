/*
 * Form message content, serialized as "form", carrying a form id, field options and an optional
 * chat-input-blocking flag.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("form")
internal data class Form(val formId: String, val fields: List<FieldOption>, val blockChatInput: Boolean? = false) : MessageContent(ContentType.FORM) {
    override fun isSupported() = blockChatInput
}
