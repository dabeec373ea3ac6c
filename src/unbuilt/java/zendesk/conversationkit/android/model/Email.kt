package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The field type is fixed to FieldType.EMAIL; label overrides the ContentBase member.
 */
@Serializable
@SerialName("email")
data class Email(
    val id: String,
    val name: String,
    override val label: String,
    val placeholder: String,
    val email: String
) : ContentBase(FieldType.EMAIL) {
    override fun getSummary() = label
}
