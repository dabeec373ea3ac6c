/*
 * Serializable select form field named "select", which carries its options, a size and a list of
 * selected options; it reports only its label as its summary.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("select")
data class SelectContent(
    override val id: String,
    val name: String,
    val label: String,
    val placeholder: String,
    val options: List<SelectOption>,
    val selectSize: Int,
    val select: List<SelectOption>
) : ContentBase(
    FieldType.SELECT
) {
    /**
     * The summary ignores both options and selection.
     */
    override fun getSummary(): String {
        return label
    }

    override fun toString(): String =
        "Select(id=$id, name=$name, label=$label, placeholder=$placeholder, options=$options, " +
            "selectSize=$selectSize, select=$select)"

    companion object
}
