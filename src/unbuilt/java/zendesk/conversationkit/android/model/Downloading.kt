/*
 * A serializable error status tagged "downloading" that carries StatusType.DOWNLOADING.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("downloading")
internal class Downloading :
    ErrorModel(StatusType.DOWNLOADING) {
    /**
     * This id is the same constant for every instance, so equals and hashCode treat all
     * Downloading objects as equal.
     */
    internal val id: String = "DOWNLOADING"

    override fun toString(): String {
        return "Downloading(id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Downloading) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
