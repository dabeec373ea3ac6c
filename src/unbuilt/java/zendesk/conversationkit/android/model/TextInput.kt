package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Representation of a form text field input.
 *
 * @param id Unique ID for the text field.
 * @param name Name of the field.
 * @param label The field label.
 * @param placeholder The placeholder text to show in the input box.
 * @param minSize The minimum size of the field.
 * @param maxSize The maximum size of the field.
 * @param text The text entered in the field.
 */
@Serializable
@SerialName("text")
data class TextInput(
    override val id: String,
    val name: String,
    val label: String,
    val placeholder: String,
    val minSize: Int,
    val maxSize: Int,
    val text: String
) : ContentBase(FieldType.TEXT) {
    /**
     * The summary is the label, not the entered text, so it stays the same whatever the user has
     * typed.
     */
    override fun getSummary() = label
}
